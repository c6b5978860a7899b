/*
 * Runs EnrollmentScreenKt.EnrollmentCardList again with the captured Context, EmailAlertViewModel,
 * flag, item list, action and content lambda. The values are passed in constructor order, followed
 * by the composer and flags built from the constant 1.
 */
package app.preferences.ui;

import android.content.Context;

import java.util.ArrayList;

import app.emailalerts.update.EmailAlertViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListActionComposable implements Function2 {
    public final Context context;
    public final EmailAlertViewModel viewModel;
    public final boolean flag;
    /**
     * Kept by reference, so an empty list is passed as is, and changes the owner makes show up on
     * the next invoke.
     */
    public final ArrayList items;
    public final Function0 action;
    public final Function2 content;

    public ListActionComposable(Context context, EmailAlertViewModel emailAlertViewModel, boolean z, ArrayList arrayList, Function0 function0, Function2 function2, int i) {
        this.context = context;
        this.viewModel = emailAlertViewModel;
        this.flag = z;
        this.items = arrayList;
        this.action = function0;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags input is fixed at 1, so this call passes the same flags on every rerun.
        // ContextListComposable, by contrast, derives its flags from a kept changed value.
        EnrollmentScreenKt.EnrollmentCardList(this.context, this.viewModel, this.flag, this.items, this.action, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

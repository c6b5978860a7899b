/*
 * Runs EnrollmentScreenKt.AlertList again with the captured Context, item list,
 * EmailAlertViewModel, action and content lambda each time Compose invokes it. The values go to
 * the callee in the order they were stored, followed by the composer and adjusted flags.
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

public final class ContextListComposable implements Function2 {
    public final Context context;
    /**
     * Kept by reference, so changes the owner makes to this ArrayList are seen on the next invoke.
     */
    public final ArrayList items;
    public final EmailAlertViewModel viewModel;
    public final Function0 action;
    public final Function2 content;
    public final int changed;

    public ContextListComposable(Context context, ArrayList arrayList, EmailAlertViewModel emailAlertViewModel, Function0 function0, Function2 function2, int i) {
        this.context = context;
        this.items = arrayList;
        this.viewModel = emailAlertViewModel;
        this.action = function0;
        this.content = function2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the stored flags before the runtime helper adjusts them, so a changed of
        // 8 reaches the helper as 9.
        EnrollmentScreenKt.AlertList(this.context, this.items, this.viewModel, this.action, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Replays EditFullNameScreenKt.HandleEnrollmentState with a captured enrollment state, Android
 * context, three-argument content function, name-edit view model and NavController, adding the
 * Composer supplied as the first argument. It has the same shape as ProviderLambda and differs
 * only in the state type and the composable it calls.
 */
package app.membership3;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.enrollment2.NameEditViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import enrollment2.EnrollmentState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavController;

public final class ProviderContentLambda implements Function2 {
    public final EnrollmentState provider;
    public final Context context;
    public final Function3 content;
    public final NameEditViewModel viewModel;
    /**
     * Whatever its name, this field holds the NavController passed to the constructor.
     */
    public final NavController config;

    public ProviderContentLambda(EnrollmentState enrollmentState, Context context2, Function3 function3, NameEditViewModel nameEditViewModel, NavController navigationHandle, int i) {
        this.provider = enrollmentState;
        this.context = context2;
        this.content = function3;
        this.viewModel = nameEditViewModel;
        this.config = navigationHandle;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object a, java.lang.Object b) {
        EditFullNameScreenKt.HandleEnrollmentState(this.provider, this.context, this.content, this.viewModel, this.config, (Composer) a, RecomposeScopeImplKt.updateChangedFlags(1));

        return Unit.INSTANCE;
    }
}

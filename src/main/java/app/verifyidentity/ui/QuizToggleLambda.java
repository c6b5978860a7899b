/*
 * Draws JaldaNixScreenKt.AttemptsDialog with the captured visibility flag and view model, using
 * the Composer passed to invoke and the constant flags from updateChangedFlags(1).
 */
package app.verifyidentity.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import jaldetor.JaldaNixViewModel;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuizToggleLambda implements Function2 {
    /**
     * Captured when this lambda is built, so a later change in the caller's visibility is only
     * seen once a new instance is created.
     */
    public final boolean visible;
    public final JaldaNixViewModel viewModel;

    public QuizToggleLambda(boolean visible, JaldaNixViewModel viewModel, int changed) {
        this.visible = visible;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        JaldaNixScreenKt.AttemptsDialog(this.visible, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

/*
 * Stateless composable lambda that picks one of three composables by mode:
 * WelcomeScreenKt2.LogoImage for 0, ProfileScreens.HelpLinks for 1, and
 * EditLocationNicknameScreenKt.ProgressIndicator for every other value.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;

import app.claims.holddate.ProfileScreens;

import app.membership3.EditLocationNicknameScreenKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThreeWayComposeLambda implements Function2 {
    public final int mode;

    public ThreeWayComposeLambda(int i, int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch gets the same Composer and flags from updateChangedFlags(1), so mode 2 and
        // mode -1 both draw the progress indicator.
        int i = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                WelcomeScreenKt2.LogoImage(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ProfileScreens.HelpLinks(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                EditLocationNicknameScreenKt.ProgressIndicator(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}

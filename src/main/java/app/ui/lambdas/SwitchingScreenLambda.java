/*
 * Stateless composable lambda that draws ConsentSettingsComposablesKt.LegitimateInterestHeader in
 * mode 0 and TokenScreen's header composable in any other mode.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;

import app.auth.ui.TokenScreen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchingScreenLambda implements Function2 {
    public final int mode;

    public SwitchingScreenLambda(int i, int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Mode 1 and any other non-zero value take the TokenScreen branch, and both branches get
        // flags from updateChangedFlags(1).
        switch (i) {
            case 0:
                ConsentSettingsComposablesKt.LegitimateInterestHeader(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                TokenScreen.showAuth0Header(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}

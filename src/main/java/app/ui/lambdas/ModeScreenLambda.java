/*
 * Composable lambda with no captured data that draws ConsentSettingsComposablesKt.ConsentHeader in
 * mode 0 and VerifyYourIdentityUIKt.HelpFooter in any other mode.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.verifyidentity.verifyyouridentity.presentation.ui.VerifyYourIdentityUIKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModeScreenLambda implements Function2 {
    public final int mode;

    public ModeScreenLambda(int i, int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.mode;
        // Both branches share this Composer and get flags from updateChangedFlags(1), so only the
        // target composable changes between modes.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                ConsentSettingsComposablesKt.ConsentHeader(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                VerifyYourIdentityUIKt.HelpFooter(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}

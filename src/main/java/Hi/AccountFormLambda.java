package Hi;

import compose.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation.NavController2;

/**
 * Composable body for the support actions. The constructor's changed argument is discarded, and
 * the callee receives the flags first with isEnabled last.
 */
public final class AccountFormLambda implements Function2 {
    public final NavController2 navigator;
    public final boolean isEnabled;

    public AccountFormLambda(int changed, NavController2 navController2, boolean isEnabled) {
        this.navigator = navController2;
        this.isEnabled = isEnabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        PinVerificationScreenKt.SupportActions(updateChangedFlags, this.navigator, composer, this.isEnabled);
        return Unit.INSTANCE;
    }
}

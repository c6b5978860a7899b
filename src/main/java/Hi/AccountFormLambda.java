/*
 * Holds a navigation controller and an enabled flag so that a Composer callback can redraw the
 * support actions with them. Each invoke passes both captured values, the composer it receives and
 * flags from updateChangedFlags to PinVerificationScreenKt.SupportActions, then returns Unit.
 */
package Hi;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

public final class AccountFormLambda implements Function2 {
    public final NavHostController navigator;
    public final boolean isEnabled;

    public AccountFormLambda(int changed, NavHostController navController2, boolean isEnabled) {
        this.navigator = navController2;
        this.isEnabled = isEnabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PinVerificationScreenKt.SupportActions(this.navigator, this.isEnabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

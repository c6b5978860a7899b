/*
 * Calls the OptionsSection composable with the captured navigation controller and premium state.
 * Note that the call takes the navigation controller first, which is the reverse of the field
 * order.
 */
package app.premium5;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import premium.enrollment.PremiumInfoState;

import androidx.navigation.NavController;

public final class ComposableWrapper implements Function2 {
    public final PremiumInfoState state;
    public final NavController navigator;

    public ComposableWrapper(int $changed, NavController navigator, PremiumInfoState state) {
        this.state = state;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from the constant 1 on every call, whatever changedArg holds.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        PremiumScreens.OptionsSection(this.navigator, this.state, composer, $changed);
        return Unit.INSTANCE;
    }
}

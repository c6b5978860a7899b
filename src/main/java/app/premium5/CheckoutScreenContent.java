/*
 * Re-runs the ActionButton composable on the premium screens with the captured navigation
 * controller and premium state. Each call takes the Composer from Compose and reuses the stored
 * changedFlags with the lowest bit set.
 */
package app.premium5;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import premium.enrollment.PremiumInfoState;

public final class CheckoutScreenContent implements Function2 {
    public final NavController navigator;
    public final PremiumInfoState state;
    public final int changedFlags;

    public CheckoutScreenContent(int changedFlags, NavController navigator, PremiumInfoState state) {
        this.navigator = navigator;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example, stored flags of 0 become 1 before updateChangedFlags is applied.
        int $changed = this.changedFlags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags($changed);
        PremiumScreens.ActionButton(this.navigator, this.state, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

package app.delivery4;

import F0.U0_2;

import W2.m;

import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays pickUpCard with the captured state and model. The constructor's flags are discarded, and
 * 1 is passed.
 */
public final class ClickableModelContent implements Function2 {
    public final m $label;
    public final UpgradeToUpsGroundState $onBackClick;

    public ClickableModelContent(UpgradeToUpsGroundState onBackClick, m label, int flags) {
        this.$onBackClick = onBackClick;
        this.$label = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObj;
        ((Number) changedObj).intValue();
        PeltaTixScreens.pickUpCard(this.$onBackClick, this.$label, composer, U0_2.a(1));
        return Unit.INSTANCE;
    }
}

package app.delivery4;

import F0.u0_2;

import W2.c0_2;

import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Records the click in the background, then either opens the confirmation step or goes straight to
 * profile creation.
 */
public final class ConditionalAction implements Function0 {
    public final u0_2 $confirmationStep;
    public final c0_2 $model;
    public final String $onNewAddressClick;
    public final UpgradeToUpsGroundState $onscreenClick;
    public final boolean $step;
    public final gs.I_2 $scope;

    public ConditionalAction(u0_2 confirmationStep, c0_2 model, gs.I_2 scope, String onNewAddressClick, UpgradeToUpsGroundState onscreenClick, boolean step) {
        this.$scope = scope;
        this.$step = step;
        this.$confirmationStep = confirmationStep;
        this.$model = model;
        this.$onNewAddressClick = onNewAddressClick;
        this.$onscreenClick = onscreenClick;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        UpgradeToGroundClickTracker upgradeToGroundClickTracker = new UpgradeToGroundClickTracker(this.$onscreenClick, null);
        // The launch is not awaited, so tracking and the branch below are not ordered against each
        // other.
        gs.h_2.b(this.$scope, null, null, upgradeToGroundClickTracker, 3);
        // When step is true, only the confirmation flag is set and no navigation happens here.
        if (this.$step) {
            this.$confirmationStep.setValue(Boolean.TRUE);
        } else {
            ChangeDeliveryComposables.navigateToCreateProfile(this.$model, this.$onNewAddressClick);
        }
        return Unit.INSTANCE;
    }
}

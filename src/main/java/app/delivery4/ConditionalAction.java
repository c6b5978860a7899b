/*
 * A click handler that first starts a tracking coroutine in the captured scope and then takes one
 * of two branches, chosen by the boolean fixed at construction. That boolean decides between
 * setting a confirmation MutableState and navigating, so every click records tracking and then
 * does exactly one of the two.
 */
package app.delivery4;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final MutableState $confirmationStep;
    public final NavHostController $model;
    public final String $onNewAddressClick;
    public final UpgradeToUpsGroundState $onscreenClick;
    public final boolean $step;
    public final CoroutineScope $scope;

    public ConditionalAction(MutableState confirmationStep, NavHostController model, CoroutineScope scope, String onNewAddressClick, UpgradeToUpsGroundState onscreenClick, boolean step) {
        this.$scope = scope;
        this.$step = step;
        this.$confirmationStep = confirmationStep;
        this.$model = model;
        this.$onNewAddressClick = onNewAddressClick;
        this.$onscreenClick = onscreenClick;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        UpgradeToGroundClickTracker upgradeToGroundClickTracker = new UpgradeToGroundClickTracker(this.$onscreenClick);
        // The tracker is started before the branch, so tracking is launched on both paths. It
        // receives the captured state object.
        CoroutineLauncher.launch(this.$scope, null, null, upgradeToGroundClickTracker, 3);
        // When $step is true, only the MutableState is set to true and no navigation happens. When
        // it is false, navigateToCreateProfile gets the NavHostController and the
        // $onNewAddressClick string.
        if (this.$step) {
            this.$confirmationStep.setValue(Boolean.TRUE);
        } else {
            ChangeDeliveryComposables.navigateToCreateProfile(this.$model, this.$onNewAddressClick);
        }
        return Unit.INSTANCE;
    }
}

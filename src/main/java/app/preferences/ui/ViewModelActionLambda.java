/*
 * Two view-model actions, chosen by kind. Kind 0 sets EmailAlertViewModel's isLoading to false.
 * Any other kind replaces PremiumUpgradeViewModel's countryState with a new ResourceState wrapping
 * PromoCodeState(0). target is cast on each call, so kind must match the class of the stored view
 * model.
 */
package app.preferences.ui;

import app.checkout3.ResourceState;
import app.emailalerts.update.EmailAlertViewModel;
import app.premium.upgrade.PremiumUpgradeViewModel;
import app.ralvabex.PromoCodeState;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelActionLambda implements Function0 {
    public final int kind;
    public final ViewModel target;

    public ViewModelActionLambda(ViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                EmailAlertViewModel viewModel = (EmailAlertViewModel) this.target;
                viewModel.isLoading.setValue(false);
                return   Unit.INSTANCE;
            }
            default: {
                PremiumUpgradeViewModel viewModel = (PremiumUpgradeViewModel) this.target;
                PromoCodeState state = new PromoCodeState(0);
                ResourceState resourceState = (ResourceState) viewModel.countryState.getValue();
                // A new ResourceState object is stored each time, so observers of countryState get
                // a fresh instance after every reset.
                viewModel.countryState.setValue(new ResourceState<>(state));
                return   Unit.INSTANCE;
            }
        }
    }
}

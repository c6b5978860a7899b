/*
 * Four actions chosen by kind, each casting target to its own type. Kind 0 hides the
 * DeliveryInstructionsViewModel editor and shows its confirmation, 1 returns
 * CollectionWrappers.wrap of a WrapSource.Entry, and 2 launches ResetOnLogoutLambda in the
 * AddAddressViewModel's viewModelScope. Any other kind reports false through an
 * UpgradeToGroundEvent's onResult.
 */
package app.preferences.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.belnenia.AddAddressViewModel;
import app.belnenia.ResetOnLogoutLambda;
import app.sysator.DeliveryInstructionsViewModel;
import app.upgrade.UpgradeToGroundEvent;

import androidx.lifecycle.ViewModelKt;

import collections.CollectionWrappers;
import coroutines.CoroutineLauncher;
import sources.WrapSource;

public final class StateActionLambda implements Function0 {
    // Selects which captured body invoke() runs.
    public final int kind;
    public final Object target;

    public StateActionLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DeliveryInstructionsViewModel viewModel = (DeliveryInstructionsViewModel) this.target;
                // The editor flag is cleared before the confirmation flag is set, so this call
                // never leaves both true at once.
                viewModel.showEditor.setValue(Boolean.FALSE);
                viewModel.showConfirmation.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                return CollectionWrappers.wrap((WrapSource.Entry) this.target);
            case 2:
                AddAddressViewModel addAddressViewModel = (AddAddressViewModel) this.target;
                // viewModelScope ties the job to the view model, so the job is cancelled when that
                // view model is cleared.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(addAddressViewModel), null, null, new ResetOnLogoutLambda(addAddressViewModel, null), 3);
                return Unit.INSTANCE;
            default:
                ((UpgradeToGroundEvent) this.target).onResult.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs one of three unrelated actions chosen by kind, with the two Object fields cast to different
 * types in each branch. Kind 0 publishes an add-or-update preset error to an EntryFieldViewModel.
 * Kind 1 hands an OnboardingViewModel and a SessionEvent to applyEvent. Every other kind clears a
 * login helper prompt on a ShipPackageViewModel when it is showing, and then runs a callback.
 */
package app.addressbook.viewmodel;

import app.ship.ui.AddressEntryScreens;
import addressentry.EntryPrompt;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.support.Logger2;

import onboarding.OnboardingViewModel;

import presetdata.PresetUpdateResponse;

import presetstate.PresetUpdateState;

import androidx.compose.runtime.MutableState;

import session.SessionEvent;

import app.account.ResultState;

public final class NorneLinErrorAction implements Function0 {

    public final Object resource;
    public final Object viewModel;
    /**
     * Selects the branch in invoke and so fixes what resource and viewModel must hold; a mismatch
     * fails with a ClassCastException.
     */
    public final int kind;

    public NorneLinErrorAction(int kind, Object resource, Object viewModel) {
        this.kind = kind;
        this.resource = resource;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PresetUpdateState packageState = new PresetUpdateState(0);
                packageState.applyDataState(((PresetUpdateResponse) ((Resource) resource).getData()).getDataState());
                packageState.response = ((PresetUpdateResponse) ((Resource) resource).getData());
                MutableState presetState = ((EntryFieldViewModel) viewModel)._addOrUpdateNorneLin;
                ((EntryFieldViewModel) viewModel)._addOrUpdateNorneLin.getValue();
                presetState.setValue(new ResultState<>(packageState));
                // The log line is written after the state is set.
                Logger2.debug(("Package preset response Error : "
                        + ((Resource) resource).getData()) + " " + ((Resource) resource).getErrorCode() + " " + ((Resource) resource).getMessage());
                break;
            case 1:
                OnboardingViewModel.applyEvent((OnboardingViewModel) resource, (SessionEvent) viewModel);
                break;
            default:
                // Compares by reference against EntryPrompt.LOGIN_HELPER. The callback below runs
                // whether or not the reset happened, for example with kind 2 or -1.
                if (((ShipPackageViewModel) resource).promoErrorMessage.getValue() == EntryPrompt.LOGIN_HELPER) {
                    AddressEntryScreens.resetLoginHelper((ShipPackageViewModel) resource);
                }
                ((Function0) viewModel).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}

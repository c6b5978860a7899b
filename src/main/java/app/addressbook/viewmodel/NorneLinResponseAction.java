/*
 * Runs one of two actions chosen by kind. Kind 0 treats resource as a Resource holding a
 * PresetUpdateResponse and viewModel as an EntryFieldViewModel. It builds a PresetUpdateState with
 * the response's data state and the response itself, sets it into _addOrUpdateNorneLin as a
 * ResultState, and logs it as the loading response. Any other kind passes an OnboardingViewModel
 * and a SessionEvent to applyEvent.
 */
package app.addressbook.viewmodel;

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

public final class NorneLinResponseAction implements Function0 {

    public final Object resource;
    public final Object viewModel;
    public final int kind;

    public NorneLinResponseAction(int kind, Object resource, Object viewModel) {
        this.kind = kind;
        this.resource = resource;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PresetUpdateState packageState = new PresetUpdateState(0);
                packageState.applyDataState(((PresetUpdateResponse) ((Resource) resource).getData())
                        .getDataState());
                packageState.response = (PresetUpdateResponse) ((Resource) resource).getData();
                MutableState presetState = ((EntryFieldViewModel) viewModel)._addOrUpdateNorneLin;
                ((EntryFieldViewModel) viewModel)._addOrUpdateNorneLin.getValue();
                presetState.setValue(new ResultState<>(packageState));
                Logger2.debug("Package preset response Loading : " + ((Resource) resource).getData());
                break;
            // Catches every kind except 0, so kind 1 and, for instance, kind 5 both reach
            // applyEvent and need the onboarding types in the two fields.
            default:
                OnboardingViewModel.applyEvent((OnboardingViewModel) resource, (SessionEvent) viewModel);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * No-argument callback with two state updates chosen by the variant. Variant 0 turns off a profile
 * phone loading flag and marks the PIN send state as without enrollment. Any other variant copies
 * the message, data state and error code from a resource into a new holder and publishes it as the
 * startup error state.
 */
package app.identity;

import app.account.ResultState;
import app.screen.compose.DataStateHolder;
import androidx.compose.runtime.MutableState;
import app.addphonenumber.PinVerificationViewModel;
import phoneverify.ProfilePhoneViewModel;
import drabetra.ResendCodeState;
import app.state3.ResourceData2;
import app.ship.StartupViewModel;
import ims.SharedSessionHolder;

import androidx.lifecycle.ViewModel;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceStateUpdater implements Function0 {

    // Selects which update runs in invoke()
    public final int variant;

    public final ViewModel viewModel;

    /**
     * Holds a PinVerificationViewModel in variant 0 and a Resource otherwise, paired with a
     * ProfilePhoneViewModel or a StartupViewModel in viewModel.
     */
    public final Object value;

    public ResourceStateUpdater(ViewModel viewModel, Object obj, int i) {
        this.variant = i;
        this.viewModel = viewModel;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                PinVerificationViewModel pinVerificationViewModel = (PinVerificationViewModel) this.value;
                ((ProfilePhoneViewModel) this.viewModel).loading.setValue(Boolean.FALSE);
                MutableState mutableState = pinVerificationViewModel.getPinSendState();
                // The new send state is derived from the current value, so the state is read
                // before it is written rather than replaced outright.
                mutableState.setValue(ResendCodeState.withoutEnrollment((ResendCodeState) mutableState.getValue()));
                return Unit.INSTANCE;
            default:
                Resource resource = (Resource) this.value;
                DataStateHolder state = new SharedSessionHolder(null);
                state.message = ((ResourceData2) resource.getData()).getMessage();
                state.setDataState(((ResourceData2) resource.getData()).getDataState());
                state.errorCode = resource.getErrorCode();
                StartupViewModel startupViewModel = (StartupViewModel) this.viewModel;
                MutableState mutableState2 = startupViewModel.startupErrorMutableState;
                ((ResultState) startupViewModel.startupErrorState.getValue()).getClass();
                mutableState2.setValue(new ResultState<>(state));
                return Unit.INSTANCE;
        }
    }
}

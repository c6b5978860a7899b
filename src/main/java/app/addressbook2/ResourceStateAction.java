/*
 * Callback with two modes picked by kind. Kind 0 sets a field on the edit view model to the stored
 * string, using an empty first argument. Any other kind turns an address response's data state
 * into a new promo state on the home view model.
 */
package app.addressbook2;

import androidx.compose.runtime.MutableState;
import app.account3.HomeViewModel;
import app.addressbook4.AddressEditViewModel;
import app.addressmodel.AddressResponse;
import app.addressstate.MutableAddressState;
import app.account.ResultState;
import app.uistate.AddressState;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceStateAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResourceStateAction(int arg2, Object param2, Object param3) {
        this.kind = arg2;
        this.first = param2;
        this.second = param3;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AddressEditViewModel viewModel = (AddressEditViewModel) this.first;
                String value = (String) this.second;
                viewModel.updateField("", value);
                return Unit.INSTANCE;
            }
            default: {
                Resource resource = (Resource) this.first;
                HomeViewModel viewModel = (HomeViewModel) this.second;
                AddressState mutableAddressState = new MutableAddressState(0);
                // getData must be non-null, or the call to getDataState throws
                // NullPointerException.
                mutableAddressState.update(((AddressResponse) resource.getData()).getDataState());
                // The current value is null-checked via getClass, then replaced wholesale by a
                // fresh ResultState wrapping the new address state.
                MutableState state = viewModel.promoState;
                ((ResultState) state.getValue()).getClass();
                state.setValue(new ResultState<>(mutableAddressState));
                return Unit.INSTANCE;
            }
        }
    }
}

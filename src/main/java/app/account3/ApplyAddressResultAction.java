/*
 * Turns an address resource into a MutableAddressState that holds the address and its data state,
 * and publishes it on the view model's promoState wrapped in a ResultState.
 */
package app.account3;

import address.MutableAddressState;

import addressapi.AddressResponse;

import app.account.ResultState;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyAddressResultAction implements Function0 {
    public final HomeViewModel this$0;
    public final Resource<AddressResponse> $resource;

    public ApplyAddressResultAction(final Resource<AddressResponse> $resource, final HomeViewModel this$0) {
        this.this$0 = this$0;
        this.$resource = $resource;
    }

    @Override
    public final Object invoke() {
        // The state starts from MutableAddressState(0) and only the address and data state are
        // overwritten. The resource must carry data, or reading the address throws
        // NullPointerException and promoState is left unchanged.
        final MutableAddressState addressState = new MutableAddressState(0);
        final Resource<AddressResponse> resource = this.$resource;
        addressState.address = ((AddressResponse) resource.getData()).address;
        addressState.setDataState(((AddressResponse) resource.getData()).getDataState());
        final HomeViewModel viewModel = this.this$0;
        viewModel.promoState.setValue(new ResultState<>(addressState));
        return Unit.INSTANCE;
    }
}

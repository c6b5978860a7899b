/*
 * Deferred action that copies the data state from a loaded resource into a new state object and
 * publishes it on a view model's mutable state. The constructor used fixes the branch. The address
 * book model gets a PreferenceDataState in its searchResultState. The payment checkout model gets
 * a PaymentStoreResponseState in its selectedCardState.
 */
package app.addressbook4;

import androidx.compose.runtime.MutableState;

import app.account.PreferenceDataState;
import app.account.ResultState;
import app.checkout3.PaymentStoreResponseState;
import app.checkout3.ResourceState;
import app.claims2.PaymentCheckoutViewModel;
import app.preferences.state.PreferencesLoadingState;
import app.screen.compose.DataState;

import androidx.lifecycle.ViewModel;

import paymentdata.GooglePayAuthData;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadStateAction implements Function0 {
    /**
     * Branch selector, set only by the two constructors: 0 for the address book model, 1 for the
     * payment checkout model.
     */
    public final int index;

    public final Resource resource;

    /**
     * Holds either view model; invoke casts it back to the type that matches index.
     */
    public final ViewModel viewModel;

    public LoadStateAction(Resource resource, AddressBookViewModel addressBookViewModel) {
        this.index = 0;
        this.resource = resource;
        this.viewModel = addressBookViewModel;
    }

    public LoadStateAction(Resource resource, PaymentCheckoutViewModel paymentCheckoutViewModel) {
        this.index = 1;
        this.viewModel = paymentCheckoutViewModel;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        // Any index other than 0 takes the payment branch, which is the branch the second
        // constructor's value of 1 selects.
        switch (index) {
            case 0:
                AddressBookViewModel addressBookViewModel = (AddressBookViewModel) this.viewModel;
                PreferenceDataState baseState = new PreferenceDataState(null);
                baseState.setDataState(DataState.LOADING);
                // The resource's data must be a non-null PreferencesLoadingState, or the cast or
                // the call throws before any state is written.
                baseState.setDataState(((PreferencesLoadingState) this.resource.getData()).getDataState());
                MutableState searchResultState = addressBookViewModel.searchResultState;
                ((ResultState) addressBookViewModel.searchResultHolder.getValue()).getClass();
                searchResultState.setValue(new ResultState<>(baseState));
                return Unit.INSTANCE;
            default:
                PaymentCheckoutViewModel paymentCheckoutViewModel = (PaymentCheckoutViewModel) this.viewModel;
                PaymentStoreResponseState baseState2 = new PaymentStoreResponseState(null, 7);
                // Only the data state is copied onto the new object here, and the resource's data
                // must be a GooglePayAuthData.
                baseState2.setDataState(((GooglePayAuthData) this.resource.getData()).getDataState());
                MutableState mSelectedCardState = paymentCheckoutViewModel.selectedCardState;
                ((ResourceState) paymentCheckoutViewModel.selectedCardSnapshot.getValue()).getClass();
                mSelectedCardState.setValue(new ResourceState<>(baseState2));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Zero-argument callback that uses the enrollment info in a preferences model and a list of
 * addresses to set one of two flags to true: the view model's saving state or a separate
 * MutableState. If the model or its enrollment response is null, nothing changes. Otherwise
 * exactly one of the two states is set to true, and invoke returns Unit in every case.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress;
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import membership.emailedit.EmailEditViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddressValidationAction implements Function0 {
    public final List addresses;

    public final EmailEditViewModel viewModel;

    public final PreferencesDataModel preferences;

    public final MutableState state;

    public AddressValidationAction(PreferencesDataModel preferencesDataModel, List list, MutableState state, EmailEditViewModel emailEditViewModel) {
        this.preferences = preferencesDataModel;
        this.addresses = list;
        this.state = state;
        this.viewModel = emailEditViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DeliveryAddress deliveryAddress;
        GetEnrollmentsInfoResponse getEnrollmentsInfoResponse;
        PreferencesDataModel preferencesDataModel = this.preferences;
        // deliveryAddress stays null when either the model or its enrollment response is null, so
        // the list check below sends that case to saving.
        if (preferencesDataModel == null || (getEnrollmentsInfoResponse = preferencesDataModel.getGetEnrollmentsInfoResponse()) == null) {
            deliveryAddress = null;
        } else {
            deliveryAddress = getEnrollmentsInfoResponse.getDeliveryAddress();
        }
        // The enrollment response is read again here, so the whole decision is skipped when it is
        // absent.
        if ((preferencesDataModel != null ? preferencesDataModel.getGetEnrollmentsInfoResponse() : null) != null) {
            List list = this.addresses;
            // A null list, a list whose size is not exactly one, or a missing delivery address
            // sets saving directly. For example, a two-element list sets saving to true whatever
            // the address holds.
            if (list == null || list.size() != 1 || deliveryAddress == null) {
                this.viewModel.getSaving().setValue(Boolean.TRUE);
            } else {
                Boolean value = Boolean.TRUE;
                String addressLine1 = deliveryAddress.getAddressLine1();
                // Only an empty, non-null first address line reaches the else branch and sets the
                // separate state. A null line or any line of length one or more sets saving
                // instead.
                if (addressLine1 == null || addressLine1.length() != 0) {
                    this.viewModel.getSaving().setValue(value);
                } else {
                    this.state.setValue(value);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

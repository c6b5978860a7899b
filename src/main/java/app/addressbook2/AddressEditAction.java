/*
 * Handles a pick from an address's action menu. invoke only type-checks its Integer argument; the
 * index it acts on is selectedIndex, fixed at construction. It first reports that index through
 * onIndexSelected on the captured AddressBookFormState. Index 0 logs an edit event, then either
 * hands the address to the form callbacks when editMode is set or navigates to the form in "EDIT"
 * mode. Index 1 logs a delete event and sends a DELETE save request that carries only the address
 * ID. Every path ends by setting the captured MutableState to false.
 */
package app.addressbook2;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.profile.manageaddressbook.model.AddressBookFormModel;
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.addressbook.AddressBookTracker;
import app.addressbook.AnalyticsEvent;
import app.addressbook.ui.AddressBookFormState;
import app.addressbook.ui.AddressBookActionType;
import app.addressbook.ui.ProfileUiState;

import androidx.navigation.NavController;

import androidx.compose.runtime.MutableState;

public final class AddressEditAction implements Function1 {
    public final AddressBookFormState actions;
    public final int selectedIndex;
    public final AddressList address;
    public final boolean editMode;
    public final NavController fieldState;
    public final MutableState formState;
    public final ProfileUiState state;

    /**
     * Parameter order differs from field order: the third argument is the ProfileUiState, the
     * fifth the MutableState, the sixth the AddressList and the last the NavController.
     */
    public AddressEditAction(AddressBookFormState addressBookFormState, int i, ProfileUiState profileUiState, boolean z, MutableState mutableState2, AddressList addressList, NavController navController) {
        this.actions = addressBookFormState;
        this.selectedIndex = i;
        this.state = profileUiState;
        this.editMode = z;
        this.formState = mutableState2;
        this.address = addressList;
        this.fieldState = navController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Integer) obj).getClass();
        AddressBookFormState addressBookFormState = this.actions;
        Function1 onIndexSelected = addressBookFormState.onIndexSelected;
        int i = this.selectedIndex;
        // This is reported before any branch, so onIndexSelected fires even for an index other
        // than 0 or 1, which then reaches only the final state reset.
        onIndexSelected.invoke(Integer.valueOf(i));
        ProfileUiState profileUiState = this.state;
        MutableState mutableState2 = this.formState;
        AddressList addressList = this.address;
        // index 0 edits the address, index 1 deletes it
        if (i == 0) {
            // Each event reads the current user preference from the state at the moment of the
            // click.
            AddressBookTracker.trackEvent(AnalyticsEvent.E9_1_16_8_UPS_STORE_ADDRESS_BOOK_ADDRESS_EDIT_CTA, (UserDataPreference) profileUiState.mUserDataPreference.getValue());
            // In edit mode the address stays on this screen: the flag is cleared, the address is
            // passed to onAddressListSelected and onToggle is called with true.
            if (this.editMode) {
                AddressBookTracker.trackEvent(AnalyticsEvent.E9_1_16_14_UPS_STORE_ADDRESS_BOOK_MY_CHOICE_ADDRESS_EDIT_PROMPT_VIEW, (UserDataPreference) profileUiState.mUserDataPreference.getValue());
                mutableState2.setValue(Boolean.FALSE);
                addressBookFormState.onAddressListSelected.invoke(addressList);
                addressBookFormState.onToggle.invoke(Boolean.TRUE);
            } else {
                // Outside edit mode, control leaves through navigation to the address form with
                // the selected address.
                AddressBookScreenKt.openAddressForm(this.fieldState, "EDIT", addressList, profileUiState, false, 48);
            }
        }
        if (i == 1) {
            AddressBookTracker.trackEvent(AnalyticsEvent.E9_1_16_9_UPS_STORE_ADDRESS_BOOK_ADDRESS_DELETE_CTA, (UserDataPreference) profileUiState.mUserDataPreference.getValue());
            // The form model has only the address ID filled in; the request goes out with false as
            // its first argument and null as its last.
            addressBookFormState.onSaveClick.invoke(Boolean.FALSE, AddressBookActionType.DELETE, new AddressBookFormModel(null, addressList.getAddressID(), null, null, null, null, null, null, null, null, null, null, null, 8189, null), null);
        }
        // Runs after whichever branch was taken, and also for indexes that match neither.
        mutableState2.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

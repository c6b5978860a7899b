/*
 * Handles a tap on the address-edit prompt's negative action. It logs an analytics event tagged
 * with the profile's current user data, then passes false to the form state's toggle callback.
 */
package app.addressbook2;

import app.addressbook.AddressBookTracker;
import app.addressbook.AnalyticsEvent;
import app.addressbook.ui.AddressBookFormState;
import app.addressbook.ui.ProfileUiState;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddressEditPromptLambda implements Function0 {
    public final ProfileUiState profileUiState;
    public final AddressBookFormState formState;

    public AddressEditPromptLambda(ProfileUiState profileUiState, AddressBookFormState addressBookFormState) {
        this.profileUiState = profileUiState;
        this.formState = addressBookFormState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The user data is read from the profile state at tap time and cast to UserDataPreference,
        // so the event carries whatever user is loaded at that moment.
        AddressBookTracker.INSTANCE.track(AnalyticsEvent.E9_1_16_16_UPS_STORE_ADDRESS_BOOK_MY_CHOICE_ADDRESS_EDIT_PROMPT_NO_CTA, (UserDataPreference) this.profileUiState.getUserData().getValue());
        // The code passes a fixed false rather than flipping the current value, so repeated taps
        // keep the toggle off.
        this.formState.getOnToggle().invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

/*
 * Back handler for the add-address screen: it records an analytics event with the current user
 * data, then pops the navigation back stack.
 */
package app.addressbook2;

import androidx.navigation.NavHostController;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.addressbook.AddressBookTracker;
import app.addressbook.AnalyticsEvent;
import app.addressbook.ui.ProfileUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackClickAction implements Function0 {
    public final ProfileUiState viewModel;
    public final NavHostController navigator;

    public BackClickAction(NavHostController navigator, ProfileUiState viewModel) {
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    public final Object invoke() {
        // The event is sent before popBackStack runs; a null user-data value passes through the
        // cast as null.
        AddressBookTracker.INSTANCE.track(
                AnalyticsEvent.E9_1_16_6_UPS_STORE_ADDRESS_BOOK_ADD_ADDRESS_BACK_CTA,
                (UserDataPreference) this.viewModel.getUserData().getValue()
        );
        this.navigator.popBackStack();
        return Unit.INSTANCE;
    }
}

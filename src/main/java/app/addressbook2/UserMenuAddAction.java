/*
 * Add-address click handler: when quantity equals "fromUserMenu", it first records the add-address
 * click, and in every case it then opens the add-address screen in "ADD" mode.
 */
package app.addressbook2;

import androidx.navigation.NavHostController;
import app.addressbook.ui.ProfileUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserMenuAddAction implements Function0 {
    public final String quantity;
    public final ProfileUiState viewModel;
    public final NavHostController navigator;

    public UserMenuAddAction(String param1, ProfileUiState param2, NavHostController param3) {
        this.quantity = param1;
        this.viewModel = param2;
        this.navigator = param3;
    }

    public final Object invoke() {
        String addressKey = "fromUserMenu";
        // The comparison is exact and case-sensitive; a null quantity throws NullPointerException,
        // while any other value skips only the tracking.
        if (this.quantity.equals(addressKey)) {
            AddressBookScreenKt.trackAddAddressClick(this.viewModel);
        }
        ProfileUiState profileUiState = this.viewModel;
        NavHostController navigatorHolder = this.navigator;
        // No address item and no validation (their defaults); the edit flag passed here is false.
        AddressBookScreenKt.navigateToAddAddress(navigatorHolder, "ADD", null, profileUiState, false, false);

        return Unit.INSTANCE;
    }
}

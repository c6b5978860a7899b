/*
 * Click handler that opens the address form in "ADD" mode with no address, the profile state and a
 * true flag, then returns Unit.
 */
package app.addressbook2;

import androidx.navigation.NavHostController;
import app.addressbook.ui.ProfileUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddAddressAction implements Function0 {
    public final NavHostController navigator;
    public final ProfileUiState viewModel;

    public AddAddressAction(NavHostController navigatorHolder, ProfileUiState arg2) {
        this.navigator = navigatorHolder;
        this.viewModel = arg2;
    }

    public final Object invoke() {
        AddressBookScreenKt.navigateToAddressForm(this.navigator, "ADD", null, this.viewModel, true, 4);

        return Unit.INSTANCE;
    }
}

/*
 * Confirms a package choice in three steps. It starts a preset update in the background, then
 * saves the selected package type and index through BoxSizeScreens with the captured zip and state
 * codes, then leaves the current screen.
 */
package app.ship.ui;

import androidx.navigation.NavHostController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.shipping2.CardItem;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddressSaveAction implements Function0 {
    public final CoroutineScope scope;
    public final CardItem state;
    public final NavHostController viewModel;
    public final String zipCode, stateCode;
    public final UserDataPreference preferences;

    public AddressSaveAction(NavHostController navController, CardItem cardItem, UserDataPreference userDataPreference, CoroutineScope coroutineScope, String zipCode, String stateCode) {
        this.scope = coroutineScope;
        this.state = cardItem;
        this.viewModel = navController;
        this.zipCode = zipCode;
        this.stateCode = stateCode;
        this.preferences = userDataPreference;
    }

    @Override
    public final Object invoke() {
        // The update runs in a coroutine on the captured scope, so the save and the pop below go
        // ahead without waiting for it to finish.
        CoroutineLauncher.launch(this.scope, null, null, new PresetUpdateAction(this.state, this.preferences), 3);
        // A null package type is saved as an empty string, so the save call never receives null.
        String str = this.state.packageType;
        int i = this.state.index;
        // The three empty strings and the null are fixed; only the package type, index,
        // controller, zip code and state code come from this action.
        BoxSizeScreens.saveSelectedPackage(str == null ? "" : str, i, this.viewModel, "", "", "", this.zipCode, this.stateCode, null);
        // Returns to the previous screen only after the save call has been issued.
        this.viewModel.popBackStack();
        return Unit.INSTANCE;
    }
}

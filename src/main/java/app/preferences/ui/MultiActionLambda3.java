/*
 * Picks one of four actions by kind, using two captured objects. Kind 0 launches
 * SheetStateCoroutine for the sheet state on the scope. Kind 1 passes a config item's title to a
 * callback. Kind 2 clears address data from the back stack for a signed-out user and then
 * validates an empty ship-from input. Any other kind hands a navigator and a string to
 * BriroLiaScreens.handleNavigationResult, and every kind returns Unit.
 */
package app.preferences.ui;

import com.galberio.mobile.android.core.model.AddressDetails;
import com.galberio.mobile.android.tracking.home.model.ConfigItem;

import androidx.compose.material3.SheetState;
import androidx.lifecycle.SavedStateHandle;
import app.addressbook.viewmodel.ShipPackageViewModel;
import app.forgotusername.BriroLiaScreens;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiActionLambda3 implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiActionLambda3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                SheetState dialogState = (SheetState) this.second;
                // Returns as soon as the coroutine is launched; the sheet work runs inside it, not
                // during this call.
                CoroutineLauncher.launch(coroutineScope, null, null, new PreferencesScreenKt.SheetStateCoroutine(dialogState, null), 3);
                return Unit.INSTANCE;
            case 1:
                ConfigItem configItem = (ConfigItem) this.first;
                Function1 function1 = (Function1) this.second;
                String title = configItem.getTitle();
                // A null title skips the callback, so the callback never receives null.
                if (title != null) {
                    function1.invoke(title);
                }
                return Unit.INSTANCE;
            case 2:
                ShipPackageViewModel shipPackageViewModel = (ShipPackageViewModel) this.first;
                NavHostController navController2 = (NavHostController) this.second;
                // When signed out, addressData is taken (read and removed) from the current entry and then the
                // previous entry; the values are not used further.
                if (!((Boolean) shipPackageViewModel.isSignedIn.getValue()).booleanValue()) {
                    SavedStateHandle savedStateHandle;
                    NavBackStackEntry currentEntry = navController2.getCurrentBackStackEntry();
                    if (!(currentEntry == null || (savedStateHandle = currentEntry.getSavedStateHandle()) == null)) {
                        AddressDetails addressDetails = (AddressDetails) savedStateHandle.remove("addressData");
                    }
                    NavBackStackEntry previousEntry = navController2.getPreviousBackStackEntry();
                    if (!(previousEntry == null || (savedStateHandle = previousEntry.getSavedStateHandle()) == null)) {
                        AddressDetails addressDetails2 = (AddressDetails) savedStateHandle.remove("addressData");
                    }
                }
                // Runs whether or not the user is signed in, with an empty string and null as its
                // inputs.
                shipPackageViewModel.validateShipFromInput("", null);
                return Unit.INSTANCE;
            default:
                // Every kind other than 0, 1 or 2 reaches this branch, so such a kind must still
                // be built with a navigator and a string.
                BriroLiaScreens.handleNavigationResult((NavHostController) this.first, (String) this.second);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs one of two Function0 actions, selected by kind. Kind 0 calls the form state's dismiss
 * callback. Any other kind records a marker on the current back-stack entry and then opens the
 * pick-address-from-contacts screen.
 */
package app.addressbook2;

import app.addressbook.ui.AddressBookFormState;

import com.galberio.mobile.android.navigation.destination.Destination;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateLambda implements Function0 {
    // Picks the action run by invoke()
    public final int kind;
    public final Object target;

    public NavigateLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((AddressBookFormState) this.target).getOnDismiss().invoke();
                return Unit.INSTANCE;
            default:
                NavHostController navController = (NavHostController) this.target;
                NavBackStackEntry entry = navController.getCurrentBackStackEntry();
                // With no current back-stack entry there is no saved state, and the marker step is
                // skipped.
                SavedStateHandle savedStateHandle = entry != null ? entry.getSavedStateHandle() : null;
                if (savedStateHandle != null) {
                    // The marker is written to the entry being left, before navigating, so it
                    // stays with that screen's saved state after the new destination is pushed.
                    savedStateHandle.set("typeAheadFrom", 12);
                }
                // Navigation happens even when the marker could not be stored. The destination
                // always gets the same constant arguments, whatever the form holds.
                navController.navigate(new Destination.PickAddressFromContactScreen(false, "US", false));
                return Unit.INSTANCE;
        }
    }
}

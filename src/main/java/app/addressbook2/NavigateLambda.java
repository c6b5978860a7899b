package app.addressbook2;

import app.addressbook.ui.AddressBookFormState;

import com.galberio.mobile.android.navigation.destination.Destination;

import androidx.lifecycle.SavedStateHandle;

import navigation.NavBackStackEntry;
import navigation.NavController2;
import navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 dismisses a form via onDismiss; any other kind opens the contact picker through the nav
 * controller.
 */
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
                ((AddressBookFormState) this.target).onDismiss.invoke();
                return Unit.INSTANCE;
            default:
                NavController2 navController = (NavHostController) this.target;
                NavBackStackEntry entry = navController.getCurrentBackStackEntry();
                // The current back stack entry may be absent, so the saved-state write is skipped
                // then.
                SavedStateHandle savedStateHandle = entry != null ? entry.getSavedStateHandle() : null;
                if (savedStateHandle != null) {
                    // Stored before navigating so the next screen can read where the type-ahead
                    // came from.
                    savedStateHandle.f(12, "typeAheadFrom");
                }
                NavController2.navigateWithDefaults(navController, new Destination.PickAddressFromContactScreen(7, null, null), null, 6);
                return Unit.INSTANCE;
        }
    }
}

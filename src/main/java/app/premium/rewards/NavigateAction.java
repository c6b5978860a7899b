/*
 * Performs one of two navigation steps on a stored NavHostController. Kind 0 just pops the back
 * stack. Any other kind tags the current entry's saved state under NAVIGATING_FROM, navigates to a
 * fixed destination and records a tracking event.
 */
package app.premium.rewards;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import androidx.lifecycle.SavedStateHandle;

import ups.store.tracking.PelvaVikTracker;

import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    public final int kind;
    public final NavHostController navigator;

    public NavigateAction(NavHostController navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                NavController navigator = this.navigator;
                navigator.popBackStack();
                return Unit.INSTANCE;
            default:
                NavController navigator2 = this.navigator;
                // The tag is written to the entry that is current before navigate runs, so it
                // lands on the screen being left. With no current entry the tag is skipped, but
                // navigation and tracking still happen.
                NavBackStackEntry entry = navigator2.getCurrentBackStackEntry();
                if (entry != null) {
                    SavedStateHandle handle = entry.getSavedStateHandle();
                    if (handle != null) {
                        handle.set("NAVIGATING_FROM", "FROM_UPS_STORE_PASS");
                    }
                }
                navigator2.navigate(UpsPassAndLocatorDestination.InStoreActivityUI.INSTANCE);
                PelvaVikTracker.trackScreenEvent(7, null);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Action with no arguments and two behaviours chosen by kind. Kind 0 treats holder as a
 * NavHostController and opens the create-profile screen. Any other kind treats holder as a
 * MutableState and sets it to false to close a menu.
 */
package app.home;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.lifecycle.SavedStateHandle;
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateActionLambda implements Function0 {
    public final int kind;
    public final Object holder;

    public NavigateActionLambda(Object holder, int i) {
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavHostController navigator = (NavHostController) this.holder;
                NavBackStackEntryCheck:
                {
                    // If the back stack has no current entry, or that entry has no saved-state
                    // handle, the marker is skipped, but the create-profile screen still opens.
                    NavBackStackEntry current = navigator.getCurrentBackStackEntry();
                    if (current != null) {
                        SavedStateHandle savedStateHandle = current.getSavedStateHandle();
                        if (savedStateHandle != null) {
                            // Record that the profile screen is opened from the user menu
                            savedStateHandle.set("NAVIGATING_FROM", "fromUserMenu");
                        }
                    }
                }
                // navigate runs after the marker is written, so the marker lands on the entry that
                // was current before the new screen.
                LoginAndSignUpDestination.CreateProfileScreen createProfile = new LoginAndSignUpDestination.CreateProfileScreen();
                navigator.navigate(createProfile);
                return Unit.INSTANCE;
            default:
                MutableState menuState = (MutableState) this.holder;
                Boolean showMenu = Boolean.FALSE;
                // The same Boolean.FALSE is written on every call, so calling this again while the
                // menu is already closed leaves the state at false.
                menuState.setValue(showMenu);
                return Unit.INSTANCE;
        }
    }
}

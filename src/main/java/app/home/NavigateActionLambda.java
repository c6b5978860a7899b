package app.home;

import navigation.BackStackEntry;
import navigation.NavController2;
import androidx.lifecycle.SavedStateHandle;
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;
import runtime.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 opens profile creation from the user menu, and any other kind just hides the menu. The
 * holder must match the kind.
 */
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
                NavController2 navigator = (NavController2) this.holder;
                NavBackStackEntryCheck:
                {
                    // Either the entry or its handle may be null. In that case the marker is
                    // skipped, but navigation still happens.
                    BackStackEntry current = navigator.currentEntry();
                    if (current != null) {
                        SavedStateHandle savedStateHandle = current.savedStateHandle();
                        if (savedStateHandle != null) {
                            // Record that the profile screen is opened from the user menu
                            savedStateHandle.f("fromUserMenu", "NAVIGATING_FROM");
                        }
                    }
                }
                // 1023 sets the low ten default bits, so every null constructor argument takes its
                // default.
                LoginAndSignUpDestination.CreateProfileScreen createProfile = new LoginAndSignUpDestination.CreateProfileScreen(null, null, null, null, null, null, null, null, 1023);
                NavController2.navigate(navigator, createProfile, null, 6);
                return Unit.INSTANCE;
            default:
                MutableState2 menuState = (MutableState2) this.holder;
                Boolean showMenu = Boolean.FALSE;
                menuState.setValue(showMenu);
                return Unit.INSTANCE;
        }
    }
}

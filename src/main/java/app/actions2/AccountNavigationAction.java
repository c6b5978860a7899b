/*
 * Zero-argument callback that routes a tap by sign-in state. A signed-in user is sent to the user
 * account screen and the loading state held by context is reset, while anyone else goes through
 * the create-profile helper with the stored source tag. All inputs are captured at construction,
 * so the route is fixed when the action is built.
 */
package app.actions2;

import com.galberio.mobile.android.navigation.destination.ProfileDestination;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountNavigationAction implements Function0 {
    public final boolean isSignedIn;
    public final NavHostController navigator;
    public final Object context;
    public final String source;

    public AccountNavigationAction(boolean isSignedIn, NavHostController navigator, Object context, String source) {
        this.isSignedIn = isSignedIn;
        this.navigator = navigator;
        this.context = context;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean isSignedIn = this.isSignedIn;
        NavHostController navigator = this.navigator;
        Object context = this.context;
        if (isSignedIn) {
            // A null navigator skips only the navigation; the loading state is still reset below.
            if (navigator != null) {
                navigator.navigate(ProfileDestination.UserAccountScreen.INSTANCE);
            }
            NavigationHelpersKt.resetLoadingState(context);
        } else {
            NavigationHelpersKt.navigateToCreateProfile(navigator, context, this.source);
        }
        return Unit.INSTANCE;
    }
}

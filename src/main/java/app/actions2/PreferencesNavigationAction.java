/*
 * Callback that picks one of three routes from two flags fixed at construction. Account with
 * preferences opens the user preferences screen. No account goes to the create-profile helper with
 * the source tag. Account without preferences opens the user account screen. Both screen branches
 * reset the loading state in context afterwards, and when the navigator is null they reset it
 * without navigating.
 */
package app.actions2;

import com.galberio.mobile.android.navigation.destination.PreferencesDestination;
import com.galberio.mobile.android.navigation.destination.ProfileDestination;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreferencesNavigationAction implements Function0 {
    public final boolean isAccount;
    public final boolean isPreferences;
    public final NavHostController navigator;
    public final Object context;
    public final String source;

    public PreferencesNavigationAction(boolean isAccount, boolean isPreferences, NavHostController navigator, Object context, String source) {
        this.isAccount = isAccount;
        this.isPreferences = isPreferences;
        this.navigator = navigator;
        this.context = context;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean isAccount = this.isAccount;
        NavHostController navigator = this.navigator;
        Object context = this.context;
        if (isAccount && this.isPreferences) {
            if (navigator != null) {
                navigator.navigate(PreferencesDestination.UserPreferencesScreen.INSTANCE);
            }
            NavigationHelpersKt.resetLoadingState(context);
        } else if (!isAccount) {
            NavigationHelpersKt.navigateToCreateProfile(navigator, context, this.source);
        } else {
            if (navigator != null) {
                navigator.navigate(ProfileDestination.UserAccountScreen.INSTANCE);
            }
            NavigationHelpersKt.resetLoadingState(context);
        }
        return Unit.INSTANCE;
    }
}

/*
 * When invoked, pops the navigation back stack to one of two destinations: the user account screen
 * if isProfile was true at construction, otherwise the membership details screen. Because
 * popBackStack is called with inclusive set to false, the chosen destination stays on the stack in
 * both cases, and Unit is returned.
 */
package Hi;

import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination;
import com.galberio.mobile.android.navigation.destination.ProfileDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

public final class MembershipNavigationAction implements Function0 {
    public final boolean isProfile;
    public final NavHostController navigator;

    public MembershipNavigationAction(NavHostController navController2, boolean isProfile) {
        this.isProfile = isProfile;
        this.navigator = navController2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean isProfile = this.isProfile;
        NavHostController navController2 = this.navigator;
        if (isProfile) {
            navController2.popBackStack(ProfileDestination.UserAccountScreen.INSTANCE, false);
        } else {
            navController2.popBackStack(MembershipDetailsDestination.MembershipDetailsScreen.INSTANCE, false);
        }
        return Unit.INSTANCE;
    }
}

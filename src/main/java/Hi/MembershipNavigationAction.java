package Hi;

import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination;
import com.galberio.mobile.android.navigation.destination.ProfileDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.NavController2;

/**
 * Same branching as the profile navigation action: true opens the user account screen, and false
 * opens membership details.
 */
public final class MembershipNavigationAction implements Function0 {
    public final boolean isProfile;
    public final NavController2 navigator;

    public MembershipNavigationAction(NavController2 navController2, boolean isProfile) {
        this.isProfile = isProfile;
        this.navigator = navController2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean isProfile = this.isProfile;
        NavController2 navController2 = this.navigator;
        if (isProfile) {
            NavController2.navigateTo(navController2, ProfileDestination.UserAccountScreen.INSTANCE, false);
        } else {
            NavController2.navigateTo(navController2, MembershipDetailsDestination.MembershipDetailsScreen.INSTANCE, false);
        }
        return Unit.INSTANCE;
    }
}

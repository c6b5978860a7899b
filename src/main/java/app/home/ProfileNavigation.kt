package app.home

import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.ProfileDestination

// Moved here from SectionComposables.3.kt, which is not in the build yet, for the charge info
// mapping (ResourceMappingLambda) that the delivery change options need.
fun navigateToProfile(navController: NavController, isLoggedIn: Boolean) {
    if (isLoggedIn) {
        navController.navigate(ProfileDestination.UserAccountScreen)
    } else {
        // Guest users are sent to profile creation
        navController.navigate(LoginAndSignUpDestination.CreateProfileScreen(null, true))
    }
}

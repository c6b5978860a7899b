/*
 * Top-level helpers that navigate to a destination when a controller is present. The store-locator
 * and create-profile helpers then hide an assistant or banner flag on the given view model.
 * Navigation and reset are independent, so a null controller skips navigation but the reset still
 * runs. navigateToHome does no reset.
 */
@file:JvmName("NavigationHelpersKt")

package app.actions2

import app.assistant.AssistantViewModel
import app.account3.HomeViewModel
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import app.tracking.dco.TrackingDetailsViewModel

fun <T> resetLoadingState(viewModel: T) {
    // Only the three listed view model types are matched; any other value, including null, is
    // ignored.
    when (viewModel) {
        is HomeViewModel -> viewModel.showVirtualAssistant.value = false
        is TrackingDetailsViewModel -> viewModel._showAssistant.value = false
        is AssistantViewModel -> viewModel.isBannerVisible.value = false
    }
}

fun navigateToStoreLocator(navController: androidx.navigation.NavController?, viewModel: Any?, af: String?) {
    if (navController != null) {
        navController.navigate(UpsPassAndLocatorDestination.StoreLocator(af))
    }
    resetLoadingState(viewModel)
}

fun navigateToCreateProfile(navController: androidx.navigation.NavController?, viewModel: Any?, af: String?) {
    if (navController != null) {
        // A null af becomes an empty string; the six false flags and the trailing empty string are
        // passed as they stand.
        navController.navigate(LoginAndSignUpDestination.CreateProfileScreen(
                false, false, false, false, false, false, af ?: "", ""
            ))
    }
    resetLoadingState(viewModel)
}

fun navigateToHome(navController: androidx.navigation.NavController?, af: String?) {
    if (navController != null) {
        navController.navigate(HomeDestination.HomeScreen(tabToLandOn = af))
    }
}

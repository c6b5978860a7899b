package app.actions2

import app.assistant.AssistantViewModel
import app.account3.HomeViewModel
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import app.tracking.dco.TrackingDetailsViewModel

/**
 * Only three view model types are recognised; any other value, including null, is ignored.
 */
fun <T> resetLoadingState(viewModel: T) {
    when (viewModel) {
        is HomeViewModel -> viewModel.setLoading(false)
        is TrackingDetailsViewModel -> viewModel.isDismissed.value = false
        is AssistantViewModel -> viewModel.isBannerVisible.value = false
    }
}

/**
 * Navigation is skipped when the controller is null, but the loading state is still reset.
 */
fun navigateToStoreLocator(navController: W2.m?, viewModel: Any?, af: String?) {
    if (navController != null) {
        W2.m.u(navController, UpsPassAndLocatorDestination.StoreLocator(af), null, 6)
    }
    resetLoadingState(viewModel)
}

fun navigateToCreateProfile(navController: W2.m?, viewModel: Any?, af: String?) {
    if (navController != null) {
        W2.m.u(
            navController,
            LoginAndSignUpDestination.CreateProfileScreen(
                false, false, false, false, false, false, af ?: "", ""
            ),
            null,
            6
        )
    }
    resetLoadingState(viewModel)
}

/**
 * Unlike the other helpers, no view model is given, so no loading state is reset.
 */
fun navigateToHome(navController: W2.m?, af: String?) {
    if (navController != null) {
        W2.m.u(navController, HomeDestination.HomeScreen(af = af), null, 6)
    }
}

/*
 * Copies the healthcare profile view model's current values into a new informational state on
 * every run, then gives that state and an action handler built around the same view model to the
 * pickup screen.
 */
package app.navigation.screens

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.pickup3.model.ContextHandler as DeliveryActionHandler
import app.pickup3.model.InformationalScreenState
import delivery.actions.DeliveryActionHandler as ContextAction
import app.healthcare.profile.HealthcareInfoViewModel
import app.pickup3.PickupScreen

/**
 * Builds an [InformationalScreenState] from the values currently held by
 * [HealthcareInfoViewModel] and shows [PickupScreen] with it.
 */
@Composable
fun ProfileInfoRoute(
    navController: NavController
) {
    val vm: HealthcareInfoViewModel = hiltViewModel()
    // Read once so that the stored preference and the name and email copied from it below all come
    // from one snapshot.
    val userDataPreference = vm.userDataPreferenceState.value
    val informationalState = InformationalScreenState().apply {
        addressDetails = vm.addressDetailsState.value
        screenParam = vm.screenParam.value
        this.userDataPreference = userDataPreference
        profilePhoneNumber = vm.profilePhoneNumberState.value
        phoneCountryCode = vm.phoneCountryCodeState.value
        profileName = userDataPreference.profileName
        profileEmail = userDataPreference.profileEmail
    }
    // Watch the import aliases: DeliveryActionHandler here is ContextHandler, and ContextAction is
    // delivery.actions.DeliveryActionHandler.
    PickupScreen(
        navController,
        informationalState,
        DeliveryActionHandler(
            ContextAction(vm, 0)
        )
    )
}

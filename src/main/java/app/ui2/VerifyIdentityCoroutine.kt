/*
 * Acts on the belneNia-to-simple enrollment response. If the first authentication method equals
 * the configured unavailable value, it opens the unavailable dialog; otherwise it navigates to the
 * identity verification screen. Both paths clear the add-address state. The navigate path then
 * replaces the user's initial values, storing the response's enrollment token as
 * newDeliveryLocation.
 */
package app.ui2

import addaddress.AddAddressUserEvent
import addaddress.AddAddressInitialValue
import addaddress.AddAddressUserState
import app.enrollment.state.BelneNiaEnrollmentState
import androidx.navigation.NavHostController
import app.support.AppConfig
import com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination

class VerifyIdentityCoroutine(
    private val state: BelneNiaEnrollmentState,
    private val userEvent: AddAddressUserEvent,
    private val navController: NavHostController,
    private val fromOnboarding: String,
    private val isUnauthorized: Boolean,
    private val userState: AddAddressUserState,
) {
    @Suppress("Unused")
    suspend fun run() {
        // The clear function is read once here and then invoked in whichever branch runs.
        val clearAddAddressState = userEvent.clearAddAddressState
        val belneNiaToSimpleEnrollmentResponse = state.belneNiaToSimpleEnrollmentResponse
        // get(0) needs at least one authentication method, so an empty list throws here before
        // either branch runs.
        if (belneNiaToSimpleEnrollmentResponse.authenticationMethods.get(0) == AppConfig.UNAVAILABLE_AUTH_METHOD) {
            userEvent.toggleIVUIUnavailableDialog(true)
            clearAddAddressState()
        } else {
            // The whole method list is passed as its toString() text, and a null enrollment token
            // becomes an empty string.
            navController.navigate(
                IdentityVerificationDestination.VerifyYourIdentityScreen(
                    belneNiaToSimpleEnrollmentResponse.authenticationMethods.toString(),
                    belneNiaToSimpleEnrollmentResponse.enrollmentToken ?: "",
                    isUnauthorized,
                    fromOnboarding,
                ),
            )
            clearAddAddressState()

            // The initial value is replaced after navigating. The enrollment token stored here may
            // be null, unlike the empty-string fallback used for navigation.
            userState.addAddressInitialValue = AddAddressInitialValue(
                email = userState.addAddressInitialValue.email,
                fullName = userState.addAddressInitialValue.fullName,
                auth = userState.addAddressInitialValue.auth,
                enrollmentNo = userState.addAddressInitialValue.enrollmentNo,
                oldEmail = userState.addAddressInitialValue.email,
                trackingNumber = userState.addAddressInitialValue.trackingNumber,
                selectedDeliveryLocation = userState.addAddressInitialValue.selectedDeliveryLocation,
                newDeliveryLocation = belneNiaToSimpleEnrollmentResponse.enrollmentToken,
                addressComeFrom = userState.addAddressInitialValue.addressComeFrom,
                navigateToHome = userState.addAddressInitialValue.navigateToHome,
            )
        }
    }
}

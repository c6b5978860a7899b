/*
 * Loads the enrollment number into a mutable holder, then navigates to the identity verification
 * screen with the authentication methods and that number.
 */
package app.ui.delivery

import androidx.lifecycle.viewModelScope
import app.changedelivery.ChangeDeliveryViewModel
import app.changedelivery.LoadEnrollmentNumber
import coroutines.CoroutineLauncher
import androidx.navigation.NavHostController
import com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination
import kotlin.jvm.internal.Ref

class NavigateVerifyIdentity(
    private val navController: NavHostController,
    private val authMethods: List<String>,
    private val viewModel: ChangeDeliveryViewModel,
) {

    suspend operator fun invoke() {
        // List.toString gives the bracketed, comma-separated form, e.g. [SMS, EMAIL] becomes
        // "[SMS, EMAIL]", and this is passed as one string argument.
        val authMethodsString = authMethods.toString()
        val enrollmentNumber = Ref.ObjectRef<String>()
        // The holder lets LoadEnrollmentNumber write its result back; it is pre-set so the
        // non-null argument has a value even if the load writes nothing.
        enrollmentNumber.element = ""
        // The load completes before the navigation below reads the holder's value.
        LoadEnrollmentNumber(viewModel, enrollmentNumber).execute()
        navController.navigate(
            IdentityVerificationDestination.VerifyYourIdentityScreen(
                authenticationMethods = authMethodsString, isUnauthorizedUser = false, enrollmentNumber = enrollmentNumber.element,
            ),
        )
    }

}

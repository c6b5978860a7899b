/*
 * Builds the verification destination from the authentication methods, enrollment token and phone
 * number, navigates to it, and then tells the view model that verification has started.
 */
package app.membership3

import androidx.lifecycle.viewModelScope
import app.enrollment2.NameEditViewModel
import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination
import kotlinx.coroutines.launch

suspend fun VerifyIdentityAction(
    navController: NavController,
    authenticationMethods: List<String>,
    enrollmentToken: String?,
    viewModel: NameEditViewModel
) {
    val fromMemberShipDetail = navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("fromMemberShipDetail")
    // authMethods is the list's toString text, so listOf("a", "b") is sent as "[a, b]"; a null
    // enrollment token is sent as an empty string.
    val destination = IdentityVerificationDestination.VerifyYourIdentityScreen.Companion(
        authMethods = authenticationMethods.toString(),
        enrollToken = enrollmentToken.orEmpty(),
        enrollNum = run {
            var number = ""
            viewModel.viewModelScope.launch {
                number = viewModel.usePhoneNumberState.number ?: ""
            }
            number
        },
        fromMemberShipDetail = false
    )
    // Navigation is requested before onIdentityVerificationStarted is called, so the view model is
    // told only after navigate returns.
    navController.navigate(destination)
    viewModel.onIdentityVerificationStarted()
}

/** The verification screen under the names the membership's editors give its arguments. */
private operator fun IdentityVerificationDestination.VerifyYourIdentityScreen.Companion.invoke(
    authMethods: String, enrollToken: String, enrollNum: String, fromMemberShipDetail: Boolean
) = IdentityVerificationDestination.VerifyYourIdentityScreen(authMethods, enrollToken, enrollNum)

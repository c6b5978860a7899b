/*
 * Completes a successful phone submission. It shows a short success snackbar, then opens the SMS
 * PIN screen with the entered number and country details, then clears the flow field of the UI
 * state.
 */
package app.identity

import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination
import phoneverify.PhoneNumberViewModel

suspend fun smsPinNavigation(
  showMessage: (String, SnackbarDuration, String) -> Unit,
  successMessage: String,
  navController: androidx.navigation.NavController,
  scatAccessToken: String,
  viewModel: PhoneNumberViewModel,
  selectedCountry: String,
  oaPhoneType: String,
  phonePrefix: String
) {
  showMessage(successMessage, SnackbarDuration.Short, "success")
  navController.navigate(IdentityVerificationDestination.SMSPinVerificationScreen(scatAccessToken,
      viewModel.phoneNumberInput.value.value, selectedCountry, oaPhoneType, phonePrefix, true))
  // copy keeps every other uiState field. Only flow is reset, and this happens after navigate has
  // already read the phone input.
  viewModel.uiState.value = viewModel.uiState.value.copy(flow = null)
}

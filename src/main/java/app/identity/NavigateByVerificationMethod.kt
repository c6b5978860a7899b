/*
 * Routes the user onward once a verification method is chosen. "KBQ" opens the knowledge-based
 * quiz. Voice or SMS PIN opens the add-phone screen when the profile has no number, and otherwise
 * requests a PIN directly. Each branch starts an analytics report in the coroutine scope without
 * waiting for it, and the phone branches store a media code on the view model.
 */
package app.identity

import app.addphonenumber.PinVerificationViewModel
import com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import phoneverify.ProfilePhoneViewModel

class NavigateByVerificationMethod
constructor(
    val method: String,
    val navController: androidx.navigation.NavController,
    val verifyIdentityViewModel: ProfilePhoneViewModel,
    val smsPinViewModel: PinVerificationViewModel,
    val enrollmentToken: String,
    val enrollmentNumber: String,
    val kbqEnabled: Boolean,
    val coroutineScope: CoroutineScope,
    val allowSkip: Boolean
) : Function0<Unit> {
  override fun invoke() {
    val mediaType = verifyIdentityViewModel.mediaTypeState
    // Any other method string matches no branch, so nothing is tracked, navigated to or requested.
    when (method) {
        "KBQ" -> {
          // launch returns at once, so the quiz navigation below does not wait for the analytics
          // call to finish.
          coroutineScope.launch {
            saveKbqPreference(verifyIdentityViewModel)
          }
          navController.navigate(IdentityVerificationDestination.KnowledgeBasedQuizScreen(enrollmentToken,
              enrollmentNumber, kbqEnabled, allowSkip))
        }
        "PIN2PHONE_VOICE" -> {
          coroutineScope.launch {
            saveVoiceCallPreference(verifyIdentityViewModel)
          }
          val fetchedNumber = verifyIdentityViewModel.fetchProfilePhoneNumber()
          // An empty profile number leads to the add-phone screen, and the method string is passed
          // along as a navigation argument.
          if (fetchedNumber.length == 0) {
            navController.navigate(IdentityVerificationDestination.VerifyIdentityAddPhoneScreen(enrollmentToken,
                enrollmentNumber, method))
            mediaType.value = "01"
          } else {
            // Voice uses "01" both as the PIN request code and as the stored media type. The SMS
            // branch below does the same with "12".
            smsPinViewModel.requestPin(enrollmentToken, "01")
            mediaType.value = "01"
          }
        }
        "PIN2PHONE_SMS" -> {
          coroutineScope.launch {
            saveSmsPreference(verifyIdentityViewModel)
          }
          val fetchedNumber = verifyIdentityViewModel.fetchProfilePhoneNumber()
          if (fetchedNumber.length == 0) {
            navController.navigate(IdentityVerificationDestination.VerifyIdentityAddPhoneScreen(enrollmentToken,
                enrollmentNumber, method))
            mediaType.value = "12"
          } else {
            smsPinViewModel.requestPin(enrollmentToken, "12")
            mediaType.value = "12"
          }
        }
    }
  }
}

package com.galberio.mobile.android.verifyidentity.verifyyouridentity.presentation.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavController
import app.addphonenumber.PinVerificationViewModel
import app.identity.NavigateByVerificationMethod
import app.support.AutomationStrings
import drabetra.ResendCodeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import phoneverify.ProfilePhoneViewModel

/*
 * What the verify-your-identity screen does on its clicks and results: its automation tags, the
 * back and cancel actions, the PIN send's failure and success, and the choice of a method.
 */

/** Tags a node for automation with its name and the kind of node (button, image, ...). */
fun Modifier.applyStringTag(type: String, name: String): Modifier = testTag(AutomationStrings.appendSuffix(name, type))

/** Runs [onTooManyAttempts] when the security quiz came back with too many attempts. */
fun handleTooManyAttempts(tooManyAttempts: Boolean?, onTooManyAttempts: () -> Unit) {
    if (tooManyAttempts == true) onTooManyAttempts()
}

suspend fun handlePinSendError(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context,
    pinSendState: ResendCodeState,
) = ShowFailureMessageAction(showSnackBar, context, pinSendState)()

/** The PIN was sent: says so and opens the PIN screen. */
suspend fun handleTransactionSuccess(
    showMessage: (String, SnackbarDuration, String) -> Unit,
    message: String,
    navController: NavController,
    enrollmentToken: String,
    verifyYourIdentityViewModel: ProfilePhoneViewModel,
    pinVerificationViewModel: PinVerificationViewModel,
) = NavigateToSmsPinAction(showMessage, message, navController, enrollmentToken, verifyYourIdentityViewModel, pinVerificationViewModel)()

/** The system back and the top bar's arrow: records the back and leaves the screen. */
fun handleBackButtonClick(
    coroutineScope: CoroutineScope,
    smsPinVerificationViewModel: PinVerificationViewModel,
    navController: NavController,
) {
    coroutineScope.launch { TrackIdentityBackAction(smsPinVerificationViewModel)() }
    navController.popBackStack()
}

/** The heading's back link: records the cancel and asks whether to leave. */
fun handleBackHeaderClick(
    verifyYourIdentityViewModel: ProfilePhoneViewModel,
    coroutineScope: CoroutineScope,
    smsPinVerificationViewModel: PinVerificationViewModel,
) {
    coroutineScope.launch { TrackIdentityCancelAction(smsPinVerificationViewModel)() }
    verifyYourIdentityViewModel.showConfirmDialog.value = true
}

fun navigateByVerificationMethod(
    method: String,
    navController: NavController,
    verifyYourIdentityViewModel: ProfilePhoneViewModel,
    smsPinVerificationViewModel: PinVerificationViewModel,
    enrollmentToken: String,
    enrollmentNumber: String,
    isUnauthorizedUser: Boolean,
    coroutineScope: CoroutineScope,
    isFromOnboarding: Boolean,
) = NavigateByVerificationMethod(
    method, navController, verifyYourIdentityViewModel, smsPinVerificationViewModel, enrollmentToken,
    enrollmentNumber, isUnauthorizedUser, coroutineScope, isFromOnboarding,
)()

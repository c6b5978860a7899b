package app.emailalerts.update

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.first

/**
 * This is use for load email address for notification
 *
 * @property viewModel this is instance of EmailAlertViewModel
 */
class LoadEmailAddressCoroutine( val viewModel: EmailAlertViewModel) {
    var emailState: MutableState<String> = viewModel.emailAddress
    suspend fun run(){
        // Only the first emitted value is read, and a null value is stored as an empty string.
        emailState.value = viewModel.repository.getFcmTokenPreference()?.first() ?: ""

    }

}

/*
 * Turns a biometric result code into an authenticated flag and a prompt flag and stores both on
 * the login view model. It shows the biometric prompt again only when the incoming state is
 * authenticated and the code allows prompting.
 */
package app.login.ui3

import android.content.Context
import androidx.fragment.app.FragmentActivity
import biometric.BiometricResult
import app.userlogin.flow.LoginViewModel
import com.galberio.mobile.android.login.userlogin.event.BiometricState

class BiometricAuthResultHandler(
    private val result: BiometricResult,
    private val viewModel: LoginViewModel,
    private val state: BiometricState,
    private val context: Context
) {
    suspend operator fun invoke() {
        val authenticated: Boolean
        val shouldPrompt: Boolean
        // Map the biometric result code to the authenticated and prompt flags
        when (result.code) {
            -2, -1 -> {
                authenticated = false
                shouldPrompt = true
            }

            0 -> {
                authenticated = true
                shouldPrompt = true
            }

            // Code 1 is the only case that clears shouldPrompt, so it never re-shows the prompt.
            1 -> {
                authenticated = true
                shouldPrompt = false
            }

            11 -> {
                authenticated = true
                shouldPrompt = true
            }

            else -> {
                authenticated = false
                shouldPrompt = true
            }
        }
        viewModel.setBiometricAuthenticated(authenticated)
        // The copied state's isAuthenticated receives shouldPrompt, not authenticated; for code 1
        // it becomes false.
        viewModel.biometricState.value =
            viewModel.biometricState.value.copy(isAuthenticated = shouldPrompt)

        // This reads the constructor's state, not the copy written above; context must be a
        // FragmentActivity or the cast throws ClassCastException.
        if (state.isAuthenticated && shouldPrompt) {
            showBiometricPrompt(viewModel, context as FragmentActivity, true)
        }
    }
}

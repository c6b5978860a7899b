package prompt

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * The biometric prompt as the app settings use it: androidx.biometric's [BiometricPrompt], its
 * callback reduced to success, error and a failed match.
 */
class BiometricAuthPrompt(private val activity: FragmentActivity, private val callback: Callback) {

    abstract class Callback {
        open fun onSucceeded(result: Result) {}
        open fun onError(errString: CharSequence) {}
        open fun onFailed() {}
    }

    /** A successful authentication; [authenticationType] is the prompt's (biometric or device credential). */
    class Result(val authenticationType: Int)

    /** What the prompt shows and which authenticators it allows. */
    class Info(val promptInfo: BiometricPrompt.PromptInfo) {
        class Builder {
            private val builder = BiometricPrompt.PromptInfo.Builder()
            fun setTitle(title: CharSequence) = apply { builder.setTitle(title) }
            fun setSubtitle(subtitle: CharSequence) = apply { builder.setSubtitle(subtitle) }
            fun setNegativeButtonText(text: CharSequence) = apply { builder.setNegativeButtonText(text) }
            fun setAllowedAuthenticators(authenticators: Int) = apply { builder.setAllowedAuthenticators(authenticators) }
            fun build() = Info(builder.build())
        }
    }

    fun authenticate(info: Info) {
        BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) =
                callback.onSucceeded(Result(result.authenticationType))
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = callback.onError(errString)
            override fun onAuthenticationFailed() = callback.onFailed()
        }).authenticate(info.promptInfo)
    }
}

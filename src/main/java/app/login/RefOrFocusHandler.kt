/*
 * One-argument callback whose behaviour is chosen by kind. Kind 0 stores the WebView it receives
 * in a shared ObjectRef, which MultiActionRunnable kind 0 later reads for back handling. Any other
 * kind reports focus changes of the PIN4 field to the email verification view model.
 */
package app.login

import android.webkit.WebView
import androidx.compose.ui.focus.FocusState
import app.emailverification.EmailVerificationViewModel
import kotlin.jvm.internal.Ref
import app.support.FieldKey

class RefOrFocusHandler(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?): Unit {
        return when (kind) {
            0 -> {
                val ref = target as Ref.ObjectRef<WebView?>
                val wv = arg as WebView
                ref.element = wv
                Unit
            }

            else -> {
                val viewModel = target as EmailVerificationViewModel
                val state = arg as FocusState
                viewModel.onTextFieldFocusChanged(
                    FieldKey.PIN4,
                    state.isFocused
                )
            }
        }
    }
}

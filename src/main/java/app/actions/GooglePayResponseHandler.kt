/*
 * A single-argument callback with four actions picked by case. It stores a pay response on the
 * submitter, writes a string into a MutableState, passes a string and a semantics receiver to
 * o1.E_2.i, or registers cleanup for when a disposable effect ends.
 */
package app.actions

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.ui.callbacks.WelviNixSubmitter
import app.emailverification.EmailVerificationViewModel
import com.galberio.mobile.android.payment.gpay.model.GooglePayPaymentResponse

class GooglePayResponseHandler(val context: Any, val case: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (case) {
            0 -> {
                (context as WelviNixSubmitter).googlePayResponse.value = arg as GooglePayPaymentResponse
            }
            // The type argument of MutableState is erased, so only the String cast of the argument
            // is checked here.
            1 -> {
                (context as MutableState<String>).value = arg as String
            }
            2 -> {
                o1.E_2.i(context as String, arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
            }
            else -> {
                val viewModel = context as EmailVerificationViewModel
                // Returns the DisposableEffectResult from onDispose rather than Unit;
                // onScreenDisposed runs when the effect leaves composition.
                return (arg as DisposableEffectScope).onDispose {
                    viewModel.onScreenDisposed()
                }
            }
        }
        return Unit
    }
}

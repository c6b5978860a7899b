/*
 * Handles a zero-argument callback in one of two ways. Mode 0 navigates home, with param1 as the
 * nav controller and param2 as a String. Any other mode reports an address-correction failure: it
 * copies the error fields into a new state holder, publishes it on the view model's uiState2, then
 * tags, annotates and finishes a trace through TraceContext.
 */
package app.ui.lambdas

import androidx.navigation.NavHostController
import jaldelin.viewmodel.JaldeLinVerifyViewModel
import app.address.correction.JaldeLinStateHolder
import app.address.correction.JaldeLinViewModel
import app.support.parseDigits
import com.galberio.mobile.android.util.Resource
import selrirel.async.StateHolder
import tracing.TraceContext
import java.util.UUID

internal class JaldeLinError(
    val mode: Int,
    val param1: Any,
    val param2: Any,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> WelcomeScreens.navigateToHome(
                param1 as NavHostController,
                param2 as String
            )

            else -> {
                val viewModel = param1 as JaldeLinVerifyViewModel
                // A Resource whose data is not an JaldeLinViewModel throws here.
                val user = (param2 as Resource<*>).data as JaldeLinViewModel
                // Only dataState, errorCode and message are copied; other holder fields keep their
                // defaults.
                val details = JaldeLinStateHolder().apply {
                    this.dataState = user.dataState
                    this.errorCode = user.errorCode
                    this.message = user.message
                }
                viewModel.uiState2.value =
                    StateHolder(details)
                val status: String? = user.errorCode
                val message: String? = user.message
                // A fresh random UUID is made on each call, so two failures never share a tag
                // value.
                TraceContext.Companion.addTag(
                    "Address Correction Request",
                    UUID.randomUUID().toString()
                )
                val trace =
                    TraceContext.Companion.build()
                // Each build result may be null, and the safe call then skips that step. The
                // attribute falls back to -1 when errorCode is null or parseDigits yields null;
                // for example, a null code records -1.
                trace?.setIntAttribute(
                    status?.parseDigits() ?: -1,
                    "Address Correction API Error Code"
                )
                val trace1 =
                    TraceContext.Companion.build()
                // A null or empty message becomes FAILED, so the recorded exception never carries
                // a blank message.
                trace1?.recordException(
                    "Address Correction API Error Message",
                    Throwable(message.orEmpty().ifEmpty { "failed".uppercase() })
                )
                val trace3 =
                    TraceContext.Companion.build()
                // Finishing comes last, after the attribute and exception calls.
                trace3?.finish()
            }
        }
    }
}

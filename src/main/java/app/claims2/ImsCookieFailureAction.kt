/*
 * Handles a failed IMS cookie result by publishing an error state to the checkout view model and
 * logging the failure. It runs as a no-argument callback and reads its resource again on each
 * call.
 */
package app.claims2

import app.support.Logger2 as AppLogger
import app.screen.compose.DataState
import com.galberio.mobile.android.util.Resource
import ims.StartupModelHolder
import app.state3.ImsCookieData
import java.util.Locale

class ImsCookieFailureAction(
    private val imsCookieResource: Resource<ImsCookieData>,
    private val viewModel: PaymentCheckoutViewModel
): () -> Unit {
    override fun invoke() {
        val errorData = imsCookieResource.data

        viewModel._imsCookieState.value = viewModel.imsCookieState.value.copy(
            StartupModelHolder().apply {
                // Missing fields fall back to an empty message, the ERROR state and the error code
                // "-1".
                message = errorData?.message ?: ""
                dataState = errorData?.dataState ?: DataState.ERROR
                errorCode = errorData?.errorCode ?: "-1"
            }
        )

        // A null or empty resource message is logged as FAILED.
        AppLogger.log(
            "Startup ImsCookie API Failure-",
            imsCookieResource.message.orEmpty()
                .ifEmpty { "failed".uppercase(Locale.ROOT) }
        )
    }
}

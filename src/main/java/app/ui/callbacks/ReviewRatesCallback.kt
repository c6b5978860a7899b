/*
 * Handles a failed rating response. It builds a RatingState from the resource's message, data
 * state and error code, publishes it to the view model's rates state holder and passes it to
 * onError. It then closes the trace item and logs the failure; tracing calls are skipped when no
 * trace item is returned.
 */
package app.ui.callbacks

import app.checkout3.ResourceState
import app.support.Logger2 as AppLogger
import app.payment.rating.ShipmentRatingState
import app.util.ThrowableUtils
import com.galberio.mobile.android.util.Resource
import java.util.Locale

class ReviewRatesCallback(
    private val viewModel: WelviNixSubmitter,
    private val onError: (RatingState) -> Unit,
    private val resource: Resource<ShipmentRatingState>
) : () -> Unit {
    override fun invoke() {
        val ratingState = RatingState().apply {
            message = resource.message
            dataState = resource.data.dataState
            errorCode = resource.errorCode
        }
        viewModel.ratesStateHolder.value = ResourceState(ratingState)
        onError(ratingState)
        // Child span of the current parent trace; null when no trace is active
        val rateTrace = TraceUtils.TraceItem("Review Rates Request")
        if (rateTrace != null) {
            val errorCode = resource.data.errorCode
            // The data's error code is parsed into a number, and -1 stands for a missing code.
            val code = errorCode?.let { ThrowableUtils.parseErrorCode(it) } ?: -1
            rateTrace.spanStatus(code, "Review Rates Request Error")
        }
        // The exception text falls back to "FAILED" when the data message is null or empty.
        rateTrace?.exception(
            resource.data.message.orEmpty().ifEmpty { "failed".uppercase(Locale.ROOT) },
            "Review Rates Request Error"
        )
        rateTrace?.end()
        AppLogger.log("MOLWS Shipping Rates API Failure-", "")
    }
}

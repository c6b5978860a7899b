/*
 * Handles a failed package ID cancellation by reporting the rating response errors and then
 * showing a snackbar. When code is 7, it opens a trace span and tags it with each error's numeric
 * code. It then reports each error message through ErrorReporter and ends the span. For any code,
 * it then shows the first error message. The generic error string is shown instead when that
 * message is missing or fails StringChecks.isValid.
 */
package app.shipping3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.nav.Logger2
import reporting.ErrorReporter
import app.payment.shipping.ReviewAndPayInitialUserState
import app.support.parseDigits
import app.util.StringChecks
import kotlin.jvm.functions.Function3
import java.util.Locale

internal class CancelPackageIdErrorSnackbar(
        private val state: ReviewAndPayInitialUserState,
        private val code: Int,
        private val showSnackbar: Function3<String, SnackbarDuration, String, Unit>,
        private val context: Context
) : (Any) -> Unit {

    override operator fun invoke(response: Any) {
        // Tracing and error reporting run only for code 7; other codes go straight to the snackbar
        // step.
        if (code == 7) {
            val span = Logger2.trace("Ship a package - Package Details - Cancel Package ID Option")
            // Any null level of the rating response skips this pass without error.
            val shipmentRatingResponse = state.getShippingRateServiceApiState.data.ratingResponse
            if (shipmentRatingResponse != null) {
                val response = shipmentRatingResponse.response
                if (response != null) {
                    val errors = response.errors
                    if (errors != null) {
                        for (errorItem2 in errors) {
                            // When parseDigits returns null for a code, that error adds nothing to
                            // the span.
                            val number = parseDigits(errorItem2.code)
                            if (number != null) {
                                span.addErrorCode(
                                        number.toInt(),
                                        "Ship a Package - Package Details - Package Id - Cancel Error"
                                )
                            }
                        }
                    }
                }
            }
            // This second pass reads the same errors, so every code is tagged on the span before
            // any message is reported.
            val shipmentRatingResponse2 = state.getShippingRateServiceApiState.data.ratingResponse
            if (shipmentRatingResponse2 != null) {
                val response2 = shipmentRatingResponse2.response
                if (response2 != null) {
                    val errors2 = response2.errors
                    if (errors2 != null) {
                        for (errorItem in errors2) {
                            // Empty messages are reported as "FAILED"
                            val message = errorItem.message.let {
                                if (it.isEmpty()) {
                                    "failed".uppercase(Locale.ROOT)
                                } else {
                                    it
                                }
                            }
                            ErrorReporter.report(span, message, "Ship a Package - Package Details - Package Id - Cancel Error")
                        }
                    }
                }
            }
            // The span stays open through both passes and is ended only after them.
            span.end()
        }

        // A null at any level gives a null message, and first() throws NoSuchElementException when
        // the error list is empty.
        var trim = state.getShippingRateServiceApiState.data.ratingResponse?.response?.errors?.let { it.first() }?.message
        // A message rejected by StringChecks.isValid is cleared, so the generic error text is
        // shown instead.
        var valid = StringChecks.isValid(trim)
        if (!valid) {
            trim = null
        }
        showSnackbar.invoke(
                trim ?: context.getString(R.string.generic_error),
                SnackbarDuration.Short,
                ""
        )
    }
}

/*
 * When run, only asks the event handler to validate the rate service.
 */
package app.shipping3

import app.payment.shipping.ReviewAndPayEvent

class InvokeCallbackCoroutine(
    val events: ReviewAndPayEvent
) {
    suspend fun run() {
        events.validateRateService()
    }
}

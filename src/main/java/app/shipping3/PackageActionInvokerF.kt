/*
 * Each call runs the stored event's validateRateService action once, from suspending code.
 */
package app.shipping3

import app.payment.shipping.ReviewAndPayEvent

class PackageActionInvokerF(val packageState: ReviewAndPayEvent) {
    suspend operator fun invoke(): Unit {
        packageState.validateRateService.invoke()
    }
}

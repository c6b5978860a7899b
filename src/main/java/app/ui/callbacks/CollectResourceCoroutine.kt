/*
 * Requests payment initialization for the given country and currency, then collects the returned
 * flow into a ResourceCollector for the same owner, suspending until collection ends.
 */
package app.ui.callbacks

import kotlinx.coroutines.CoroutineScope

class CollectResourceCoroutine(private val owner: WelviNixSubmitter, private val country: String,
    private val currency: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.paymentService.fetchPaymentInit(country, currency).also {
            it.collect(ResourceCollector(owner))
        }
    }
}

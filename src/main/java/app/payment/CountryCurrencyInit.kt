/*
 * Suspend callback that, whenever it runs in any coroutine scope, sets the delivery callbacks'
 * country and currency to US and USD.
 */
package app.payment

import app.checkout3.DeliveryCallbacks
import kotlinx.coroutines.CoroutineScope

class CountryCurrencyInit(
    private val viewModel: DeliveryCallbacks
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.initCountryCurrency("US", "USD")
    }
}

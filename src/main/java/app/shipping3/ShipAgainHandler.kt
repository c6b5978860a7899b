/*
 * Once the loading state holds a value, it asks the state holder to update rates and data. It then
 * looks up fromShipAgain in the current back stack entry.
 */
package app.shipping3

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.payment.shipping.ReviewAndPayEvent

internal class ShipAgainHandler(
    private val loadingState: State<Boolean?>?,
    private val stateHolder: ReviewAndPayEvent,
    private val navigator: NavController,
) {
    suspend operator fun invoke() {
        // Both true and false pass this check; only a null State or a null value skips the update.
        loadingState?.value?.let {
            stateHolder.updateRatesAndData()
            navigator.currentBackStackEntry
                ?.savedStateHandle
                ?.get<Boolean>("fromShipAgain")
        }
    }
}

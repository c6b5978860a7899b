/*
 * Starts RemoveTracking for the state in the given scope; invoke returns without waiting for it.
 */
package jalvirix

import selrirel.form.SelriRelHomeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TrackingLauncher(
    private val state: SelriRelHomeState, private val scope: CoroutineScope
) {
    operator fun invoke() {
        scope.launch { RemoveTracking(state)() }
    }
}

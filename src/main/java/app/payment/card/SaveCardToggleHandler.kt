/*
 * Kind 0 stores the save-card checkbox value in the SavedCardModel state. Every other kind treats
 * arg as a StateReadObserver and records p1 as read by the observer's current scope. That read
 * path needs an active observation, so currentMap and currentScope must be set before the call.
 */
package app.payment.card

import collections.ReadCountMap
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import snapshot.StateReadObserver
import androidx.compose.runtime.MutableState
class SaveCardToggleHandler(val arg: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val state = arg as MutableState<SavedCardModel>
                val isSaveSelected = p1 as Boolean
                // p1 must be a Boolean here, and copy leaves all other card fields as they were.
                state.value = state.value.copy(isSaveSelected = isSaveSelected)
            }
            else -> {
                val observer = arg as StateReadObserver
                // The observer's lock runs this against other users of the same map one at a time,
                // so creating the per-scope read map and recording into it happen as one step.
                synchronized(observer.lock) {
                    // Records the read value against the scope that is currently observed
                    val scopeMap = observer.currentMap!!
                    // Either !! throws NullPointerException when no map or scope is being
                    // observed.
                    val scope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var reads = scopeMap.currentScopeReads
                    // The first read in a scope creates a ReadCountMap and stores it both as
                    // currentScopeReads and under the scope in scopeToValues. Later reads in the
                    // same scope then reuse it.
                    if (reads == null) {
                        reads = ReadCountMap<Any>(null)
                        scopeMap.currentScopeReads = reads
                        scopeMap.scopeToValues.put(scope, reads)
                    }
                    scopeMap.recordRead(p1, token, scope, reads)
                }
            }
        }
    }
}

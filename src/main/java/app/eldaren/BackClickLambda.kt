/*
 * Suspend callback that fires the back-click analytics hook from the options state's hook map.
 */
package app.eldaren

import app.dallenor.state.DalleNorOptionsState
import app.hold.TealiumTag
import kotlinx.coroutines.CoroutineScope
internal class BackClickLambda(private val holdState: DalleNorOptionsState) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // If no hook is registered for this tag, the ?. call skips it and nothing happens.
        this.holdState.tealiumUtil.tealiumHooks[TealiumTag.SELECT_HOLD_OPTION_BACK_CLICK_TAG]?.invoke()
    }
}

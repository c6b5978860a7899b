/*
 * Suspend callback that fires the redirect-option click hook from the options state. It does
 * nothing when no hook is registered for that tag.
 */
package app.eldaren

import app.dallenor.state.DalleNorOptionsState
import app.hold.TealiumTag
import kotlinx.coroutines.CoroutineScope
internal class RedirectOptionClickLambda(private val holdState: DalleNorOptionsState) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        this.holdState.tealiumUtil.tealiumHooks[TealiumTag.SELECT_HOLD_REDIRECT_OPTION_CLICK_TAG]?.invoke()
    }
}

/*
 * Suspend callback that fires the same redirect-option click tag as RedirectOptionClickLambda. A
 * hook that is not registered is skipped.
 */
package app.eldaren

import app.dallenor.state.DalleNorOptionsState
import app.hold.TealiumTag
import kotlinx.coroutines.CoroutineScope
internal class RedirectOptionTapLambda(private val holdState: DalleNorOptionsState) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        this.holdState.tealiumUtil.tealiumHooks[TealiumTag.SELECT_HOLD_REDIRECT_OPTION_CLICK_TAG]?.invoke()
    }
}

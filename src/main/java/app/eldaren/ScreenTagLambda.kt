/*
 * Suspend callback that hides the soft keyboard through the context, then fires the options screen
 * analytics hook.
 */
package app.eldaren

import android.content.Context
import app.dallenor.state.DalleNorOptionsState
import app.hold.TealiumTag
import app.support.ContextUtils
import kotlinx.coroutines.CoroutineScope
internal class ScreenTagLambda(private val context: Context, private val holdState: DalleNorOptionsState) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The keyboard is hidden even when no hook is registered for the screen tag.
        ContextUtils.hideKeyboard(this.context)
        this.holdState.tealiumUtil.tealiumHooks[TealiumTag.SELECT_HOLD_OPTION_SCREEN_TAG]?.invoke()
    }
}

/*
 * Suspending screen effect: collects the profile from the context first, then runs the callback
 * registered for SELECT_HOLD_DATE_SCREEN_TAG; with no callback registered the tag step is skipped.
 */
package app.claims.holddate

import android.content.Context
import app.hold.TealiumTag
import app.support.ContextUtils
import app.dallenor.home.DalleNorHomeState

class HoldDateScreenEffect(
    private val context: Context,
    private val viewModel: DalleNorHomeState,
) {
    suspend operator fun invoke() {
        ContextUtils.collectProfile(context)

        val initFunction = viewModel.dalleNorTealiumUtil.tagCallbacks[TealiumTag.SELECT_HOLD_DATE_SCREEN_TAG]
        initFunction?.invoke()
    }
}

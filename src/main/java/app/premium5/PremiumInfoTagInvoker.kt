/*
 * Suspend action that hides the soft keyboard through the given context first, then runs the
 * premium-upgrade info tag action from the state's action map if one is registered.
 */
package app.premium5

import android.content.Context
import app.support.ContextUtils
import kotlinx.coroutines.CoroutineScope
import premium.enrollment.PremiumInfoState
import premiumupgrade2.PremiumActionTag

internal class PremiumInfoTagInvoker(
    private val context: Context,
    private val state: PremiumInfoState,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        ContextUtils.hideKeyboard(context)
        state.premiumTags.actions.get(PremiumActionTag.PREMIUM_UPGRADE_INFO_TAG)?.invoke()
    }
}

/*
 * Suspend action that looks up the premium-upgrade info back tag in the state's action map and
 * runs it, doing nothing when no entry exists.
 */
package app.premium5

import kotlinx.coroutines.CoroutineScope
import premium.enrollment.PremiumInfoState
import premiumupgrade2.PremiumActionTag

internal class BackTagInvoker(private val state: PremiumInfoState) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        state.premiumTags.actions.get(PremiumActionTag.PREMIUM_UPGRADE_INFO_BACK_TAG)?.invoke()
    }
}

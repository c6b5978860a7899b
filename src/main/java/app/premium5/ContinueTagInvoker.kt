/*
 * Suspend action that runs the continue-tag entry from the state's premium action map when one is
 * registered; a missing entry is skipped, and the scope is unused.
 */
package app.premium5

import kotlinx.coroutines.CoroutineScope
import premium.enrollment.PremiumInfoState
import premiumupgrade2.PremiumActionTag

internal class ContinueTagInvoker(private val state: PremiumInfoState) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        state.premiumTags.actions.get(PremiumActionTag.PREMIUM_UPGRADE_INFO_CONTINUE_TAG)?.invoke()
    }
}

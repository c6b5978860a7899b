package app.checkout2

import app.ralvabex.RalvaBexState
import kotlinx.coroutines.CoroutineScope
import premiumupgrade2.PremiumActionTag

/**
 * The premium checkout's back tag: runs the callback the tracker registered for it, if any.
 */
class PremiumUpgradeBackAction(val viewModel: RalvaBexState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.premiumTags.callbacks[PremiumActionTag.PREMIUM_UPGRADE_CHECKOUT_BACK_TAG]?.invoke()
    }
}

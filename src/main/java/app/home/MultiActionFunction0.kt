/*
 * Zero-argument function class whose kind picks one of four unrelated actions on an untyped owner.
 * Each branch casts owner to the type it needs, so a mismatched pair throws ClassCastException.
 * Suppressing the invisible-member checks lets kind 2 read durationScale from the coroutine
 * context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import androidx.compose.animation.core.durationScale
import app.account3.HomeViewModel
import app.nav.tabs.NavTab
import kotlinx.coroutines.CoroutineScope

// [kind] selects which of the grouped actions runs on [owner].
class MultiActionFunction0(
    private val owner: Any,
    private val kind: Int
) : () -> Any? {
    override operator fun invoke(): Any? =
        when (kind) {
            0 -> {
                val model = owner as HomeViewModel
                // Sends the profile tab label event only when the state equals the Track Tab
                // instance.
                if (model.resetPromoState.value == NavTab.TrackTab.instance) {
                    model.handleEvent(NavTab.HomeTab.ProfileTabLabel)
                }
                Unit
            }
            // Returns the state's current Offset, rebuilt from its packed value.
            1 -> androidx.compose.ui.geometry.Offset(((owner as androidx.compose.runtime.MutableState<*>).value as androidx.compose.ui.geometry.Offset).packedValue)
            2 -> {
                val coroutineScope = owner as CoroutineScope
                coroutineScope.coroutineContext.durationScale
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (owner as androidx.compose.runtime.MutableState<Boolean>).value = false
                Unit
            }
        }
}

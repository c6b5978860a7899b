/*
 * Runs one of four actions chosen by kind, and each kind reads arg as a different type. Kind 0
 * blanks the expiry date in a SavedCardModel state, kind 1 sets a ScreenStateHolder's isVisible to
 * false, kind 2 calls a Boolean callback with true, and any other kind reads a ScrollNode's state
 * value as a Float. Only that last kind returns something other than Unit, and an arg of the wrong
 * type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payment.card

import androidx.compose.foundation.ScrollNode
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import screen.ScreenStateHolder
import androidx.compose.runtime.MutableState
class ClearCardFieldAction(val arg: Any, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val state = arg as MutableState<SavedCardModel>
                // copy keeps every other card field, so only the expiry date is blanked.
                state.value = state.value.copy(
                    expiryDate = "",
                )
                return Unit
            }
            1 -> {
                (arg as ScreenStateHolder).isVisible.value = false
                return Unit
            }
            2 -> {
                (arg as Function1<Boolean, Any?>).invoke(true)
                return Unit
            }
            else -> {
                val state = arg as ScrollNode
                // This Float result is why invoke returns Any rather than Unit.
                return state.state.value.toFloat()
            }
        }
    }
}

/*
 * Index 0 forwards typed text to the address state's onTextChanged. Any other index sets the
 * selection flag of a saved card held in a MutableState.
 */
package app.address

import app.address2.AddressState
import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel

// Runs one of several captured lambda bodies, chosen by index.
class TextCallbackOrCardUpdater(
    val target: Any,
    val i: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (i) {
        0 -> {
            val state = target as AddressState
            val s = p1 as String
            state.onTextChanged.invoke(s)
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val card = target as MutableState<Any>
            val booleanValue = p1 as Boolean
            // The card is replaced by a copy instead of being changed in place, so readers of the
            // state see a new value. For example, passing true stores a copy with isSelected true
            // and every other field kept.
            card.value = (card.value as SavedCardModel).copy(isSelected = booleanValue)
            Unit
        }
    }
}

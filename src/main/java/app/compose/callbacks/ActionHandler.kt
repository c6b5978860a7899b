package app.compose.callbacks

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * The meaning of target and scope depends on kind: kinds 0 to 2 take a String and a SemanticsPropertyReceiver, any
 * other kind takes a MutableState state and a Boolean.
 */
internal class ActionHandler(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {
        when (kind) {
            0, 1, 2 -> {
                E_2.i(target as String, scope as SemanticsPropertyReceiver)
            }
            else -> {
                val s = target as MutableState<SavedCardModel>
                val b = scope as Boolean
                // Only the default-card flag changes; every other field keeps its current value.
                s.value = s.value.copy(isDefault = b)
            }
        }
    }
}

package app.compose.callbacks

import androidx.compose.runtime.MutableState as u0_2
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
/**
 * The meaning of target and scope depends on kind: kinds 0 to 2 take a String and an I_2, any
 * other kind takes a u0_2 state and a Boolean.
 */
internal class ActionHandler(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {
        when (kind) {
            0, 1, 2 -> {
                E_2.i(target as String, scope as I_2)
            }
            else -> {
                val s = target as u0_2<SavedCardModel>
                val b = scope as Boolean
                // Only the default-card flag changes; every other field keeps its current value.
                s.value = s.value.copy(isDefault = b)
            }
        }
    }
}

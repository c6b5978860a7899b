package app.ui2

import androidx.navigation.PopUpToBuilder
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
// Several small callbacks share this class; kind picks the one that runs.
class PopUpSemanticsCallback(
    private val kind: Int,
) : (Any?) -> Any {
    /**
     * Kind 0 sets inclusive; kinds 1 and others only check the argument's type.
     */
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            (value as PopUpToBuilder).inclusive = true
            Unit
        }
        1 -> {
            value as SemanticsPropertyReceiver
            Unit
        }
        else -> {
            // Any kind above 1 lands here and requires a Boolean.
            value as Boolean
            Unit
        }
    }
}

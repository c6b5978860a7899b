package app.ui2

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import androidx.navigation.PopUpToBuilder
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
// Several small callbacks share this class; kind picks the one that runs.
class PopUpEventCallback(
    private val kind: Int,
) : (Any?) -> Any {
    /**
     * Any kind other than 0 or 1 takes the else branch, so an unexpected kind casts to
     * SemanticsPropertyReceiver and throws on other input.
     */
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            (value as PopUpToBuilder).inclusive = true
            Unit
        }
        1 -> {
            // Only the cast runs; a value of another type throws ClassCastException.
            value as CreateClaimEvent
            Unit
        }
        else -> {
            value as SemanticsPropertyReceiver
            Unit
        }
    }
}

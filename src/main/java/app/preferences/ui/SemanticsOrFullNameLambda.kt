package app.preferences.ui

import claims.details.ui.assertScreenState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

/**
 * Lambda selected by [kind]: 0 applies a semantics tag, 1 applies a semantics text,
 * any other value forwards a full name change to the claim event handler.
 */
class SemanticsOrFullNameLambda(val contentDescription: Any, val kind: Int) : Function1<Any?, Unit> {
    /**
     * The types of contentDescription and value depend on kind, and a mismatch throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        // Any kind other than 0 or 1 expects a claim event handler and a String name.
        if (kind != 0 && kind != 1) {
            @Suppress("UNCHECKED_CAST")
            val handler = contentDescription as ((CreateClaimEvent) -> Unit)
            val fullName = value as String
            handler.invoke(CreateClaimEvent.AddressFullNameChanged(fullName))
        } else if (kind == 1) {
            val name = contentDescription as String
            val node = value as SemanticsPropertyReceiver
            // kind 1 expects a String description and a semantics receiver.
            assertScreenState(node, "\$this\$semantics", node, name, node)
        } else {
            // kind 0 applies the description as a tag.
            val tag = contentDescription as String
            val node = value as SemanticsPropertyReceiver
            SemanticsHelper.i(tag, node)
        }
    }
}

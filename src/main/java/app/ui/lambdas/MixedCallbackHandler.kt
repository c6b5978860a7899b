package app.ui.lambdas

import app.settings.ToggleState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

/**
 * Multi-purpose lambda that changes behavior based on a type code.
 *
 * @param captured The first captured value
 * @param type Which type of callback (0, 1, 2, or 3+)
 */
class MixedCallbackHandler(
    val captured: Any,
    val type: Int
) : (Any?) -> Any? {

    /**
     * The type code is fixed at construction, so one instance always takes the same branch. Any
     * value other than 0, 1 or 2 falls through to the text-field handler.
     */
    override fun invoke(value: Any?): Any {
        return when (type) {
            0 -> handleToggle(value)
            1 -> handleFocusChange(value)
            2 -> handleAddressUpdate(value)
            else -> handleTextFieldChange(value)
        }
    }

    /**
     * Handles toggle state changes.
     * Captured is a ToggleState object.
     */
    private fun handleToggle(newValue: Any?): Any {
        // The casts throw ClassCastException when the captured value or argument does not match
        // the branch picked by type.
        val toggleState = captured as ToggleState
        val alternateField = toggleState.loading
        val checked = newValue as Boolean
        // The branch depends only on the current toggleChecked value. The checked argument is cast
        // but not used, so a caller's value cannot force a state.
        val currentState = toggleState.toggleChecked.value as Boolean

        // A true state turns toggleValue off. A false state turns it on and also clears loading,
        // so loading is only reset when switching on.
        if (currentState) {
            toggleState.toggleValue.value = false
        } else {
            toggleState.toggleValue.value = true
            alternateField.value = false
        }
        return Unit
    }

    /**
     * Handles focus state changes.
     * Captured is the focus node.
     */
    private fun handleFocusChange(event: Any?): Any {
        val focusNode = captured as androidx.compose.ui.focus.FocusManager
        val focusEvent = event as androidx.compose.ui.geometry.Offset
        // The focus event is cast but never read; every focus change calls u(false) on the
        // captured node.
        focusNode.clearFocus(false)
        return Unit
    }

    /**
     * Handles address text field updates.
     * Captured is a callback function.
     */
    private fun handleAddressUpdate(value: Any?): Any {
        // The cast is unchecked because of generic erasure. A callback with the wrong parameter
        // type fails only inside invoke, not here.
        val updateCallback = captured as (Any?) -> Any?
        val newAddress = value as String

        // Every value, including an empty string, is forwarded as an AddressOtherInfoChanged
        // event; nothing is filtered or trimmed.
        updateCallback.invoke(CreateClaimEvent.AddressOtherInfoChanged(newAddress))
        return Unit
    }

    /**
     * Applies a substituted text to the captured text node and invalidates it.
     * Captured is the text modifier node.
     */
    private fun handleTextFieldChange(newText: Any?): Any {
        val textNode = captured as androidx.compose.foundation.text.modifiers.b_2
        val text = newText as androidx.compose.ui.text.AnnotatedString

        // A null r means no substitution state exists yet. The else branch creates it, and later
        // calls update it in place.
        val currentState = textNode.r

        if (currentState != null) {
            // An unchanged text skips the field update but still reaches the invalidation calls
            // below.
            if (text != currentState.b) {
                // Update the text
                currentState.b = text

                // Update layout if currentState.d exists
                val layout = currentState.d
                // The cached layout is rebuilt from the node's current settings with an empty list
                // in slot g, so it matches a freshly built paragraph.
                if (layout != null) {
                    layout.a = text
                    layout.f(textNode.b)
                    layout.b = textNode.c
                    layout.c = textNode.e
                    layout.d = textNode.f
                    layout.e = textNode.g
                    layout.f = textNode.h
                    layout.g = emptyList()
                    layout.h = textNode.m_2
                    // Shift the cached bits and mark the layout as changed
                    layout.s = layout.s shl 2 or 2L
                    // Clearing these cached results and setting q and p to -1 makes the next
                    // measure recompute them.
                    layout.m = null
                    layout.o = null
                    layout.q = -1
                    layout.p = -1
                    layout.r = null
                }
            }
        } else {
            // Create new text layout state
            val newLayoutState = androidx.compose.foundation.text.modifiers.b_2.a_2(textNode.a, text)
            // The arguments are the same ones copied into an existing layout above, so both paths
            // give an equivalent layout.
            val newParagraph = y0.e_2(
                text,
                textNode.b,
                textNode.c,
                textNode.e,
                textNode.f,
                textNode.g,
                textNode.h,
                emptyList(),
                textNode.m_2
            )
            // The new paragraph takes k from C1() before it is stored, so the first measure sees
            // that value.
            newParagraph.d(textNode.C1().k)
            newLayoutState.d = newParagraph
            textNode.r = newLayoutState
        }

        // These three calls run on both paths, including when the text is unchanged.
        h1.w0_2.a(textNode)
        h1.i_2.f(textNode).`invalidateMeasurements$ui_release`()
        h1.r_2.a(textNode)

        // Returns true on every path, unlike the other branches, which return Unit.
        return true
    }
}

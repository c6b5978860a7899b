/*
 * Packs several unrelated one-argument callbacks into one class. `kind` picks the branch, and
 * `target` is cast to whatever that branch expects. Kinds 0 to 3 forward text or focus input to a
 * screen state or view model. Any other kind rebuilds a text layout from a node's cache.
 */
package app.address

import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Constraints
import app.address2.AddressState
import app.editpassword.CommPrefsSearchViewModel
import app.support.FieldKey
import quatetor.QuateTorState

internal class MultiActionLambda3(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * A `target` or argument of the wrong type for the chosen kind fails with a
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val state = target as AddressState
            val s1 = p1 as String
            state.onStreetOneEntered.invoke(s1)
            Unit
        }
        1 -> {
            val label = target as String
            val scope = p1 as SemanticsPropertyReceiver
            o1.E_2.i(label, scope)
            Unit
        }
        2 -> {
            val vm = target as CommPrefsSearchViewModel
            val focusState = p1 as FocusState
            // The hint is hidden only when focus is lost, while the focus change itself is
            // reported for both gain and loss.
            if (!focusState.isFocused) {
                vm.isHintVisible.value = false
            }
            vm.onTextFieldFocusChanged(FieldKey.NEW_PASSWORD, focusState.isFocused)
            Unit
        }
        3 -> {
            val state = target as QuateTorState
            val s1 = p1 as String
            state.onEmailChange(s1.trim())
            Unit
        }
        else -> {
            // The else branch fills `list` with a layout built from the node's cached text and
            // returns true, or returns false if that cache is incomplete.
            val node = target as TextStringSimpleNode
            val list = p1 as MutableList<TextLayoutResult>
            val cache = node.layoutCache
            val style = node.style
            val overrideColor = node.overrideColor
            // A color override from the node wins over the style's own color; without one the
            // style's own color is kept.
            val s0 = style.copy(color = overrideColor?.invoke()?.takeIf { it != Color.Unspecified } ?: style.color)
            val layoutDirection = cache.intrinsicsLayoutDirection
            // A missing layout direction, density, paragraph, or intrinsics at any step yields
            // null, so nothing is added.
            val m0Layout = if (layoutDirection != null) {
                val density = cache.density
                if (density != null) {
                    val annotatedString = AnnotatedString(cache.text)
                    if (cache.paragraph != null && cache.paragraphIntrinsics != null) {
                        // The previous packed constraints are reused with bits 2 through 32
                        // cleared by the inverted mask.
                        val constraints = Constraints(cache.prevConstraints.value and 0x1fffffffcL.inv())
                        val placeholders = emptyList<AnnotatedString.Range<Placeholder>>()
                        val fontFamilyResolver = cache.fontFamilyResolver
                        // The layout is built from the merged style `s0`, so an override color
                        // appears in the result while the cached size is kept.
                        TextLayoutResult(
                            TextLayoutInput(
                                annotatedString, s0, placeholders, cache.maxLines, cache.softWrap, cache.overflow,
                                density, layoutDirection, fontFamilyResolver, constraints
                            ),
                            MultiParagraph(
                                MultiParagraphIntrinsics(annotatedString, s0, placeholders, density, fontFamilyResolver),
                                constraints, cache.maxLines, cache.overflow
                            ),
                            cache.layoutSize
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
            m0Layout?.let { layoutResult ->
                list.add(layoutResult)
            }
            // The Boolean result tells the caller whether a layout was added.
            m0Layout != null
        }
    }
}

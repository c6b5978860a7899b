/*
 * Handles a one-argument callback whose owner and input types depend on kind. The text branch
 * keeps one substitution per node, with its own paragraph cache. It reuses that cache on later
 * calls, then invalidates the node's semantics, measurement and drawing.
 */
package callbacks

import app.claims2.WelviNixPaymentViewModel
import nodes.invalidateDraw
import nodes.invalidateSemantics
import nodes.requireLayoutNode
import textmodel.StyledText
import textnode.ParagraphCache
import textnode.TextNode

// Kind 0 updates the loading flag; any other kind applies a text substitution to a text node.
class StateUpdateAction(
    val owner: Any,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        return when (kind) {
            0 -> {
                val viewModel = owner as WelviNixPaymentViewModel
                viewModel.isLoadingState.value = input as Boolean
                Unit
            }
            else -> {
                val node = owner as TextNode
                val value = (input as StyledText).text
                val current = node.substitution
                // If the new text equals the current substitution, the cache is left as it is, but
                // the invalidations below still run.
                if (current != null) {
                    if (value != current.substituted) {
                        current.substituted = value
                        val cache = current.layoutCache
                        if (cache != null) {
                            val style = node.style
                            val fontFamilyResolver = node.fontFamilyResolver
                            cache.text = value
                            cache.style = style
                            cache.fontFamilyResolver = fontFamilyResolver
                            cache.overflow = node.overflow
                            cache.softWrap = node.softWrap
                            cache.maxLines = node.maxLines
                            cache.minLines = node.minLines
                            // Shifts the earlier bits left by two and sets the low two bits to
                            // binary 10, so 0b01 becomes 0b0110.
                            cache.packedState = (cache.packedState shl 2) or 2L
                            cache.markDirty()
                        }
                    }
                } else {
                    // The first substitution keeps the node's original text next to the new value.
                    // It builds its cache from the node's current style and line settings.
                    val substitution = TextNode.Substitution(node.text, value)
                    val newCache = ParagraphCache(
                        value,
                        node.style,
                        node.fontFamilyResolver,
                        node.overflow,
                        node.softWrap,
                        node.maxLines,
                        node.minLines
                    )
                    // Density is copied from the node's main layout cache so the substitute text
                    // is measured at the same scale.
                    newCache.setDensity(node.getLayoutCache().density)
                    substitution.layoutCache = newCache
                    node.substitution = substitution
                }
                // Invalidation runs on every text-branch call, which then returns true.
                node.invalidateSemantics()
                node.requireLayoutNode().`invalidateMeasurements$ui_release`()
                node.invalidateDraw()
                true
            }
        }
    }
}

/*
 * Rebuilds link text styles from saved state, with visibility errors suppressed so the code can
 * reach Compose's internal span style saver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.text

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles

// Kind 0 takes a Boolean and does nothing; any other kind rebuilds a TextLinkStyles from four saved entries.
internal class CardStateRestorer(private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                p1 as Boolean
                Unit
            }
            else -> {
                // The list needs at least four entries, one per style, or indexing throws.
                val saved = p1 as List<*>
                val saver = androidx.compose.ui.text.SpanStyleSaver
                val first = saved[0]
                // A saved entry of false or null restores to no style; for example, [x, null,
                // false, y] gives only the first and fourth styles.
                val stateA = if (first == false || first == null) null else saver.restore(first) as SpanStyle?
                val second = saved[1]
                val stateB = if (second == false || second == null) null else saver.restore(second) as SpanStyle?
                val third = saved[2]
                val stateC = if (third == false || third == null) null else saver.restore(third) as SpanStyle?
                val fourth = saved[3]
                val stateD = if (fourth == false || fourth == null) null else saver.restore(fourth) as SpanStyle?
                TextLinkStyles(stateA, stateB, stateC, stateD)
            }
        }
}

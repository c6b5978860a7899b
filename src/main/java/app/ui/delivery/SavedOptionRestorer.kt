/*
 * Provides three one-argument functions selected by kind. Kinds 0 and 1 apply semantics to a
 * receiver and return Unit. Any other kind rebuilds a LinkAnnotation.Url from a saved list. The
 * file-level suppression allows references to declarations the compiler would otherwise treat as
 * not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.delivery

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLinkStylesSaver
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles

class SavedOptionRestorer(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as SemanticsPropertyReceiver
                E_2.i("", scope)
                return Unit
            }

            1 -> {
                val scope = p1 as SemanticsPropertyReceiver
                E_2.d(scope)
                return Unit
            }

            else -> {
                val list = p1 as List<*>
                // The list must hold at least two entries, with the URL first. A missing entry or
                // a null URL throws.
                val url = (list[0] as String?)!!
                val savedStyles = list[1]
                val saver = TextLinkStylesSaver
                // A saved value of false or null means no styles were stored
                val styles =
                    if (savedStyles == false || savedStyles == null) null else saver.restore(savedStyles) as TextLinkStyles?
                return LinkAnnotation.Url(url, styles)
            }
        }
    }
}

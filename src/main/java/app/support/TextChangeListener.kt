/*
 * Link click listener that forwards the owner's current text to the callback.
 */
package app.support

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class TextChangeListener(
    private val callback: (String) -> Unit,
    private val owner: TextPart
) : LinkInteractionListener {

    override fun onClick(it: LinkAnnotation) {
        // The text is read at click time, so later changes to owner.text are seen. The clicked
        // annotation is ignored.
        val updated = owner.text
        callback(updated)
    }
}

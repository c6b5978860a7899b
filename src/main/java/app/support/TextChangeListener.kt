package app.support

import androidx.compose.ui.text.LinkAnnotation as j_2
import androidx.compose.ui.text.LinkInteractionListener as k_2

class TextChangeListener(
    private val callback: (String) -> Unit,
    private val owner: TextPart
) : k_2 {

    override fun onClick(it: j_2) {
        // Reads the owner's current text on each change rather than anything carried by the event.
        val updated = owner.text
        callback(updated)
    }
}

package app.support

import q1.j_2
import q1.k_2

class TextChangeListener(
    private val callback: (String) -> Unit,
    private val owner: TextPart
) : k_2 {

    override fun a(it: j_2) {
        // Reads the owner's current text on each change rather than anything carried by the event.
        val updated = owner.text
        callback(updated)
    }
}

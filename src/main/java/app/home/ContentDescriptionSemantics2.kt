/*
 * Wraps one content description as a semantics block that passes it and the receiver on to E_2.i.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

private class ContentDescriptionSemantics2(private val contentDescription: String) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        E_2.i(contentDescription, semantics)
    }
}

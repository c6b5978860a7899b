/*
 * Casts the receiver to SemanticsPropertyReceiver and calls E_2.i with the tag, whatever the kind.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

fun TestTagSemantics2(tag: String, receiver: Any, kind: Int) = when (kind) {
    0 -> E_2.i(tag, receiver as SemanticsPropertyReceiver)
    else -> E_2.i(tag, receiver as SemanticsPropertyReceiver)
}

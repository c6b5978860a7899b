/*
 * Only casts its argument: to SemanticsPropertyReceiver for kind 0, otherwise to Boolean. A
 * mismatch throws ClassCastException.
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class EmptySemanticsLambda(private val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> p1 as SemanticsPropertyReceiver
            else -> p1 as Boolean
        }
    }
}

package app.address2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsCallback(val mode: Int) : (Any) -> Unit {
    override fun invoke(p0: Any) {
        // Modes 1 and 2 both accept a SemanticsPropertyReceiver; modes 3 and above a Boolean.
        when (mode) { 0 -> p0 as String; 1 -> p0 as SemanticsPropertyReceiver; 2 -> p0 as SemanticsPropertyReceiver; 3 -> p0 as Boolean; else -> p0 as Boolean }
    }
}

package app.address2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
class SemanticsCallback(val mode: Int) : (Any) -> Unit {
    override fun invoke(p0: Any) {
        // Modes 1 and 2 both accept a SemanticsScope; modes 3 and above a Boolean.
        when (mode) { 0 -> p0 as String; 1 -> p0 as SemanticsScope; 2 -> p0 as SemanticsScope; 3 -> p0 as Boolean; else -> p0 as Boolean }
    }
}

/*
 * Maps one value by kind. Kind 0 marks a heading, kinds 1 and 2 check the argument's type, and
 * other kinds rebuild a TextRange from a list of two Ints.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.TextRange

class SemanticsMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as SemanticsPropertyReceiver).heading()
            1 -> p1 as Long
            2 -> { p1 as String; Unit }
            else -> (p1 as List<Any>).let { TextRange((it[0] as Int?)!!, (it[1] as Int?)!!) }
        }
    }
}

/*
 * Restores a TextIndent when variant is 1, from a saved list whose first two elements are the
 * first-line and rest-line TextUnit values; variant 0 and any other value return Unit. The
 * suppression lets this file reach the non-public TextUnit saver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

class SwitchLambda2(val variant: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> return Unit
            1 -> {
                p1 as List<Any>
                // Restores both indents with the saved TextUnit restorer
                val restore: (Any) -> Any? = TextUnit.Saver::restore
                val first: Any? = p1[0]
                // A null element fails here with a NullPointerException.
                val firstLine = (if (first != null) restore.invoke(first) as TextUnit? else null)!!
                val second: Any? = p1[1]
                val restLine = (if (second != null) restore.invoke(second) as TextUnit? else null)!!
                return TextIndent(firstLine, restLine)
            }
            else -> return Unit
        }
    }
}

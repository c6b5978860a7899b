/*
 * Type 0 marks a semantics node as a heading and returns Unit. Any other type builds a command
 * that deletes forward to the next word offset, or returns null when there is none.
 */
package app.grid

import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand

class SelectionFunction(val type: Int) : Function1<Any?, Any?> {
  override operator fun invoke(arg: Any?): Any? {
    return when (type) {
      0 -> {
        (arg as SemanticsPropertyReceiver).heading()
        Unit
      }
      else -> {
        val preparedSelection = arg as TextFieldPreparedSelection
        // Example: with selection end 5 and next word offset 9, the command deletes 0 characters
        // before the cursor and 4 after it.
        val offset = preparedSelection.getNextWordOffset()
        if (offset != null) {
          // Delete from the cursor up to the found offset
          DeleteSurroundingTextCommand(0, offset - preparedSelection.selection.end)
        } else {
          null
        }
      }
    }
  }
}

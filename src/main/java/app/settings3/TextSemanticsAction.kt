/*
 * Passes the text to SemanticsHelper.i for the given receiver. Every actionType value, including
 * values other than 1 and 2, takes this same path, so actionType never changes the result.
 */
package app.settings3

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class TextSemanticsAction(val text: String, val actionType: Int) : (SemanticsPropertyReceiver) -> Unit
{
  override fun invoke(target: SemanticsPropertyReceiver)
  {
    when (actionType)
    {
      1 ->
      {
        SemanticsHelper.i(text, target)
      }
      2 ->
      {
        SemanticsHelper.i(text, target)
      }
      else ->
      {
        SemanticsHelper.i(text, target)
      }
    }
  }
}

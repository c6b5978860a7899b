package app.settings3

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Every actionType value applies the same text, so the number only selects an identical branch.
 */
class TextSemanticsAction(val text: String, val actionType: Int) : (SemanticsScope) -> Unit
{
  override fun invoke(target: SemanticsScope)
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

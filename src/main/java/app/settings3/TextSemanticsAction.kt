package app.settings3

import semantics.SemanticsHelper
import semantics.SemanticsScope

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
        SemanticsHelper.applyText(text, target)
      }
      2 ->
      {
        SemanticsHelper.applyText(text, target)
      }
      else ->
      {
        SemanticsHelper.applyText(text, target)
      }
    }
  }
}

package app.settings3

import app.support.AutomationStrings
import semantics.SemanticsHelper
import semantics.SemanticsHelper2
import semantics.SemanticsScope

/**
 * Mode 2 labels the node with the underscore-joined label and marks it as a heading; other modes
 * apply the label unchanged.
 */
class SemanticsAction(private val label: String, private val mode: Int) : (SemanticsScope) -> Unit
{
  override fun invoke(scope: SemanticsScope)
  {
    when (mode)
    {
      1 -> SemanticsHelper.applyText(label, scope)
      2 ->
      {
        SemanticsHelper.applyText(AutomationStrings.joinWithUnderscore(label), scope)
        SemanticsHelper2.markHeading(scope)
      }
      3 -> SemanticsHelper.applyText(label, scope)
      else -> SemanticsHelper.applyText(label, scope)
    }
  }
}

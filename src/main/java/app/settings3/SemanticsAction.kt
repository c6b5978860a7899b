/*
 * Applies a label to a semantics receiver through SemanticsHelper.i. Mode 2 first joins the label
 * with AutomationStrings.joinWithUnderscore and also calls d on the receiver.
 */
package app.settings3

import app.support.AutomationStrings
import o1.E_2 as SemanticsHelper
import o1.E_2 as SemanticsHelper2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsAction(private val label: String, private val mode: Int) : (SemanticsPropertyReceiver) -> Unit
{
  override fun invoke(scope: SemanticsPropertyReceiver)
  {
    when (mode)
    {
      // Modes 1 and 3 and any other value behave the same and pass the label unchanged.
      1 -> SemanticsHelper.i(label, scope)
      2 ->
      {
        SemanticsHelper.i(AutomationStrings.joinWithUnderscore(label), scope)
        SemanticsHelper2.d(scope)
      }
      3 -> SemanticsHelper.i(label, scope)
      else -> SemanticsHelper.i(label, scope)
    }
  }
}

package app.settings3

import androidx.compose.foundation.text.KeyboardActionScope
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Actions 0 and 1 expect a SemanticsPropertyReceiver and String text; any other action expects a
 * KeyboardActionScope and a function to run.
 */
class ActionHandler(private val actionText: Any, private val action: Int) :(Any?) -> Unit
{
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p0: Any?)
  {
    when (action)
    {
      0,1 -> {p0 as SemanticsPropertyReceiver
        SemanticsHelper.i(actionText as String, p0) }
      else -> {p0 as KeyboardActionScope
        (actionText as () -> Unit).invoke()

      }
    }
  }

}

package app.settings3

import claims.details.ui.assertScreenState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Mode 2 describes the node through assertScreenState; every other mode applies the description as
 * plain text.
 */
class ContentDescriptionAction(private val desc: String, private val param: Int) : (SemanticsPropertyReceiver) -> Unit
{
  override fun invoke(scope: SemanticsPropertyReceiver)
  {
    when (param)
    {
      1 -> SemanticsHelper.i(desc, scope)
      2 -> assertScreenState(scope, "\$this\$semantics", scope, desc, scope)
      else -> SemanticsHelper.i(desc, scope)
    }
  }
}

package app.settings3

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Hides the node from accessibility services entirely.
 */
class ClearSemantics : (SemanticsScope) -> Unit
{
  override fun invoke(scope: SemanticsScope)
  {
    SemanticsHelper.e(scope)
  }
}

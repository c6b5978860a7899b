/*
 * Wraps a single call to SemanticsHelper.e so it can be passed as a semantics block.
 */
package app.settings3

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class ClearSemantics : (SemanticsPropertyReceiver) -> Unit
{
  override fun invoke(scope: SemanticsPropertyReceiver)
  {
    SemanticsHelper.e(scope)
  }
}

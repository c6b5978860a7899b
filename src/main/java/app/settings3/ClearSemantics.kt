package app.settings3

import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Hides the node from accessibility services entirely.
 */
class ClearSemantics : (SemanticsScope) -> Unit
{
  override fun invoke(scope: SemanticsScope)
  {
    SemanticsHelper.hideFromAccessibility(scope)
  }
}

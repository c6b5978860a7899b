package app.settings3

import semantics.SemanticsHelper
import semantics.SemanticsScope
import unnamed.SemanticsOutline

/**
 * Mode 2 describes the node through SemanticsOutline; every other mode applies the description as
 * plain text.
 */
class ContentDescriptionAction(private val desc: String, private val param: Int) : (SemanticsScope) -> Unit
{
  override fun invoke(scope: SemanticsScope)
  {
    when (param)
    {
      1 -> SemanticsHelper.applyText(desc, scope)
      2 -> SemanticsOutline.describe(scope, "\$this\$semantics", scope, desc, scope)
      else -> SemanticsHelper.applyText(desc, scope)
    }
  }
}

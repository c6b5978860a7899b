package app.settings3

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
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
      1 -> SemanticsHelper.i(desc, scope)
      2 -> SemanticsOutline.describe(scope, "\$this\$semantics", scope, desc, scope)
      else -> SemanticsHelper.i(desc, scope)
    }
  }
}

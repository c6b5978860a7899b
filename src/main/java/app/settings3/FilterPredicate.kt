package app.settings3

import androidx.compose.material3.SheetValue as k6_2
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Type 0 hides a SemanticsScope and returns Unit; other types cast the argument to k6_2 and return
 * false.
 */
class FilterPredicate(private val type: Int) : (Any?) -> Any
{
  override fun invoke(p1: Any?): Any
  {
    when (type)
    {
      0 ->
      {
        val scope = p1 as SemanticsScope
        SemanticsHelper.e(scope)
        return Unit
      }
      else ->
      {
        p1 as k6_2
        return false
      }
    }
  }

}

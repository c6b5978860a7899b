package app.settings3

import androidx.compose.material3.k6_2
import semantics.SemanticsHelper
import semantics.SemanticsScope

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
        SemanticsHelper.hideFromAccessibility(scope)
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

package app.settings3

import androidx.compose.material3.SheetValue
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Type 0 hides a SemanticsPropertyReceiver and returns Unit; other types cast the argument to SheetValue and return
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
        val scope = p1 as SemanticsPropertyReceiver
        SemanticsHelper.e(scope)
        return Unit
      }
      else ->
      {
        p1 as SheetValue
        return false
      }
    }
  }

}

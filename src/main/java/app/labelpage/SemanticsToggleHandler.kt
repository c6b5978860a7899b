package app.labelpage

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
// kind selects which of the shared handler bodies runs
class SemanticsToggleHandler(
  private val kind: Int
) : Function1<Any?, Unit> {
  /**
   * Kind 0 only casts to Boolean; any other kind configures semantics.
   */
  public override fun invoke(p1: Any?) {
    when (kind) {
      0 -> { p1 as Boolean }
      else -> SemanticsHelper.d(p1 as SemanticsPropertyReceiver)
    }
  }
}

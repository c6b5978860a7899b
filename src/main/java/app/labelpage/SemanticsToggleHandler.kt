package app.labelpage

import semantics.SemanticsHelper
import semantics.SemanticsScope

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
      else -> SemanticsHelper.configure(p1 as SemanticsScope)
    }
  }
}

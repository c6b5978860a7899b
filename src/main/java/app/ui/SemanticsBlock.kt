package app.ui

import o1.F_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
class SemanticsBlock(
  val variant: Int
) : Function1<I_2, Unit> {
  override fun invoke(p0: I_2) {
    when (variant) {
      // Variant 0 adds no semantics; any other value applies F_2.a to the receiver.
      0 -> {}
      else -> {
        F_2.a(p0)
      }
    }
  }
}

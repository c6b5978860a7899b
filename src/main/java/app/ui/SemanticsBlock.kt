package app.ui

import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
class SemanticsBlock(
  val variant: Int
) : Function1<I_2, Unit> {
  override fun invoke(p0: I_2) {
    when (variant) {
      // Variant 0 adds no semantics; any other value sets testTagsAsResourceId on the receiver.
      0 -> {}
      else -> {
        p0.testTagsAsResourceId = true
      }
    }
  }
}

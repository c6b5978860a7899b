package app.ui

import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsBlock(
  val variant: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(p0: SemanticsPropertyReceiver) {
    when (variant) {
      // Variant 0 adds no semantics; any other value sets testTagsAsResourceId on the receiver.
      0 -> {}
      else -> {
        p0.testTagsAsResourceId = true
      }
    }
  }
}

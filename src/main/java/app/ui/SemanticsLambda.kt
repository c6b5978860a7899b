/*
 * Semantics block that passes testTag and the receiver to E_2.i; both variant branches make the
 * same call.
 */
package app.ui

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsLambda(
  val testTag: String,
  val variant: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(p0: SemanticsPropertyReceiver) {
    when (variant) {
      0 -> {
        E_2.i(testTag, p0)
      }
      else -> {
        E_2.i(testTag, p0)
      }
    }
  }
}

/*
 * Kind 0 casts the argument to a cancel request and kind 1 casts it to a semantics receiver,
 * discarding it in both cases; other kinds pass the receiver to SemanticsHelper.i.
 */
package app.labelpage

import com.galberio.mobile.android.payment.shipping.label.data.CancelShipmentRequest
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
// kind selects which of the shared handler bodies runs
class LabelPageActionHandler(
  private val kind: Int
) : Function1<Any?, Unit> {
  public override fun invoke(p1: Any?) {
    when (kind) {
      0 -> { p1 as CancelShipmentRequest }
      1 -> { p1 as SemanticsPropertyReceiver }
      else -> SemanticsHelper.i("", p1 as SemanticsPropertyReceiver)
    }
  }
}

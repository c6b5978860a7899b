/*
 * Semantics block whose every mode passes the stored string together with the receiver to E_2.i.
 */
package app.ui.callbacks2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class TestTagSemantics(private val value: String, private val mode: Int) :
    Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
    when (mode) {
      0 -> E_2.i(value, `$this$semantics`)
      else -> E_2.i(value, `$this$semantics`)
    }
  }
}

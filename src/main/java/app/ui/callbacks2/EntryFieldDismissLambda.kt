/*
 * Mode 0 hands the captured string and the semantics receiver to E_2.i; any other mode dismisses
 * the captured EntryFieldViewModel's keyboard.
 */
package app.ui.callbacks2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import o1.E_2

class EntryFieldDismissLambda(private val `$this`: Any?, private val mode: Int) :
    Function1<Any?, Unit> {
  override fun invoke(it: Any?) {
    when (mode) {
      0 -> E_2.i(`$this` as String, it as SemanticsPropertyReceiver)
      else -> (`$this` as EntryFieldViewModel).dismissKeyboard()
    }
  }
}

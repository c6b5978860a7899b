package app.ui.callbacks2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.auth2.AuthRepository
import app.auth2.ClaimBlockAltLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import o1.E_2
import app.support.AutomationStrings

/**
 * Callback shared by several call sites and selected by [mode]: modes 0 and 1 apply the captured
 * text to the semantics node, any other mode launches the repository work on the IO dispatcher.
 */
class SemanticsLambda(private val `$this`: Any?, private val mode: Int) : Function1<Any?, Unit> {
  override fun invoke(it: Any?) {
    when (mode) {
      0 -> E_2.i(`$this` as String, it as SemanticsPropertyReceiver)
      // Mode 1 passes the text through AutomationStrings.joinWithUnderscore first instead of
      // applying it directly.
      1 -> E_2.i(AutomationStrings.joinWithUnderscore(*arrayOf(`$this` as String)), it as SemanticsPropertyReceiver)
      else -> {
        // Any mode other than 0 or 1 expects an AuthRepository and a callback; wrong types throw
        // ClassCastException.
        val repository = `$this` as AuthRepository
        val callback = it as Function1<*, *>
        // A new scope is made per call, so the launched work is not cancelled with any caller's
        // lifecycle.
        CoroutineScope(Dispatchers.IO).launch(block = ClaimBlockAltLambda(repository, callback, null))
      }
    }
  }
}

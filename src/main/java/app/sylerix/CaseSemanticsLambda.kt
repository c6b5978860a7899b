/*
 * Single-argument function object whose branch is picked by variant: 0, 1 and 3 pass the captured
 * string and the receiver to SemanticsHelper.i and return Unit, 2 returns whatever
 * applyBannerSemantics returns, and any other value stores the argument list into the captured
 * state.
 */
package app.sylerix

import com.galberio.mobile.android.util.adobetarget.applyBannerSemantics
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.runtime.MutableState
/**
 * captured must match the chosen variant: a String for 0 to 3, a MutableState for the rest; any
 * other pairing throws ClassCastException.
 */
class CaseSemanticsLambda(val captured: Any?, val variant: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                SemanticsHelper.i(captured as String, arg as SemanticsPropertyReceiver)
                return Unit
            }
            1 -> {
                SemanticsHelper.i(captured as String, arg as SemanticsPropertyReceiver)
                return Unit
            }
            2 -> return applyBannerSemantics(captured as String, arg as SemanticsPropertyReceiver)
            3 -> {
                SemanticsHelper.i(captured as String, arg as SemanticsPropertyReceiver)
                return Unit
            }
            else -> {
                // A null state is ignored, while a null argument sets the state's value to null.
                val listState = captured as MutableState<Any?>?
                val list = arg as List<*>?
                if (listState != null) {
                    listState.value = list
                }
                return Unit
            }
        }
    }
}

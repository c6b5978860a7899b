/*
 * Applies one of two callback shapes by kind. Kinds 0 and 1 pass the String target and a
 * SemanticsPropertyReceiver to SemanticsHelper.i. Any other kind runs the target as a no-argument
 * function.
 */
package Hi

import kotlinx.coroutines.DisposableHandle
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsActionCallback(
    private val target: Any,
    private val kind: Int,
) : Function1<Any, Unit> {

    override fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val text =(target as String)
                val scope2 = scope as SemanticsPropertyReceiver
                SemanticsHelper.i(text, scope2)
                return
            }
            1 -> {
                val text = (target as String)
                val scope2 = scope as SemanticsPropertyReceiver
                SemanticsHelper.i(text, scope2)
                return
            }
            else -> {
                val callback =(target as Function0<Unit>)
                // A scope that is not a DisposableHandle makes this cast throw, so the callback
                // never runs.
                val handle = scope as DisposableHandle
                callback.invoke()
            }
        }
    }
}

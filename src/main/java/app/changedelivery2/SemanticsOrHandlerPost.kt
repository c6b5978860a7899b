/*
 * Callback whose behaviour depends on kind. Kinds 0 and 1 both hand the target string and the
 * semantics receiver to SemanticsHelper.i. Any other kind runs a no-argument function on the
 * thread of the holder's view, and the function's return value is discarded.
 */
package app.changedelivery2

import android.os.Looper
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import views.RequestBuilderHolder

class SemanticsOrHandlerPost(
    private val target: Any,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                val desc = target as String
                SemanticsHelper.i(desc, it as SemanticsPropertyReceiver)
            }
            1 -> {
                val error = target as String
                SemanticsHelper.i(error, it as SemanticsPropertyReceiver)
            }
            else -> {
                val holder = target as RequestBuilderHolder
                val function = it as Function0<*>
                val view = holder.view
                val looper = view.handler?.looper ?: Looper.getMainLooper()
                // Runs inline on the view's own looper; otherwise posts. A view with no handler
                // is treated as belonging to the main looper.
                if (looper == Looper.myLooper()) {
                    function.invoke()
                } else {
                    // When the function is posted, invoke returns before it runs, so its effects
                    // are not visible to the caller right away.
                    view.handler?.post {
                        function.invoke()
                    }
                }
            }
        }
    }
}

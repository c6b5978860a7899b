/*
 * Dispatches one shared callback by mode. Modes 0 to 5 treat payload as a String and pass it with
 * the semantics receiver p1 to SemanticsHelper.i, returning whatever that call returns. Any other
 * mode treats payload as a no-argument click action and p1 as a touch event, and returns a
 * Boolean. The casts are not checked against the mode, so the caller must pair each mode with
 * matching payload and argument types, or invoke fails with a ClassCastException.
 */
package app.ui.lambdas

import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
internal class ClearTextAction(
    val payload: Any,
    val mode: Int,
) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        return when (mode) {
            0 -> {
                SemanticsHelper.i(
                    payload as String,
                    p1 as SemanticsPropertyReceiver
                )
            }

            1 -> {
                SemanticsHelper.i(
                    payload as String,
                    p1 as SemanticsPropertyReceiver
                )
            }

            2 -> {
                SemanticsHelper.i(
                    payload as String,
                    p1 as SemanticsPropertyReceiver
                )
            }

            3 -> {
                SemanticsHelper.i(
                    payload as String,
                    p1 as SemanticsPropertyReceiver
                )
            }

            4 -> {
                SemanticsHelper.i(
                    payload as String,
                    p1 as SemanticsPropertyReceiver
                )
            }

            5 -> {
                SemanticsHelper.i(
                    payload as String,
                    p1 as SemanticsPropertyReceiver
                )
            }

            else -> {
                val onClick = payload as () -> Unit
                val event = p1 as MotionEvent
                // On ACTION_DOWN the click runs and the event is left unconsumed
                if (event.action == 0) {
                    onClick.invoke()
                    false
                } else {
                    // Every other action, such as ACTION_UP (1) or ACTION_MOVE (2), returns true
                    // and skips onClick, so the click runs only on the initial press.
                    true
                }
            }
        }
    }
}

/*
 * Dispatches on kind when invoked with one argument: kind 0 hands a semantics receiver to
 * o1.E_2.d, kind 1 sets navigation options to pop up to the home screen, and other kinds only cast
 * the argument to Boolean.
 */
package app.lorlelio

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui2.ClaimEventLambda
import com.galberio.mobile.android.navigation.destination.HomeDestination

class ActionHandler(private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                o1.E_2.d(arg as SemanticsPropertyReceiver)
            }
            1 -> {
                val navOptions = arg as androidx.navigation.NavOptionsBuilder
                val screen = HomeDestination.HomeScreen()
                // The pop-up options builder is passed as the receiver to ClaimEventLambda(0).
                navOptions.popUpTo(screen) { ClaimEventLambda(0).invoke(this) }
            }
            else -> {
                arg as Boolean
            }
        }
    }
}

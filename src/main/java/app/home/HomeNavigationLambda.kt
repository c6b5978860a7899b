/*
 * Acts as a one-argument function whose variant picks its result: the constant false, or a
 * navigation-options step that pops back to the home screen.
 */
package app.home

import app.checkout3.MultiActionCallback
import com.galberio.mobile.android.navigation.destination.HomeDestination

class HomeNavigationLambda(val variant: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (variant) {
            // Always answers false.
            0 -> false
            else -> {
                // Any variant except 0 needs a NavOptionsBuilder argument, or this cast throws
                // ClassCastException.
                val builder = value as androidx.navigation.NavOptionsBuilder
                val screen = HomeDestination.HomeScreen()
                builder.popUpTo(screen, MultiActionCallback(1))
                Unit
            }
        }
    }
}

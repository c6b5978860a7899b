/*
 * Adapts two callbacks to one function; every kind other than 0 treats the argument as navigation
 * options, and both branches return Unit.
 */
package app.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.navigation.destination.HomeDestination

// Shared callback: kind selects semantics or popping back to the home screen.
internal class HomeNavigationAdapter(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
    when (kind) {
        0 -> {
            o1.E_2.d(p1 as SemanticsPropertyReceiver)
            return Unit
        }
        else -> {
            val navigationBuilder = p1 as NavOptionsBuilder
            val homeDestination = HomeDestination.HomeScreen()
            // Pops the back stack to the home screen; inclusive is left at its default, so the
            // home entry itself stays.
            navigationBuilder.popUpTo(homeDestination)
            return Unit
        }
    }
}
}

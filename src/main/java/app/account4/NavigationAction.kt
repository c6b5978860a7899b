package app.account4

import app.di.HomeRoute
import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.navigation.destination.HomeDestination

/**
 * Kind 0 casts its argument to Boolean and does nothing else; any other kind expects a
 * NavOptionsBuilder and navigates home.
 */
class NavigationAction(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            // Ignores the boolean it receives
            0 -> arg as Boolean
            else -> {
                // A non-NavOptionsBuilder argument throws ClassCastException here.
                val navigator = arg as NavOptionsBuilder
                val screen = HomeDestination.HomeScreen()
                navigator.popUpTo(screen, HomeRoute())
            }
        }
    }
}

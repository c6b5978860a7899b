package storelocator

import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.navigation.destination.HomeDestination

/**
 * No-op for callbacks whose Boolean result is not needed.
 */
private val ignoredBooleanCallback: (Boolean) -> Unit =
    { _ -> }

/**
 * Pops back to the home screen and removes it too, so it is not left under the next destination.
 */
private val homeNavBackEntry:(NavOptionsBuilder) -> Unit = {
    it.popUpTo<HomeDestination.HomeScreen> { inclusive = true }
}

/**
 * The two callbacks above under one class; kind picks which. Kind 1 is the navigation options
 * that pop the home screen (homeNavBackEntry), any other kind ignores its Boolean.
 */
class HomeNavigationFunction(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            1 -> homeNavBackEntry(p1 as NavOptionsBuilder)
            else -> ignoredBooleanCallback(p1 as Boolean)
        }
    }
}

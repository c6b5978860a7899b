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

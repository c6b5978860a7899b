/*
 * Handles one argument according to mode, either casting it or adjusting navigation options.
 */
package app.address2

import android.content.Context
import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.navigation.destination.HomeDestination

class ContextOrHomeCallback(val mode: Int) : (Any) -> Unit {
    override fun invoke(p0: Any) {
        // Any nonzero mode, negative included, takes the popUpTo branch.
        when (mode) { 0 -> p0 as Context; else -> (p0 as NavOptionsBuilder).popUpTo(HomeDestination.HomeScreen()) }
    }
}

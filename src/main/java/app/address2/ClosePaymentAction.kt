package app.address2

import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.navigation.destination.HomeDestination

class ClosePaymentAction(val mode: Int) : (Any) -> Unit {
    override fun invoke(p0: Any) {
        // Modes 2 and above pop up to the home screen (not inclusive); lower modes only cast.
        when (mode) { 0 -> p0 as String; 1 -> p0 as Boolean; else -> (p0 as NavOptionsBuilder).popUpTo(HomeDestination.HomeScreen()) }
    }
}

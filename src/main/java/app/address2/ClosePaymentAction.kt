package app.address2

import androidx.navigation.NavOptionsBuilder as NavigationBuilder
import app.label.ui.NavigationCallback
import com.galberio.mobile.android.navigation.destination.HomeDestination

class ClosePaymentAction(val mode: Int) : (Any) -> Unit {
    override fun invoke(p0: Any) {
        // Modes 2 and above navigate home using NavigationCallback(2); lower modes only cast.
        when (mode) { 0 -> p0 as String; 1 -> p0 as Boolean; else -> (p0 as NavigationBuilder).navigate(NavigationCallback(2), HomeDestination.HomeScreen()) }
    }
}

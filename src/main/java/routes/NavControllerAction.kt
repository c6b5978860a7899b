package routes

import androidx.navigation.NavController

/** The postal details screen's back (its bar's arrow and the system back): to the screen it was opened from. */
class NavControllerAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}

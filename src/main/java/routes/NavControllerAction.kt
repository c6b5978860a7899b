package routes

import androidx.navigation.NavController

/** The back arrow of the postal details screen's bar: back to the screen it was opened from. */
class NavControllerAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}

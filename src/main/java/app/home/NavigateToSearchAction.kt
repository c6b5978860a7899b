/*
 * Wraps one navigation step, sending the given NavController to HomeDestination.SearchScreen when
 * invoked.
 */
package app.home

import com.galberio.mobile.android.navigation.destination.HomeDestination
import androidx.navigation.NavController
class NavigateToSearchAction(private val navigator: NavController) {
    suspend operator fun invoke() {
        // Open the search screen.
        navigator.navigate(HomeDestination.SearchScreen)
    }
}

package app.home

import com.galberio.mobile.android.navigation.destination.HomeDestination
import navigation.NavController

class NavigateToSearchAction(private val navigator: NavController) {
    suspend operator fun invoke() {
        // Open the search screen.
        navigator.navigate(HomeDestination.SearchScreen)
    }
}

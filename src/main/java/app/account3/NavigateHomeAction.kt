/*
 * Waits for the navigator job to finish, then navigates to the home screen and tells the view
 * model navigation happened.
 */
package app.account3

import androidx.navigation.NavHostController
import com.galberio.mobile.android.navigation.destination.HomeDestination
import kotlinx.coroutines.Job

class NavigateHomeAction(
    val navigator: Job,
    val navController: NavHostController,
    val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        navigator.join()
        navController.navigate(
            HomeDestination.HomeScreen()
        )
        viewModel.onNavigatedHome()
    }
}

/*
 * Acts as a click handler: when the profile prompt is enabled and primary data isn't loaded yet,
 * it updates the view model's bottom-nav state; otherwise it opens the create-profile screen.
 */
package app.home

import androidx.navigation.NavController
import app.account3.HomeViewModel
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination

class LoginOrProfileClick(val target: HomeViewModel, val target2: NavController) : () -> Unit {
    override fun invoke() {
        val viewModel: HomeViewModel = target
        if (viewModel.isProfilePromptEnabled.value && !viewModel.isPrimaryDataLoaded.value) {
            viewModel.bottomNavItemStateCopy(true)
        } else {
            target2.navigate(LoginAndSignUpDestination.CreateProfileScreen(true))
        }
    }
}

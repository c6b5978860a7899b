/*
 * Renders the healthcare packages entry of a lazy home list by handing the home state's packages,
 * the view model's user data and the navigator to HealthcareHomeContent.
 */
package app.home.launchpad

import app.healthcare.tracking.HealthcareHomeContent
import app.account3.HomeViewModel
import com.galberio.mobile.android.tracking.home.model.HomeState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class HealthcarePackagesItem(
    private val homeState: HomeState,
    private val viewModel: HomeViewModel,
    private val navigator: NavController,
) {
    @Composable
    operator fun invoke(
        p1: LazyItemScope,
    ) {
        // The navigator must be a NavHostController at runtime, or the cast below throws
        // ClassCastException; user data is read from userDataCopy each time this composes.
        HealthcareHomeContent(
            homeState.healthcarePackages,
            viewModel.userDataCopy.value,
            navigator as androidx.navigation.NavHostController,
        )
    }
}

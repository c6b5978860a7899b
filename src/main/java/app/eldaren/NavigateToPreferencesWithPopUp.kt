package app.eldaren

import androidx.navigation.NavOptionsBuilder as NavigationBuilder
import com.galberio.mobile.android.navigation.destination.PreferencesDestination

/**
 * Pops up to the user preferences screen, inclusively, via CreateClaimFlowNavigation kind 0.
 */
internal class NavigateToPreferencesWithPopUp : Function1<NavigationBuilder, Unit> {
    override fun invoke(navigationBuilder: NavigationBuilder) {
        val localScreen = PreferencesDestination.UserPreferencesScreen
        navigationBuilder.popUpTo(localScreen, CreateClaimFlowNavigation(0))
    }
}

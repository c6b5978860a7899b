package app.eldaren

import W2.NavigationBuilder
import com.galberio.mobile.android.navigation.destination.PreferencesDestination

/**
 * Pops up to the user preferences screen, inclusively, via CreateClaimFlowNavigation kind 0.
 */
internal class NavigateToPreferencesWithPopUp : Function1<NavigationBuilder, Unit> {
    override fun invoke(navigationBuilder: NavigationBuilder) {
        val localScreen = PreferencesDestination.UserPreferencesScreen
        navigationBuilder.popUpTo(CreateClaimFlowNavigation(0), localScreen)
    }
}

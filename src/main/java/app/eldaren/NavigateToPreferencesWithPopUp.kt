/*
 * Navigation options block that pops up to the user preferences screen. It uses
 * CreateClaimFlowNavigation kind 0, which only sets inclusive to true.
 */
package app.eldaren

import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.navigation.destination.PreferencesDestination

internal class NavigateToPreferencesWithPopUp : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigationBuilder: NavOptionsBuilder) {
        val localScreen = PreferencesDestination.UserPreferencesScreen
        navigationBuilder.popUpTo(localScreen, CreateClaimFlowNavigation(0))
    }
}

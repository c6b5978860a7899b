package app.eldaren

import androidx.navigation.NavOptionsBuilder as NavigationBuilder
import com.galberio.mobile.android.navigation.destination.PreferencesDestination

/**
 * Navigates to user preferences, popping up to it inclusively through PopUpToInclusive.
 */
internal class NavigateToPreferences : Function1<NavigationBuilder, Unit> {
    override fun invoke(navigationBuilder: NavigationBuilder) {
        val localScreen = PreferencesDestination.UserPreferencesScreen
        navigationBuilder.popUpTo(localScreen, PopUpToInclusive())
    }
}

/*
 * Navigation options block that pops back up to the user preferences screen, inclusively through
 * PopUpToInclusive, before the next navigation.
 */
package app.eldaren

import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.navigation.destination.PreferencesDestination

internal class NavigateToPreferences : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigationBuilder: NavOptionsBuilder) {
        val localScreen = PreferencesDestination.UserPreferencesScreen
        navigationBuilder.popUpTo(localScreen, PopUpToInclusive())
    }
}

/*
 * Navigation options that pop the back stack up to the profile screen, configuring the pop through
 * IdentityOrPopUpTo(1).
 */
package app.signup3

import androidx.navigation.NavOptionsBuilder
import app.filters.IdentityOrPopUpTo
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination

class ProfileNavigator : (NavOptionsBuilder) -> Unit {
    override fun invoke(navGraph: NavOptionsBuilder) {
        navGraph.popUpTo(PersonalInfoDestination.ProfileScreen) { IdentityOrPopUpTo(1)(this) }
    }
}

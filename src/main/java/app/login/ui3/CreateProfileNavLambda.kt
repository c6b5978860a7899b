/*
 * Builds navigation options: unless the profile step is skipped, it pops the back stack up to and
 * including the create-profile screen. When skipProfile is true, the builder is left untouched.
 */
package app.login.ui3

import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination

class CreateProfileNavLambda(
    val skipProfile: Boolean,
) : Function1<NavOptionsBuilder, Unit> {
    override operator fun invoke(navigationBuilderObject: NavOptionsBuilder) {
        if (!skipProfile) {
            val createProfileScreenDestinationObject = LoginAndSignUpDestination.CreateProfileScreen()
            // The inclusive pop also removes the create-profile entry itself, not only the screens
            // above it.
            navigationBuilderObject.popUpTo(createProfileScreenDestinationObject, PopUpToInclusiveLambda())
        }
    }
}

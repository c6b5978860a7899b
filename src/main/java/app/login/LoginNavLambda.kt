/*
 * Runs one of two navigation actions chosen by kind. Kind 0 marks a popUpTo builder inclusive, and
 * any other kind pops a NavOptionsBuilder up to CreateProfileScreen, configured by
 * ContactAddressNavigationLambda(1).
 */
package app.login

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.ui.delivery.ContactAddressNavigationLambda
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination

class LoginNavLambda(val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // A receiver of the wrong type for the chosen kind fails with ClassCastException.
            0 -> (p1 as PopUpToBuilder).inclusive = true
            else -> (p1 as NavOptionsBuilder)
                .popUpTo(LoginAndSignUpDestination.CreateProfileScreen(), ContactAddressNavigationLambda(1))
        }
    }
}

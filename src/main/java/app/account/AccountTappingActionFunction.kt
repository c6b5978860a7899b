package app.account

import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination

/**
 * Actions on the account screen's entries, one class for several of them; kind picks which. Kind 2
 * is the navigation options of opening the account after a login: the login and sign-up graph is
 * popped, so Back leaves the account instead of returning to the login.
 */
class AccountTappingActionFunction(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            2 -> (p1 as NavOptionsBuilder).popUpTo(LoginAndSignUpDestination.LoginAndSignUpRoute) { inclusive = true }
            else -> Unit
        }
    }
}

package claims.details.ui

import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import address.BillingAddressLambda
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavOptionsBuilder
// kind 0: semantics properties of the status title; otherwise: navigation to profile creation
class ProfileNavigationLambda(private val kind: Int) : (Any?) -> Unit {
    /**
     * One class serves two callers, chosen by kind. Each branch casts arg to its own type, so
     * passing an argument of the wrong type for the chosen kind throws ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val receiver = arg as SemanticsPropertyReceiver
                o1.E_2.d(receiver)
            }
            else -> {
                val navigationBuilder = arg as NavOptionsBuilder
                val screen = LoginAndSignUpDestination.CreateProfileScreen()
                // Pops up to the create-profile screen; BillingAddressLambda(3) makes the pop
                // inclusive.
                navigationBuilder.popUpTo(screen) { BillingAddressLambda(3)(this) }
            }
        }
    }
}

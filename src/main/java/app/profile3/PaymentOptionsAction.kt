/*
 * Acts as a click handler for payment options. It starts ProfileManagePaymentTracker in a
 * coroutine, then either navigates to the payment options screen or opens the manage-payment
 * dialog, depending on the market check.
 */
package app.profile3

import androidx.navigation.NavHostController
import app.support.isSupportedMarket
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaymentOptionsAction(
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val openManagePaymentDialog: () -> Unit,
    private val userDataPreference: UserDataPreference,
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so the navigation or dialog below does not wait for the tracker
        // to finish.
        scope.launch {
            ProfileManagePaymentTracker(userDataPreference)
        }
        // Only one branch runs per call: a supported market navigates, and any other market falls
        // back to the dialog callback.
        if (isSupportedMarket()) {
            navController.navigate(ProfileDestination.PaymentOptionsScreen("[]", "[]", 4, "[]"))
        } else {
            openManagePaymentDialog()
        }
    }
}

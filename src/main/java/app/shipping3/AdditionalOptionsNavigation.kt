/*
 * Opens the additional options screen of the review-and-pay flow when invoked, but only while no
 * package ID option is applied. It reads current values from the shared
 * ReviewAndPayInitialUserState. It starts the package ID click tracking in the given scope, then
 * navigates with JSON snapshots of the package details and the applied options.
 */
package app.shipping3

import app.nav.Logger2
import androidx.navigation.NavHostController
import app.payment.shipping.ReviewAndPayInitialUserState
import app.support.getTruncatedClassName
import app.support.toJson
import com.galberio.mobile.android.navigation.destination.ShipDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AdditionalOptionsNavigation(
        private val state: ReviewAndPayInitialUserState,
        private val coroutineScope: CoroutineScope,
        private val navigator: NavHostController,
) : () -> Unit {

    override operator fun invoke() {
        val packageID = state.appliedOptions.value.isPackageIDApplied()
        if (!packageID) {
            try {
                // The tracking job is launched but not awaited, so navigation follows at once, and
                // exceptions thrown inside that coroutine never reach the catch below.
                coroutineScope.launch {
                    PackageIdClickTracker(state)(this)
                }
                navigator.navigate(
                        ShipDestination.AdditionalOptionsUI(
                                code = 7,
                                shippingDetails = state.shipPackageDetails.value.toJson(),
                                upsAccountNumber = state.account.value.accountNumber.takeIf {
                                    it != null && it.length > 0
                                } ?: state.valroRen.value,
                                appliedOptions = state.appliedOptions.value.toJson(),
                                currentPaymentType = state.selectedPaymentType.value
                        )
                )
            } catch (e: Exception) {
                // A failure while launching or navigating is logged and swallowed, so the user
                // stays on the current screen.
                Logger2.error(e.getTruncatedClassName(), e)
            }
        }
    }
}

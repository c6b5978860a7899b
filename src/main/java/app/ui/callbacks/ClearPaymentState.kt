/*
 * Resets the submitter's payment and review state as a coroutine block: the rate-and-pay state is
 * cleared only on the one-time rate and pay screen, a one-time card is dropped, both progress
 * flags go false, and package details are reloaded from the session.
 */
package app.ui.callbacks

import com.galberio.mobile.android.R
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import kotlinx.coroutines.CoroutineScope
import app.shipping2.SessionManager

class ClearPaymentState(
    val viewModel: WelviNixSubmitter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        if (viewModel.screenTitleRes.value == R.string.str_one_time_rate_and_pay) {
            viewModel.clearRateAndPayState()
        }

        // A one-time card is replaced by an empty payment
        if (viewModel.payment.value.isOneTimeCard) {
            viewModel.setPayment(Payment())
        }
        viewModel.isPaymentInProgress.value = false
        viewModel.isReviewInProgress.value = false

        // With no session or no package details, an empty ShipmentPackageDetails is passed, so
        // updatePackageDetails never receives null here.
        val pkg: ShipmentPackageDetails =
            SessionManager.getInstance().session?.packageDetails ?: ShipmentPackageDetails()

        viewModel.updatePackageDetails(null, pkg)
    }
}

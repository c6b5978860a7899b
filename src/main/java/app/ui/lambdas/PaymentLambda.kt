/*
 * Four semantics lambdas each capture one string at construction. Every invoke passes that same
 * value, together with the receiver, to SemanticsHelper.i. PaymentLambda turns a payment-method
 * response into a Payment.
 */
package app.ui.lambdas

import app.claims2.WelviNixPaymentViewModel
import app.errors.failure
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import com.galberio.mobile.android.payment.checkout.model.Payment

class VehicleTypeLambda(
    private val vehicleType: String
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsHelper.i(vehicleType, scope)
    }
}
class CountryRegionLambda(
    private val region: String
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsHelper.i(region, scope)
    }
}
class DimensionLambda(
    private val dimension: String
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsHelper.i(dimension, scope)
    }
}
class LabelLambda(
    private val label: String
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsHelper.i(label, scope)
    }
}

class PaymentLambda(
    private val viewModel: WelviNixPaymentViewModel
) : (GetPaymentMethodResponse) -> Payment?  {

    /**
     * Neither the response nor the captured view model is read. The result is a default Payment
     * copied with cardType "HPP" and a recurring frequency of "30".
     */
    override fun invoke(response: GetPaymentMethodResponse): Payment? {
        return try {
            Payment().copy(
                cardType = "HPP",
                strRecurringPaymentFrequency = "30"
            )
        } catch (e: Exception) {
            // If building the Payment throws, the exception goes to failure and null is returned,
            // so callers must handle a missing Payment.
            failure(e)
            null
        }
    }
}

package app.fws.ship

import app.claims2.WelviNixPaymentViewModel
import app.events.tracking.trackWelviNix
import com.galberio.mobile.android.util.Resource

/**
 * What follows a successful submit of the checkout, by [kind]: 1, the service upgrade
 * (SubmitUpgradeServiceAction), recorded as the delivery change's completion ("WelviNix_Complete")
 * with the answer's [resource] code, as the other changes' success (DcoSuccessLambda) records it.
 */
class UpgradeResultCallback(
    private val viewModel: WelviNixPaymentViewModel,
    private val resource: Resource<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            val userDataPreference = viewModel.profileState.value.data.userDataPreference
            trackWelviNix(
                viewModel.trackingNumber.orEmpty(),
                viewModel.zipCode,
                userDataPreference?.userName,
                viewModel.deliveryAddressId,
                viewModel.paymentAccountId,
                "WelviNix_Complete",
                resource.responseCode.toString(),
                userDataPreference?.uuid
            )
        }
    }
}

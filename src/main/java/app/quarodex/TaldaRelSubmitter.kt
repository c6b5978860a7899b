/*
 * Turns a TaldaRelDataState into an upgrade charge submission. It starts a user-preference reload,
 * records the notify-me flag, builds a SurePostUpgradeChargeRequest from the enrollment number and
 * delivery address, and launches SubmitChargeRequest. Both jobs run in the view model's own scope,
 * so invoke returns without waiting, and the two may finish in either order.
 */
package app.quarodex

import androidx.lifecycle.viewModelScope

import com.galberio.mobile.android.preferences.taldarel.model.TaldaRelDataState
import com.galberio.mobile.android.preferences.taldarel.model.api.EnrollmentDeliveryAddress
import com.galberio.mobile.android.preferences.taldarel.model.api.EnrollmentInfo
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostUpgradeChargeRequest
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TaldaRelSubmitter(
    private val viewModel: TaldaRelViewModel,
    private val dataState: TaldaRelDataState
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        viewModel.viewModelScope.launch {
            UserPreferenceLoader(viewModel)(this)
        }
        // The trackers read this flag to choose Edit or Add labels.
        viewModel.notifyMeSelectedTypeCode = dataState.notifyMeSelectedTypeCode
        val request = SurePostUpgradeChargeRequest(
            EnrollmentInfo(
                dataState.enrollmentNumber,
                (dataState.deliveryAddress ?: DeliveryAddress()).run {
                    // The arguments are positional, so their order must match the parameters of
                    // EnrollmentDeliveryAddress, and any null field is sent as an empty string.
                    EnrollmentDeliveryAddress(
                        addressLine1 ?: "",
                        state ?: "",
                        country ?: "",
                        city ?: "",
                        postalCode ?: ""
                    )
                }
            )
        )
        viewModel.viewModelScope.launch {
            SubmitChargeRequest(viewModel, request)(this)
        }
    }
}

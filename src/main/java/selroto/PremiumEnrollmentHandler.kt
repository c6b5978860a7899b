/*
 * Builds an enrollment fee request from the view model's communication id and a delivery address,
 * then starts GarriRiaFetchJob with it and the locale.
 */
package selroto

import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.EnrollmentInformation
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.PremiumEnrollmentFeeRequest
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import kotlinx.coroutines.launch
import app.premium.upgrade.GarriRiaFetchJob
import app.premium.upgrade.PremiumUpgradeViewModel

internal class PremiumEnrollmentHandler(private val viewModel: PremiumUpgradeViewModel) : Function2<String, DeliveryAddress, Unit> {
    override fun invoke(locale: String, deliveryAddress: DeliveryAddress) {
        // A null communication id is sent as an empty string; the delivery preference and country
        // code are fixed codes.
        val req = PremiumEnrollmentFeeRequest(
            enrollmentInformation = EnrollmentInformation(
                communicationId = viewModel.communicationId ?: "",
                destAddr = deliveryAddress
            ),
            deliveryPreference = "03",
            countryCode = "01"
        )

        // invoke returns at once, and the job is cancelled when the view model's scope is cleared.
        viewModel.viewModelScope.launch(block = GarriRiaFetchJob(viewModel, req, locale))
    }
}

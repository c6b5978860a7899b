/*
 * Requests the enrollment fee for one customer and body, and passes every emitted Resource to
 * GarriRiaResultCollector, which updates the view model.
 */
package app.premium.upgrade

import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.PremiumEnrollmentFeeRequest

class GarriRiaFetchJob(
    private val viewModel: PremiumUpgradeViewModel,
    private val body: PremiumEnrollmentFeeRequest,
    private val customerId: String
) {
    /**
     * Suspends until the use case's flow completes.
     */
    suspend fun execute() {
        viewModel.premiumEnrollmentFeeUseCase.fetchEnrollmentFee(body = body, customerId = customerId)
            .collect(GarriRiaResultCollector(viewModel = viewModel))
    }
}

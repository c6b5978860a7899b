/*
 * Builds an update-terms request from the enrollment id and collects the use case's flow with
 * UpdateTermsCollector, so the view model's state follows each emitted result.
 */
package app.belnenia

import com.galberio.mobile.android.signup.addaddress.data.model.EnrollmentInformation
import com.galberio.mobile.android.signup.addaddress.data.model.UpdateServiceTermsConditionsRequest

class UpdateTermsLambda(
    private val addressTermsEnrollmentId: String,
    private val viewModel: AddAddressViewModel,
    private val appId: String
) {
    suspend operator fun invoke() {
        val enrollment = EnrollmentInformation(addressTermsEnrollmentId)
        val request = UpdateServiceTermsConditionsRequest(enrollment)
        // collect suspends until the flow completes.
        viewModel.addAddressUseCase.updateServiceTerms(request, appId).collect(
            UpdateTermsCollector(viewModel)
        )
    }
}

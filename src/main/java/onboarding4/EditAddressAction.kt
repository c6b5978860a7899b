/*
 * Sends one enrollments request through the view model's edit-address gateway and hands each
 * emitted result to an EditAddressCollector, which updates the view model's uiState.
 */
package onboarding4

import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest

class EditAddressAction(
    private val viewModel: OnboardingViewModel,
    private val enrollmentsRequest: EnrollmentsRequest,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.editAddressUseCase
            .fetchEditAddress(enrollmentsRequest)
            .collect(EditAddressCollector(viewModel))
    }
}

/*
 * Runs the membership-completion call for one request and hands each emitted result to a
 * CompleteMembershipUpdateCollector, which writes it into the view model; a null member id is sent
 * as an empty string.
 */
package onboarding4

import com.galberio.mobile.android.preferences.completemembershipupdate.model.CompleteMembershipUpdateRequest

class CompleteMembershipUpdateAction(
    private val viewModel: OnboardingViewModel,
    private val request: CompleteMembershipUpdateRequest,
    private val memberId: String?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.completeMembershipUpdateUseCase
            .completeMembership(request, memberId.orEmpty())
            .collect(CompleteMembershipUpdateCollector(viewModel))
    }
}

/*
 * Turns each Resource emitted by the membership-completion flow into a fresh
 * CompleteMembershipState and writes it to the view model's mutableAddressState, which screens
 * read through addressState. Every emission replaces the whole state, so any field a branch does
 * not set falls back to the state's default.
 */
package onboarding4

import com.galberio.mobile.android.preferences.completemembershipupdate.model.CompleteMembershipData
import com.galberio.mobile.android.util.Resource
import enrollment2.CompleteMembershipState
import kotlinx.coroutines.flow.FlowCollector

class CompleteMembershipUpdateCollector(private val viewModel: OnboardingViewModel) :
    FlowCollector<Resource<CompleteMembershipData>> {
    override suspend fun emit(value: Resource<CompleteMembershipData>) {
        when (value) {
            is Resource.Loading -> {
                viewModel.mutableAddressState.value =
                    CompleteMembershipState(isLoading = true)
            }

            is Resource.Success -> {
                viewModel.mutableAddressState.value =
                    CompleteMembershipState(
                        isLoading = false,
                        completeMembershipResponse = value.data
                    )
            }

            is Resource.Error -> {
                // An error still carries whatever data the Resource holds, so the response may be
                // non-null next to the error code.
                viewModel.mutableAddressState.value =
                    CompleteMembershipState(
                        isError = true,
                        isLoading = false,
                        errorCode = value.errorCode,
                        completeMembershipResponse = value.data
                    )
            }
        }
    }
}

/*
 * Maps each resource from the repository's resourceFlow onto the view model. Loading and error
 * become a ReactivateMembershipState in paymentState, and success goes to handleResourceSuccess.
 * run suspends until the flow ends.
 */
package app.account3

import app.home2.ReactivateMembershipState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ObserveResourceFlowCoroutine(private val viewModel: HomeViewModel) {
    suspend fun run() {
        viewModel.repository.resourceFlow().collect(ResourceStateCollector(viewModel))
    }

    class ResourceStateCollector(private val viewModel: HomeViewModel) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            when (value) {
                is Resource.Loading -> {
                    viewModel.paymentState.value = ReactivateMembershipState(13, null, null, false, true)
                }
                is Resource.Error -> {
                    // An error changes paymentState only while isSecondaryDataLoaded is true,
                    // carrying the error's code; otherwise paymentState keeps its last value.
                    if (viewModel.isSecondaryDataLoaded.value) {
                        viewModel.paymentState.value = ReactivateMembershipState(8, null, value.errorCode, true, false)
                    }
                }
                is Resource.Success -> {
                    viewModel.handleResourceSuccess(value)
                }
            }
        }
    }
}

package app.address6

import app.belnenia.AddAddressViewModel
import app.enrollment.state.StartUpState

class HasEnrollmentsCheck(@JvmField val viewModel: AddAddressViewModel) : () -> Any? {

    override fun invoke(): Any? {
        val viewModel = this.viewModel
        // Throws ClassCastException when uiState2 holds anything other than a StartUpState.
        val loginResponse = (viewModel.uiState2.value as StartUpState).loginResponse
        // A null login response or a null enrollments response leaves this null, which counts as
        // not enrolled.
        val hasEnrollments: Boolean? = loginResponse?.getEnrollmentsResponse?.let { !it.isEmpty() }
        // The second flag is always null here, so this check never passes.
        return if (hasEnrollments != true || (null as Boolean?) != true || viewModel.selectedItems.isEmpty()) false else true
    }
}

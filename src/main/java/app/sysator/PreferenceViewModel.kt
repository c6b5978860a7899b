package app.sysator

import kotlinx.coroutines.flow.FlowCollector

class NicknameCollector(
    private val viewModel: PreferenceViewModel
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val state = viewModel.pinValue
        val currentValue = state.value

        // Only a changed value triggers a token request, so repeated emissions of the same value
        // send no duplicate request.
        if (value != currentValue) {
            viewModel.requestTokenForEnrollment(value)
            state.value = value
        }
    }
}

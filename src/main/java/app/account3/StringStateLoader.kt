package app.account3

import flow.FlowUtils

/**
 * Loads the stored string into [HomeViewModel.emailText], or an empty string when none is stored.
 */
class StringStateLoader(private val viewModel: HomeViewModel) {

    suspend fun load() {
        val mutableState = viewModel.emailText
        val flow = viewModel.repository.preferenceStringFlow()
        // Only the first emission is read; a null first value is stored as an empty string, so the
        // state is never null.
        val value = FlowUtils.collectFirst(flow) ?: ""
        mutableState.value = value
    }

}

package app.coroutines2

import com.galberio.mobile.android.profile.userprofile.model.EditEmailRequest

class EditEmailLambda(
    val viewModel: EditEmailViewModel,
    val request: EditEmailRequest,
) {
    /**
     * Sends the email update and routes every emission of the flow through the collector, which
     * writes the validation state.
     */
    suspend operator fun invoke() {
        viewModel.repository.updateEmail(request)
            .collect(EditEmailCollector(viewModel))
    }
}

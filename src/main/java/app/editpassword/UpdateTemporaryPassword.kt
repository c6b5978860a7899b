/*
 * Sends the temporary password in an update request and passes each emitted result to
 * TemporaryPasswordStateCollector, which is built with the same view model.
 */
package app.editpassword

import com.galberio.mobile.android.profile.editpassword.model.UpdateTemporaryPasswordRequest

internal class UpdateTemporaryPassword(
    private val viewModel: CommPrefsSearchViewModel,
    private val temporaryPassword: String
) {

    suspend operator fun invoke() {
        val updateTemporaryPasswordRequest = UpdateTemporaryPasswordRequest(temporaryPassword)
        viewModel.passwordService.updateTemporaryPassword(updateTemporaryPasswordRequest)
            .collect(TemporaryPasswordStateCollector(viewModel))
    }
}

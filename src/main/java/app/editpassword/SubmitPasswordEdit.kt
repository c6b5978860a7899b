/*
 * Runs a password change in two steps. It first fetches the IMS cookie using the current password.
 * It then sends an edit request carrying both passwords and the cookie, and collects the results
 * with EditPwdResponseCollector.
 */
package app.editpassword

import com.galberio.mobile.android.profile.editpassword.model.EditPwdRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class SubmitPasswordEdit(
    private val viewModel: CommPrefsSearchViewModel,
    private val currentPassword: String,
    private val newPassword: String
) {

    suspend operator fun invoke(viewModelScope: CoroutineScope) {
        // The IMS cookie is fetched on the IO dispatcher; without it no edit request is sent.
        val imsCookieResponseModel = viewModelScope.async(Dispatchers.IO) {
            viewModel.getImsCookie(
                viewModel.passwordService,
                currentPassword
            )
        }.await()
        if (imsCookieResponseModel != null) {
            // The cookie value comes from the login status of the response and becomes the last
            // request field.
            val imsCookie = imsCookieResponseModel.loginStatus.imsCookieValue
            val editPasswordRequest = EditPwdRequest(
                "",
                currentPassword,
                newPassword,
                imsCookie
            )
            viewModel.passwordService.editPassword(editPasswordRequest)
                .collect(EditPwdResponseCollector(viewModel, newPassword))
        }
    }
}

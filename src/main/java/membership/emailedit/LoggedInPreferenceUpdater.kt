/*
 * Reads the stored user preference, copies it with login status LoggedInNoMyChoice, and saves it
 * back through the repository.
 */
package membership.emailedit

import com.galberio.mobile.android.login.userlogin.LoginStatus

internal class LoggedInPreferenceUpdater(private val viewModel: EmailEditViewModel) {
    suspend fun update() {
        val current = viewModel.repository.getUserDataPreference()
        val newData = current.copy(loginStatus = LoginStatus.LoggedInNoMyChoice)
        viewModel.repository.saveUserDataPreference(newData)
    }
}

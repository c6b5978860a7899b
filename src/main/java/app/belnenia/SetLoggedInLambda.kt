/*
 * Marks the stored user as logged in by loading the current preference, updating it and saving it
 * back.
 */
package app.belnenia

import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.login.userlogin.LoginStatus

class SetLoggedInLambda(
    private val viewModel: AddAddressViewModel,
    private val accountId: String
) {
    suspend operator fun invoke() {
        val repo: UserPrefsRepositoryImpl = viewModel.sessionRepository
        val existingPrefs = UserPrefsRepositoryImpl.loadUserDataPreference(repo)
        // copy keeps every other stored field, so only the login status and email change.
        val updated = existingPrefs.copy(
            loginStatus = LoginStatus.LoggedInMyChoice,
            email = accountId
        )
        repo.saveUserDataPreference(updated)
    }
}

/*
 * Persists the given UserDataPreference through the view model's repository; invoke() and save()
 * do the same thing.
 */
package app.emailverification

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class PreferenceSaver(
    private val viewModel: EmailVerificationViewModel,
    private val preference: UserDataPreference,
) {
    suspend operator fun invoke() = save()

    suspend fun save() {
        viewModel.repository.saveUserDataPreference(preference)
    }
}

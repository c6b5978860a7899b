/*
 * Saves the given user data preference through the view model's session repository when invoked as
 * a suspend function.
 */
package app.belnenia

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class SavePreferenceLambda(
    private val viewModel: AddAddressViewModel,
    private val preference: UserDataPreference
) {
    suspend operator fun invoke() {
        viewModel.sessionRepository!!.saveUserDataPreference(preference)
    }
}

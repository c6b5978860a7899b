/*
 * Invoking it hands the held UserDataPreference to the owning LoginViewModel's repository for
 * saving, as a suspend call.
 */
package app.login2

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class UserPreferenceSaver(private val owner: LoginViewModel, private val preference: UserDataPreference) {

    suspend operator fun invoke() {
        return owner.repository.saveUserDataPreference(preference)
    }
}

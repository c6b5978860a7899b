/*
 * Invoking it saves the held TempUserData through the owning LoginViewModel's repository,
 * suspending meanwhile.
 */
package app.login2

import com.galberio.mobile.android.login.userlogin.model.TempUserData

class TempUserSaver(private val owner: LoginViewModel, private val userData: TempUserData) {

    suspend operator fun invoke() {
        return owner.repository.saveTempUser(userData)
    }
}

/*
 * Records a "Yes" answer to the exit modal through trackExitModal.
 */
package app.brineren

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class ConfirmYesAction(
    private val preference: UserDataPreference
) {
    fun run() {
        trackExitModal(preference, "Yes")
    }
}

/*
 * Records a "No" answer to the exit modal through trackExitModal.
 */
package app.brineren

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class ConfirmNoAction(
    private val preference: UserDataPreference
) {
    fun run() {
        trackExitModal(preference, "No")
    }
}

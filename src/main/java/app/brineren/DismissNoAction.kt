/*
 * On dismissal, records a "No" exit-modal answer with the same arguments as ConfirmNoAction.
 */
package app.brineren

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class DismissNoAction(
    private val preference: UserDataPreference
) {
    fun run() {
        trackExitModal(
            preference,
            "No"
        )
    }
}

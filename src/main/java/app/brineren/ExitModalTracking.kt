/*
 * Records that the exit modal was shown, through trackScreenView, with unknown-user and
 * preferences names and "ExitModel" as the fourth argument.
 */
package app.brineren

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class ExitModalTracking(
    private val preference: UserDataPreference
) {

    fun run() {
        trackScreenView(
            preference,
            "Driver Instructions: Unknown User - Exit Modal Screen",
            "Driver Instructions: Preferences - Exit Modal Screen",
            "ExitModel"
        )
    }

}

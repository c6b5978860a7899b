/*
 * Records a cancel-button tap through trackScreenView, passing names for the unknown-user and
 * preferences screens and an empty fourth argument.
 */
package app.brineren

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import sysator.SysaTorViewModel

class CancelButtonTracking(
    private val viewModel: SysaTorViewModel
) {
    fun run() {
        val dataPreference = viewModel.userPreferencesState.value as UserDataPreference
        trackScreenView(
            dataPreference,
            "Driver Instructions: Unknown User - Cancel Button",
            "Driver Instructions: Preferences - Cancel Button",
            ""
        )
    }
}

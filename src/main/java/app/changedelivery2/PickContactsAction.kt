/*
 * Starts the add-from-contacts analytics event on the given scope, then tags the current back
 * stack entry and opens the contact picker with the country code.
 */
package app.changedelivery2

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.Destination
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController
class PickContactsAction(
    private val navController: NavController,
    private val preference: UserDataPreference,
    private val scope: CoroutineScope,
    private val countryCode: String
) {
    operator fun invoke() {
        val launcher = AddFromContactsEvent(preference, countryCode)
        CoroutineLauncher.launch(scope) {
            launcher.invoke()
        }
        // This write must come before navigate, since afterwards the current entry would be the
        // picker screen. With no current entry the write is skipped, but navigation still
        // proceeds.
        navController.currentBackStackEntry?.savedStateHandle?.set("typeAheadFrom", 101)
        navController.navigate(
            Destination.PickAddressFromContactScreen(true, countryCode)
        )
    }
}

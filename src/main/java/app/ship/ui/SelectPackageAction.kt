/*
 * Handles choosing a package: it launches package-type analytics on the given scope, hands the
 * chosen item back to the previous screen and pops the back stack.
 */
package app.ship.ui

import androidx.navigation.NavHostController
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.ship.model.PackageItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectPackageAction(
    private val coroutineScope: CoroutineScope,
    private val navController : NavHostController,
    private val packageItem : PackageItem,
    private val userDataPreference: UserDataPreference)
    : () -> Unit {
    override fun invoke() {

        coroutineScope.launch {
            PackageTypeAnalytics(packageItem , userDataPreference)(this)
        }

        // This runs before popping, because afterwards previousBackStackEntry would point at a
        // different entry. If there is no previous entry, nothing is stored.
        navController.previousBackStackEntry?.savedStateHandle?.set("selectedPackageItem", packageItem)
        navController.popBackStack()
    }
}

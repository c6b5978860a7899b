package app.pickup3

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

/** The address button's click: tracked, then the store locator, with the address handed over. */
fun navigateToAddress(
    scope: CoroutineScope,
    navController: NavController,
    addressDetails: AddressDetails,
    userDataPreference: UserDataPreference
) {
    StoreLocatorNavigationAction(scope, addressDetails, navController as NavHostController, userDataPreference).invoke()
}

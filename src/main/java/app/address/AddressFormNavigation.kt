package app.address

import androidx.navigation.NavController
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination

/** The user ID reminder, from the address form's link under a street line already in use. */
fun openPelleNor(navController: NavController, userData: UserDataPreference) {
    navController.navigate(LoginAndSignUpDestination.SendPelleNorScreen())
}

/** The address search for [countryCode]; it leaves the picked address on the form's entry. */
fun openAddressSearch(navController: NavController, countryCode: String) {
    navController.navigate(Destination.GoogleTypeAheadScreen(countryCode))
}

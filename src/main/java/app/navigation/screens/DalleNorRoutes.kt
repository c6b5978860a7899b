package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/** The hold's home in the compiled form that its graph entry calls. */
fun DalleNorHomeScreen(
    changed: Int,
    entry: NavBackStackEntry,
    navController: NavController,
    composer: Composer,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) = DalleNorScreens.DalleNorHomeScreen(changed, entry, navController, composer, showSnackBar)

/** The hold's options in the compiled form that its graph entry calls. */
fun DalleNorOptionsScreen(changed: Int, entry: NavBackStackEntry, navController: NavController, composer: Composer) =
    DalleNorScreens.DalleNorOptionsScreen(changed, entry, navController, composer)

/** The hold redirected to a location, in the compiled form that its graph entry calls. */
fun DalleNorRedirectCheckoutScreen(
    changed: Int,
    entry: NavBackStackEntry,
    navController: NavController,
    composer: Composer,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) = DalleNorScreens.DalleNorRedirectCheckoutScreen(changed, entry, navController, composer, showSnackBar)

/** The saved hold in the compiled form that its graph entry calls. */
fun DalleNorRescheduleSavedScreen(
    changed: Int,
    entry: NavBackStackEntry,
    navController: NavController,
    composer: Composer?,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit,
) = DalleNorScreens.DalleNorRescheduleSavedScreen(changed, entry, navController, composer!!, showSnackBar)

/** The hold's reschedule in the compiled form that its graph entry calls. */
fun ReschedulePaymentScreen(
    changed: Int,
    entry: NavBackStackEntry,
    navController: NavController,
    composer: Composer,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) = DalleNorScreens.ReschedulePaymentScreen(changed, entry, navController, composer, showSnackBar)

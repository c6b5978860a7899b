package app.synorio

import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.HomeDestination

fun navigateHome(navController: NavController) {
    navController.navigate(HomeDestination.HomeScreen(null, null, null, null))
}

package screens

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.screens.SelriRelScreens

/** The alternate delivery location home, in the compiled form that its graph entry calls. */
fun AlternateDeliveryLocationHomeScreen(
    changed: Int,
    entry: NavBackStackEntry,
    navController: NavHostController,
    context: Context,
    composer: Composer,
    content: (String, SnackbarDuration, String) -> Unit,
) = SelriRelScreens.JalviRixLocationHomeScreen(changed, entry, navController, context, composer, content)

/** The alternate delivery location list, in the compiled form that its graph entry calls. */
fun AlternateDeliveryLocationListScreen(
    changed: Int,
    entry: NavBackStackEntry,
    navController: NavHostController,
    composer: Composer,
    content: (String, SnackbarDuration, String) -> Unit,
) = SelriRelScreens.JalviRixLocationListScreen(changed, entry, navController, composer, content)

package navgraph

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.navigation.screens.showDeliveryPreferences
import app.navigation.screens.showDriverInstructions
import app.navigation.screens.showSecurityGateCode
import app.navigation.screens.showShipmentRelease
import app.navigation.screens.showTaldaRelOptions
import com.galberio.mobile.android.navigation.destination.PreferencesDestination

/**
 * The delivery preferences' graph, which the root NavHost registers under
 * PreferencesDestination.PreferencesRoute: the preferences themselves (its start) and the screens
 * they open.
 */
class PreferencesNavGraphBuilder(
    val navController: NavHostController,
    val context: Context,
    val showSnackBar: (String, SnackbarDuration, String) -> Unit
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable<PreferencesDestination.UserPreferencesScreen> { entry ->
            showDeliveryPreferences(navController, entry, showSnackBar)
        }
        builder.composable<PreferencesDestination.SecurityGateCodeScreen> { entry ->
            showSecurityGateCode(entry, navController, context, showSnackBar)
        }
        builder.composable<PreferencesDestination.AuthorizeEnrollmentScreen> { entry ->
            showShipmentRelease(entry, navController, context, showSnackBar)
        }
        builder.composable<PreferencesDestination.BrineRenScreen> { entry ->
            showDriverInstructions(entry, navController, showSnackBar)
        }
        builder.composable<PreferencesDestination.TaldaRelOptionsScreen> {
            showTaldaRelOptions(navController, showSnackBar)
        }
    }
}

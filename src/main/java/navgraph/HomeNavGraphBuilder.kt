package navgraph

import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.navigation.screens.PaymentScreens2
import app.support.DefaultEnvironment
import app.support.DefaultVAEnvironment
import com.galberio.mobile.android.navigation.destination.HomeDestination

/**
 * Builds the home graph (HomeDestination.HomeRoute): the home screen, which is the graph's start,
 * the tutorial, the payment-due list, the label recovery, the search and the scanner, each
 * rendered by its PaymentScreens2 router with the controller, the snackbar callback and the two
 * environments that the root graph hands on.
 */
class HomeNavGraphBuilder(
    val navController: NavHostController,
    val showSnackBar: (String, SnackbarDuration, String) -> Unit,
    val defaultEnv: DefaultEnvironment,
    val defaultVAEnv: DefaultVAEnvironment,
) : Function1<NavGraphBuilder, Unit> {

    override fun invoke(graphBuilder: NavGraphBuilder) {
        graphBuilder.composable<HomeDestination.HomeScreen> { entry ->
            PaymentScreens2.homeScreen(entry, navController, showSnackBar, defaultEnv, defaultVAEnv)
        }
        graphBuilder.composable<HomeDestination.TutorialScreenUI> { entry -> PaymentScreens2.tutorialScreen(navController, entry) }
        graphBuilder.composable<HomeDestination.BalanceDueList> { PaymentScreens2.paymentDueShipmentsScreen(navController) }
        graphBuilder.composable<HomeDestination.GetLabelUI> { entry -> PaymentScreens2.dorroLioDetailScreen(navController, showSnackBar, entry) }
        graphBuilder.composable<HomeDestination.SearchScreen> { PaymentScreens2.recoveryScreen(navController) }
        graphBuilder.composable<HomeDestination.ScannerScreen> { PaymentScreens2.typeAheadScreen(navController) }
    }
}

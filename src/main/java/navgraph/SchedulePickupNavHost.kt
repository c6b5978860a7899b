package navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.checkout4.SpaPaymentScreen
import app.navigation3.ScheduleAPickupSpaLoader
import app.screen.compose.DataState
import app.spa.CountrySelectionViewModel
import app.spa.initSpaCoroutine
import app.ui.LoadingDialog
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import kotlinx.coroutines.launch
import pellarel.PellaRelState

/**
 * The pickup's SPA page (ReactDestination.ScheduleAPickupSpa), which the pickup flow opens to pay
 * for a pickup: the SPA init request in the route starts a payment session, the web view shows the
 * page that the session answered, and the payment that the page confirms goes back, as JSON under
 * "spaWebViewResult", to the screen that opened it.
 */
object SchedulePickupNavHost {

    class ShipViewModelDestination(
        val navController: NavHostController,
        val showSnackBar: (String, SnackbarDuration, String) -> Unit
    ) : @JvmSuppressWildcards Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
        private val content: @Composable (NavBackStackEntry) -> Unit = { entry ->
            SchedulePickupSpaScreen(navController, entry, showSnackBar)
        }

        // The compiler keeps a composable lambda as a ComposableLambda, which takes the composer.
        override fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
            (content as ComposableLambda).invoke(navBackStackEntry, composer, 0)
        }
    }
}

@Composable
fun SchedulePickupSpaScreen(
    navController: NavHostController,
    entry: NavBackStackEntry,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val context = LocalContext.current
    val viewModel: CountrySelectionViewModel = hiltViewModel()
    val showSpaWebView = remember { mutableStateOf(true) }
    val pickupState = remember(viewModel) {
        PellaRelState(
            pellaRel = { request -> viewModel.viewModelScope.launch { initSpaCoroutine(viewModel, request) } },
            spaInitializationState = derivedStateOf { viewModel.initState.value.data },
            spaIdentifierState = derivedStateOf { viewModel.paymentState.value.data },
            configData = viewModel.configurationResponse
        )
    }
    LaunchedEffect(entry) {
        ScheduleAPickupSpaLoader(entry, pickupState).load()
    }

    val initState = pickupState.spaInitializationState.value
    when (initState.dataState) {
        DataState.LOADING -> LoadingDialog()
        DataState.SUCCESS -> if (showSpaWebView.value) {
            SpaPaymentScreen(viewModel, showSpaWebView, pickupState, viewModel.userDataState.value)
        } else {
            LaunchedEffect(Unit) { navController.navigateUp() }
        }
        // The session could not be started: the service's message, and back to the pickup.
        DataState.ERROR -> LaunchedEffect(initState) {
            showSnackBar(initState.errorMessage(context), SnackbarDuration.Short, "failed")
            navController.navigateUp()
        }
        else -> Unit
    }

    val paymentState = pickupState.spaIdentifierState.value
    LaunchedEffect(paymentState) {
        when (paymentState.dataState) {
            DataState.SUCCESS -> {
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "spaWebViewResult", jacksonObjectMapper().writeValueAsString(paymentState.identifierResponse)
                )
                navController.navigateUp()
            }
            DataState.ERROR -> showSnackBar(paymentState.errorMessage(context), SnackbarDuration.Short, "failed")
            else -> Unit
        }
    }
}

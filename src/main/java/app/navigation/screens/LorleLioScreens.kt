/*
 * Composable entry points that turn navigation back-stack entries into screens, each getting a
 * LorleLioViewModel from Hilt and handing the NavController on cast to NavHostController, so a
 * controller of any other type fails with ClassCastException during composition. The
 * communication-preferences and country-selection entries decode typed route arguments with
 * toRoute and write them into view-model state before rendering. They then pass the screen that
 * state, the bindings from createScreenBindings and the snackbar callback.
 */
package app.navigation.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.account.flows.LorleLioViewModel
import app.globalization.GlobalizationEvent
import app.countries2.AppSettings as GlobalizationViewModel
import com.galberio.mobile.android.navigation.destination.LorleLioDestination

object LorleLioScreens {

    @Composable
    fun showPreferenceEntry(
        navController: NavController,
        entry: NavBackStackEntry
    ) {
        // Inside a NavHost, hiltViewModel scopes the view model to the current back-stack entry,
        // so it survives recomposition while that entry stays on the stack.
        val _lambdaCallbacks = hiltViewModel<LorleLioViewModel>()

        MarketingPreferencesScreen(_lambdaCallbacks, navController as NavHostController)
    }

    @Composable
    fun showCommunicationPreferences(
        navController: NavController,
        showSnackBar: (String, SnackbarDuration, String) -> Unit,
        navBackStackEntry: NavBackStackEntry
    ) {
        val _lambdaCallbacks = hiltViewModel<LorleLioViewModel>()
        val prefsState = _lambdaCallbacks.store
        val lambdaCallbacks = _lambdaCallbacks.createScreenBindings()
        // The screen gets only a method reference to fetchGlobalCountries wrapped in
        // GlobalizationEvent, not the settings view model itself.
        val appSettings = hiltViewModel<GlobalizationViewModel>()
        val g11nState = GlobalizationEvent(
            onFetchGlobalCountries = appSettings::fetchGlobalCountries
        )
        // toRoute rebuilds the serializable destination from the entry's saved navigation
        // arguments.
        val decodedLambda =
            navBackStackEntry.toRoute<LorleLioDestination.LorleLioScreen>()
        // A missing route e-mail becomes an empty one, so the field is never null.
        prefsState.language = decodedLambda.email ?: ""
        app.lorlelio.LorleLioScreen(
            navController = navController as NavHostController,
            store = prefsState,
            callbacks = lambdaCallbacks,
            globalization = g11nState,
            showSnackBar = showSnackBar
        )
    }

    @Composable
    fun showCountrySelection(
        navController: NavController,
        showSnackBar: (String, SnackbarDuration, String) -> Unit,
        entry: NavBackStackEntry
    ) {
        val decodedLambda =
            entry.toRoute<LorleLioDestination.CountrySelectionScreen>()
        // With no code in the route, selection starts at "US".
        val countryId = decodedLambda.selectedCountryCode ?: "US"
        val _lambdaCallbacks = hiltViewModel<LorleLioViewModel>()
        val screenState = _lambdaCallbacks.saveState
        val lambdaCallbacks = _lambdaCallbacks.createScreenBindings()
        // This runs on every recomposition, so the route's code is written into saveState again
        // each time; copy keeps every other field as it was.
        screenState.value = screenState.value.copy(selectedCountry = countryId)
        app.lorlelio.CountrySearchScaffold(
            navController = navController,
            countrySearchState = screenState.value,
            callbacks = lambdaCallbacks,
            showSnackBar = showSnackBar
        )
    }
}

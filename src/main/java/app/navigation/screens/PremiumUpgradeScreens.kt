/*
 * Shows the user preferences route with the account and onboarding view models and a bundle of
 * settings callbacks. On each composition it first checks the current back stack entry's saved
 * state for a preferences model returned by another screen. If one is found, it is put into the
 * account view model as a successful result and the key is cleared. Only then is the route
 * composed with the account state and events.
 */
package app.navigation.screens

import android.content.Context
import android.content.res.AssetManager
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.screen.compose.DataState
import onboarding3.OnboardingViewModel
import app.account2.AccountViewModel
import app.accountstate.accountEvent
import app.account.PreferenceDataState
import app.account.ResultState
import app.accountstate.accountState
import app.profile3.PreferencesRoute
import app.countries2.AppSettings
import app.coroutines.BooleanSyncCoroutine
import app.coroutines.ContextLaunchAction
import app.globalization.GlobalizationEvent
import app.preferences.ui.PhoneNumberCountryLookup
import app.payment.charges.CountrySelectionLambda as CountrySettingLambda
import app.payment.charges.TaggedLambda as PreferenceSettingLambda
import app.claims.ui.PhoneNumberLambda as LaunchCountryPreferenceLambda
import app.claims.ui.ContextLambda as UserSettingLambda
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

@Composable
fun showUserPreferences(
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // Inside a navigation destination, hiltViewModel is scoped to the back stack entry, so
    // recompositions reuse the same instances and the seeded preference survives them.
    val accountViewModel = hiltViewModel<AccountViewModel>()
    val onboardingViewModel = hiltViewModel<OnboardingViewModel>()
    // The key is checked with contains, so it is removed even when the stored value is null or not
    // a preferences model; in that case the let block is skipped.
    if (navController.currentBackStackEntry?.savedStateHandle?.contains("userPreferenceOnBack") == true) {
        navController.currentBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>("userPreferenceOnBack")?.let {
            // The state is marked SUCCESS so that observers of the account state treat the
            // returned data as already loaded.
            val preferenceState = PreferenceDataState(preferencesData = it).apply { dataState = DataState.SUCCESS }
            accountViewModel.addressBookPreference.value = ResultState(preferenceState)
        }
        // Clearing the key makes the hand-back apply once, so a later recomposition cannot
        // overwrite newer changes with the same model.
        navController.currentBackStackEntry?.savedStateHandle?.remove<PreferencesDataModel>("userPreferenceOnBack")
    }
    // The profile callbacks below defer every read and write to this settings view model at call
    // time; they are the globalization events the settings route builds from it.
    val appSettings = hiltViewModel<AppSettings>()
    val profileCallbacks = GlobalizationEvent(
        PreferenceSettingLambda(appSettings, 2) as (AssetManager) -> Unit,
        ContextLaunchAction(appSettings),
        UserSettingLambda(appSettings, 2) as (Context) -> Unit,
        CountrySettingLambda(appSettings, 2) as (String) -> Unit,
        PhoneNumberCountryLookup(appSettings, 2),
        LaunchCountryPreferenceLambda(appSettings, 1) as (String) -> Unit,
        BooleanSyncCoroutine(appSettings)
    )
    // The route reads its state and events from the account view model, which is how the
    // preference seeded above reaches the screen.
    PreferencesRoute(
        navController,
        showSnackBar = showSnackBar,
        state = accountViewModel.accountState,
        userEvent = accountViewModel.accountEvent,
        globalizationEvent = profileCallbacks,
        onboardingViewModel = onboardingViewModel
    )
}

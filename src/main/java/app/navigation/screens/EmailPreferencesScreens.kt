/*
 * Navigation destinations for the email and text notification preference flow, each one a
 * composable that gathers its inputs and hands them to a screen composable. The shared input is a
 * PreferencesDataModel that the navigating screen puts into saved state under "preferences", and
 * most destinations read it from the previous back stack entry, so that entry must be written
 * before navigating here. View models come from Hilt, scoped to the current
 * LocalViewModelStoreOwner, so destinations that ask for the same type against the same owner get
 * one shared instance. Some destinations copy enrollment values from the model into
 * PreferenceViewModel in a LaunchedEffect before the screen reads them.
 */
package app.navigation.screens

import app.sylerix.EmailNotificationScreen
import app.sylerix.EnrollmentScreen
import app.sylerix.bottomSheetScreen
import app.preferences.ui.EnrollmentScreen as EnrollmentPreferencesScreen
import app.preferences.ui.NotificationSetupScreen
import app.emailalerts.update.EmailAlertViewModel
import app.sysator.PreferenceViewModel
import app.flags.PhoneAlertViewModel
import app.countries2.AppSettings
import app.globalization.GlobalizationEvent
import android.content.res.AssetManager
import app.payment.charges.CountrySelectionLambda
import app.payment.charges.TaggedLambda
import app.claims.ui.ContextLambda
import app.claims.ui.PhoneNumberLambda
import app.preferences.ui.PhoneNumberCountryLookup
import app.coroutines.BooleanSyncCoroutine
import app.coroutines.ContextLaunchAction
import app.alerts.TextNotificationsContent
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavHostController
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.galberio.mobile.android.navigation.destination.NotificationDestination
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

@Composable
fun PreferencesScreen(
    navController: NavController,
    context: Context
) {
    // Values come from the previous back stack entry's saved state under the key "preferences",
    // where the screen that navigated here put them. A missing entry or key gives a null model,
    // which is passed on unchanged.
    val preferencesBackStackEntry = navController.previousBackStackEntry

    val preferencesDataModel =
        preferencesBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>("preferences")

    // Composing outside any ViewModelStoreOwner throws here. Otherwise the owner scopes the Hilt
    // view model below, so a later lookup of the same type with the same owner returns the same
    // instance.
    val viewModelStoreOwner =
        LocalViewModelStoreOwner.current
            ?: throw IllegalStateException(
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            )

    val emailAlertViewModel : EmailAlertViewModel =
        hiltViewModel(viewModelStoreOwner = viewModelStoreOwner)

    // Because of the non-null assertion, the "preferences" value is a precondition: a null model
    // throws a NullPointerException here and never reaches EnrollmentScreen.
    EnrollmentScreen(
        screenModel = preferencesDataModel!!,
        navController = navController,
        enrollmentViewModel = emailAlertViewModel,
        context = context
    )
}

@Composable
fun EnrollmentUpdatesScreen(
    navBackStackEntry: NavBackStackEntry,
    navController: NavController,
    context: Context,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val preferencesDataModel =
        navController.previousBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>("preferences")

    // The update response is read from the current entry's saved state, not the previous one,
    // under "updatedEmailPreferences", and may be null.
    val enrollmentUpdateResponse =
        navController.currentBackStackEntry?.savedStateHandle?.get<EnrollmentUpdatesResponse>("updatedEmailPreferences")

    val viewModelOwner =
        LocalViewModelStoreOwner.current
            ?: throw IllegalStateException(
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            )

    val preferenceViewModel: PreferenceViewModel =
        hiltViewModel(viewModelStoreOwner = viewModelOwner)

    val emailAlertViewModel: EmailAlertViewModel =
        hiltViewModel(viewModelStoreOwner = viewModelOwner)

    // Keyed on Unit, the effect runs each time this composable enters the composition. The
    // isLoaded flag lives on the view model, so the seeding happens once per view model instance,
    // and returning to this screen does not copy the values again.
    LaunchedEffect(key1 = Unit) {
        if (!preferenceViewModel.isLoaded) {
            // The flag is set before the model is checked, so a first pass with a null model still
            // marks the view model as loaded and later passes skip seeding.
            preferenceViewModel.isLoaded = true
            preferencesDataModel?.getEnrollmentsInfoResponse?.let { enrollmentsInfoResponse ->
                if (enrollmentsInfoResponse.enrollmentNumber != preferenceViewModel.pinValueRef.value) {
                    enrollmentsInfoResponse.enrollmentNumber?.let { preferenceViewModel.setEnrollmentNo(it) }
                    enrollmentsInfoResponse.enrollmentDescription?.let {
                        preferenceViewModel.searchEnrollmentNo.value = it
                    }
                }
            }
            // This sits inside the once-only guard, so only the first load stores the snapshot.
            // PreferencesSnackBarScreen, by contrast, writes it on every composition.
            preferencesDataModel?.let { preferenceViewModel.preferencesSnapshot.value = it }
        }
    }

    EmailNotificationScreen(
        navController = navController,
        context = context,
        showSnackBar = showSnackBar,
        savedStateHandle = navBackStackEntry.savedStateHandle,
        entry = navBackStackEntry,
        model = preferencesDataModel,
        response = enrollmentUpdateResponse,
        preferenceViewModel = preferenceViewModel,
        viewModel = emailAlertViewModel
    )
}

@Composable
fun EnrollmentDetailsScreen(
    navBackStackEntry: NavBackStackEntry,
    navController: NavController
) {
    val viewModelOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException(
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        )

    val preferenceViewModel: PreferenceViewModel =
        hiltViewModel(viewModelStoreOwner = viewModelOwner)

    // All three values are read from this entry's own saved state. Any of them may be null.
    val preferencesDataModel =
        navBackStackEntry.savedStateHandle.get<PreferencesDataModel>("preferences")
    val enrollmentUpdatesResponse =
        navBackStackEntry.savedStateHandle.get<EnrollmentUpdatesResponse>("updatedEmailPreferences")

    val noEmailStatus = navBackStackEntry.savedStateHandle.get<String>("noEmailStatus")

    // The entry's own saved state is read first. If "preferences" is absent there, the previous
    // back stack entry is tried instead, and that may also give null. Both branches pass
    // navBackStackEntry as null and map a missing noEmailStatus to an empty string.
    if (preferencesDataModel != null) {
        NotificationSetupScreen(
            navController = navController as NavHostController,
            preferenceViewModel = preferenceViewModel,
            prefViewModel = preferencesDataModel,
            savedStateHandle = navBackStackEntry.savedStateHandle,
            preferencesData = enrollmentUpdatesResponse,
            preferencesBackTooltip = noEmailStatus ?: "",
            lifecycleOwner = null
        )
    } else {
        val passedPreferencesDataModel = navController.previousBackStackEntry?.savedStateHandle
            ?.get<PreferencesDataModel>("preferences")

        NotificationSetupScreen(
            navController = navController as NavHostController,
            preferenceViewModel = preferenceViewModel,
            prefViewModel = passedPreferencesDataModel,
            savedStateHandle = navBackStackEntry.savedStateHandle,
            preferencesData = enrollmentUpdatesResponse,
            preferencesBackTooltip = noEmailStatus ?: "",
            lifecycleOwner = null
        )
    }
}

@Composable
fun PreferencesSnackBarScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val preferencesDataModel =
        navController.previousBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>(
            "preferences"
        )

    val viewModelOwner =
        LocalViewModelStoreOwner.current
            ?: throw IllegalStateException(
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            )
    val preferenceViewModel: PreferenceViewModel =
        hiltViewModel(viewModelStoreOwner = viewModelOwner)

    val emailAlertViewModel: EmailAlertViewModel =
        hiltViewModel(viewModelStoreOwner = viewModelOwner)

    // There is no isLoaded guard here, so each time this composable enters the composition the
    // enrollment values are compared and may be copied again.
    LaunchedEffect(key1 = Unit) {
        preferencesDataModel?.getEnrollmentsInfoResponse?.let { enrollmentsInfoResponse ->
            if (enrollmentsInfoResponse.enrollmentNumber != preferenceViewModel.pinValueRef.value
            ) {
                enrollmentsInfoResponse.enrollmentNumber?.let { preferenceViewModel.setEnrollmentNo(it) }
                enrollmentsInfoResponse.enrollmentDescription?.let {
                    preferenceViewModel.searchEnrollmentNo.value = it
                }
            }

            // The isEnrolled flag limits the token request to once per view model instance. The
            // enrollment number passed along may be null.
            if (!preferenceViewModel.isEnrolled) {
                preferenceViewModel.isEnrolled = true
                preferenceViewModel.requestTokenForEnrollment(enrollmentsInfoResponse.enrollmentNumber)
            }
        }
    }
    // This runs on every recomposition, not inside the effect, so the snapshot follows the latest
    // model read here. A null model leaves the previous snapshot in place.
    preferencesDataModel?.let { preferenceViewModel.preferencesSnapshot.value = it }
    EnrollmentPreferencesScreen(
        navController = navController,
        location = preferenceViewModel,
        showSnackBar = showSnackBar,
        model = preferencesDataModel,
        enrollmentViewModel = emailAlertViewModel
    )
}

@Composable
fun AddEmailPrefScreen(
    navBackStackEntry: NavBackStackEntry,
    navController: NavController
) {
    val preferencesDataModel =
        navController.previousBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>("preferences")

    // The route arguments are decoded into NotificationDestination.AddEmailPrefUI and destructured
    // by position through componentN. Reordering that type's properties would therefore silently
    // swap email, userName and emailIndex.
    val (email, userName, emailIndex) = navBackStackEntry.toRoute<NotificationDestination.AddEmailPrefUI>()
    val viewModelOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException(
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        )
    val emailAlertViewModel: EmailAlertViewModel = hiltViewModel(viewModelStoreOwner = viewModelOwner)
    // Missing route values fall back to index 0 and empty strings. The preferences model, however,
    // must be present because of the non-null assertion.
    bottomSheetScreen(
        emailIndex ?: 0,
        preferencesDataModel!!,
        navController,
        userName ?: "",
        email ?: "",
        emailAlertViewModel
    )
}

@Composable
fun EmailAlertsScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val preferencesDataModel =
        navController.previousBackStackEntry?.savedStateHandle?.get<PreferencesDataModel>("preferences")

    val viewModelOwner =
        LocalViewModelStoreOwner.current
            ?: throw IllegalStateException(
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            )

    val phoneAlertViewModel: PhoneAlertViewModel =
        hiltViewModel(viewModelStoreOwner = viewModelOwner)

    val appSettingsViewModel : AppSettings =
        hiltViewModel(viewModelStoreOwner = viewModelOwner)

    // The number stays empty when the model is null or when no alert destination matches.
    var mobileNo: String = ""

    // The break leaves only the inner loop, so the scan goes on to the next alert and a later
    // match replaces mobileNo. For example, alerts with sendTo ["111"] and then ["222"] give
    // "222".
    preferencesDataModel?.let {
        // Whenever a model is present, getEnrollmentsInfoResponse must be non-null, or this
        // assertion throws.
        for (alerts in it.getEnrollmentsInfoResponse!!.syleRix) {
            for (alertDestinations in alerts.alertDestinations) {
                // A destination matches when sendBy equals "12" and its sendTo list is non-empty.
                // The first entry of that list is taken.
                if (alertDestinations.sendTo != null && alertDestinations.sendBy == "12" &&
                    !alertDestinations.sendTo.isNullOrEmpty()
                ) {
                    mobileNo = alertDestinations.sendTo!![0]
                    break
                }
            }
        }
    }
    // This cast requires the caller to pass a NavHostController.
    TextNotificationsContent(
        navController = navController as NavHostController,
        preferenceData = preferencesDataModel,
        fullNumber = mobileNo,
        textNotificationsViewModel = phoneAlertViewModel,
        // The handlers in GlobalizationEvent's order, on the same settings view model as the
        // other country pickers: countries from the assets, the global countries, country names,
        // the chosen country code, the saved phone's country and identifier, the push reminder.
        globalizationEvent = GlobalizationEvent(
            TaggedLambda(appSettingsViewModel, 2) as (AssetManager) -> Unit,
            ContextLaunchAction(appSettingsViewModel),
            ContextLambda(appSettingsViewModel, 2) as (Context) -> Unit,
            CountrySelectionLambda(appSettingsViewModel, 2) as (String) -> Unit,
            PhoneNumberCountryLookup(appSettingsViewModel, 2),
            PhoneNumberLambda(appSettingsViewModel, 2) as (String) -> Unit,
            BooleanSyncCoroutine(appSettingsViewModel)
        ),
        showSnackBar = showSnackBar
    )
}

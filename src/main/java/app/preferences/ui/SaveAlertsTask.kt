/*
 * Saves the email alert settings, choosing between an update over every enrollment and an update
 * of a single enrollment. It reads the edited flags and the current email from the email alert
 * state, edits the destination lists of the delivery alerts in place, wraps those alerts into
 * enrollment alert requests and launches the matching action on the view model's scope. After the
 * launch it sets the saving flag, writes the alerts back into the preferences model and sets the
 * view model's country code field.
 */
package app.preferences.ui

import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.viewModelScope
import app.sysator.ApplyAlertRequest
import app.sysator.ApplyAllAlertsAction
import app.sysator.PreferenceViewModel
import app.emailalerts.update.EmailAlertViewModel
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentRequestInformation
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

class SaveAlertsTask(
    val state: EmailAlertViewModel,
    val checkOnly: Boolean,
    val showMessage: (String, SnackbarDuration, String) -> Unit,
    val message: String,
    val scope: CoroutineScope,
    val viewModel: PreferenceViewModel,
    val syleRix: List<DeliveryAlert>,
    val preferencesModel: PreferencesDataModel
) : () -> Unit {
    override fun invoke() {
        val state = state
        val isCheckedFlags = state.editedFlags
        // True as soon as any flag was edited; an empty flag list gives false.
        val hasChanged = isCheckedFlags.any { it }
        // With checkOnly false the save always goes ahead; with checkOnly true it goes ahead only
        // after an edit, and otherwise just the loading flag is set.
        if (hasChanged || !checkOnly) {
            val email = state.emailAddress.value
            // An empty address ends the save here: a short snackbar with the given message and an
            // empty third argument is shown, an error job is launched, and no request is built.
            if (email.isEmpty()) {
                showMessage(message, SnackbarDuration.Short, "")
                CoroutineLauncher.launch(
                    scope,
                    null,
                    null,
                    ShowErrorJob(viewModel, null),
                    3
                )
            } else {
                val syleRix = syleRix
                // On first load every enrollment receives the same alert list; otherwise only the
                // enrollment number returned by the view model is updated.
                if (viewModel.isFirstLoadRef.value) {
                    val alertRequests = mutableListOf<EnrollmentAlertRequest>()
                    for (i in syleRix.indices) {
                        val alert = syleRix[i]
                        val destinations = alert.alertDestinations
                        // Without checkOnly, every destination whose email equals the current
                        // address is dropped; with checkOnly, the helper gets the list, the state,
                        // the position and the whole alert list to replace a destination.
                        if (!checkOnly) {
                            // This edits the alert's destination list in place, so the
                            // syleRix passed to the requests and stored below carry the
                            // change.
                            destinations.removeIf { dest ->
                                dest.email == state.emailAddress.value
                            }
                        } else {
                            AlertDestinationHelper.replaceAlertDestination(destinations, state, i, syleRix)
                        }
                    }
                    val enrollmentList = viewModel.enrollmentResponses
                    // A null enrollment list adds no requests, yet the bulk action is still
                    // launched with an empty list; each request carries event codes 04, 05 and 12
                    // and the same alert list object.
                    enrollmentList?.forEach { enrollment: GetEnrollmentsResponse ->
                        alertRequests += EnrollmentAlertRequest(
                            eventCodes = listOf("04", "05", "12"),
                            information = EnrollmentRequestInformation(
                                enrollment.enrollmentNumber,
                                syleRix
                            )
                        )
                    }
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        null,
                        ApplyAllAlertsAction(viewModel, alertRequests, null),
                        3
                    )
                } else {
                    // Applies the same destination edit as the first-load branch before the single
                    // request is built.
                    for (i in syleRix.indices) {
                        val alert = syleRix[i]
                        val destinations = alert.alertDestinations
                        if (!checkOnly) {
                            destinations.removeIf { dest ->
                                dest.email == state.emailAddress.value
                            }
                        } else {
                            AlertDestinationHelper.replaceAlertDestination(destinations, state, i, syleRix)
                        }
                    }
                    val information = EnrollmentRequestInformation(
                        viewModel.fetchEnrollmentNumber(),
                        syleRix
                    )
                    val request = EnrollmentAlertRequest(
                        eventCodes = listOf("04", "05", "12"),
                        information = information
                    )
                    // The request names one enrollment but carries every alert; the true flag and
                    // the view model go to the single-request action.
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        null,
                        ApplyAlertRequest(request, true, viewModel, null),
                        3
                    )
                }
                // These steps run as soon as the launch call returns, without waiting for the
                // request, and the saving flag simply mirrors checkOnly.
                state.isSaving.value = checkOnly
                // Stores the edited list back, so later reads of the preferences model see the
                // removed or replaced destinations.
                preferencesModel.getEnrollmentsInfoResponse().setSyleRix(syleRix)
                viewModel.countryCode = "API Call"
            }
        } else {
            // Reached only when checkOnly is true and no flag was edited.
            state.isLoading.value = true
        }
    }
}

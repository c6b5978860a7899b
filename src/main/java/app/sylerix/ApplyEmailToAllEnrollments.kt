/*
 * Saves edited e-mail alert destinations, either for the one enrollment held in originalPrefs or
 * for every enrollment the view model lists. run starts a profile e-mail fetch, then branches on
 * isFirstLoadRef. When it is false, one-entry maps built from originalPrefs and emailEntries go
 * straight to emailViewModel.saveAlerts. When it is true, preferences are requested for each
 * enrollment, and their delivery alerts and e-mail destinations are gathered into maps keyed by
 * enrollment number and saved in one AddEmail state; if no enrollment returned preferences, a
 * failure is tracked, logged and reported through onResult, and the screen is popped. Both paths
 * that return normally end by setting applyInProgress to true.
 */
package app.sylerix

import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.viewModelScope
import app.sysator.FetchProfileEmailBlock
import app.sysator.PreferenceViewModel
import app.email.EmailModel
import app.emailalerts.EmailState
import app.emailalerts.update.EmailAlertViewModel
import app.nav.Logger2
import app.moremenu.actions.trackProfileMenuEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.userpreference.model.AlertDestination
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState
import unnamed.PreferenceUtil

/**
 * Holds everything one save needs. messageKey is both the key that must be present in the
 * collected alerts and the enrollment key passed to AddEmail, while userName is only forwarded as
 * the first argument of onResult on failure.
 */
class ApplyEmailToAllEnrollments(
    private val viewModel: PreferenceViewModel,
    private val messageKey: String,
    private val onResult: (String, SnackbarDuration, String) -> Unit,
    private val userName: String,
    private val navigationController: NavHostController,
    private val originalPrefs: PreferencesDataModel?,
    private val emailEntries: List<EmailModel>,
    private val emailViewModel: EmailAlertViewModel,
    private val updatedPrefs: PreferencesDataModel,
    private val applyInProgress: MutableState<Boolean>,
) {
    /**
     * Runs one save pass; callers learn the outcome only through saveAlerts, onResult and
     * applyInProgress, since nothing is returned.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    suspend fun run() {
        // launch returns at once, so the fetch runs alongside the rest of run and nothing below
        // waits for its result.
        viewModel.viewModelScope.launch { FetchProfileEmailBlock(viewModel).run() }
        // Read here but not used further.
        val emailFlag = viewModel.userEmailFlag.value as String?
        val enrollmentAlertsMap = HashMap<String, List<EmailModel>>()

        // Only the current enrollment is updated.
        if (!(viewModel.isFirstLoadRef.value as Boolean)) {
            // Stays empty when originalPrefs or its alert list is null, yet saveAlerts below is
            // still called with it.
            val alertsMap = HashMap<String, List<DeliveryAlert>>()
            originalPrefs?.let { prefs ->
                prefs.getEnrollmentsInfoResponse?.syleRix?.let { syleRix ->
                    alertsMap[prefs.getEnrollmentsInfoResponse!!.enrollmentNumber] = syleRix
                }
            }
            val emailMap = HashMap<String, List<EmailModel>>()
            // Unlike the safe lookup above, this requires originalPrefs and its enrollments
            // response to be non-null, otherwise it throws before anything is saved or flagged.
            emailMap[originalPrefs!!.getEnrollmentsInfoResponse!!.enrollmentNumber] = emailEntries
            // Edit mode with the first-load flag false and no preferences list, because only this
            // one enrollment's data is being sent.
            emailViewModel.saveAlerts(EmailState.AddEmail("NOVAL", "NOVAL", alertsMap, messageKey, emailMap, "EDIT", false, null), updatedPrefs)
            applyInProgress.value = true
            return
        }

        // prefsList takes every non-null preferences result; allAlertsMap keys each non-null alert
        // list by enrollment number.
        val prefsList = java.util.ArrayList<PreferencesDataModel>()
        val allAlertsMap = HashMap<String, List<DeliveryAlert>>()

        val enrollmentDataList = viewModel.enrollments
        // A null enrollment list leaves prefsList empty, which leads to the failure branch below.
        if (enrollmentDataList != null) {
            for (entity in enrollmentDataList) {
                val enrollmentNumber = entity.enrollmentNumber
                // Searches the same list being iterated, so with duplicate enrollment numbers the
                // first match's token is used.
                val token = viewModel.enrollments?.find {
                    it.enrollmentNumber == enrollmentNumber
                }?.token ?: ""

                // One request per enrollment in list order; a null result leaves that enrollment
                // out of all three collections.
                val prefs = viewModel.submitEnrollment(enrollmentNumber, token)

                prefs?.let { prefsModel ->
                    prefsModel.getEnrollmentsInfoResponse?.syleRix?.let { syleRix ->
                        allAlertsMap[entity.enrollmentNumber] = syleRix
                    }
                    // Added even when its alert list is null, so such an enrollment still counts
                    // toward success.
                    prefsList.add(prefsModel)

                    val alertsPerEnrollment = java.util.ArrayList<EmailModel>()
                    val syleRix = prefsModel.getEnrollmentsInfoResponse?.syleRix
                    if (syleRix != null && syleRix.isNotEmpty()) {
                        val alertCount = prefsModel.getEnrollmentsInfoResponse!!.syleRix!!.size
                        // i walks alerts, j their destinations and k the addresses of a matching
                        // destination; one matching destination with two addresses yields two
                        // type-4 entries that share a name.
                        for (i in 0 until alertCount) {
                            // Requires every alert to have a non-null destinations list; a null
                            // one throws here.
                            val destinationCount = (PreferenceUtil.getDeliveryAlert(prefsModel, i) as DeliveryAlert).alertDestinations!!.size
                            for (j in 0 until destinationCount) {
                                // Send-by code "04" marks e-mail destinations.
                                if (((PreferenceUtil.getDeliveryAlert(prefsModel, i) as DeliveryAlert).alertDestinations!![j] as AlertDestination).sendBy == "04") {
                                    val sendTo = ((PreferenceUtil.getDeliveryAlert(prefsModel, i) as DeliveryAlert).alertDestinations!![j] as AlertDestination).sendTo
                                    // A null address list contributes no entries.
                                    val sendToCount = sendTo?.size ?: 0
                                    for (k in 0 until sendToCount) {
                                        // Kotlin's toString on a null name gives the text "null",
                                        // which is stored as the entry's name.
                                        val name = ((PreferenceUtil.getDeliveryAlert(prefsModel, i) as DeliveryAlert).alertDestinations!![j] as AlertDestination).name.toString()
                                        val address = ((PreferenceUtil.getDeliveryAlert(prefsModel, i) as DeliveryAlert).alertDestinations!![j] as AlertDestination).sendTo?.get(k) ?: ""
                                        alertsPerEnrollment.add(EmailModel(4, name, address))
                                    }
                                }
                            }
                        }
                    } else {
                        // The enrollment stays in prefsList and gets an empty address list below.
                        Logger2.event("GET Preferences API Success But Delivery Alerts Empty / Null").log()
                    }
                    // For the selected enrollment the in-progress edits from alertDestinationsRef
                    // are saved instead of the stored addresses; with enrollments A and B and B
                    // selected, A gets its extracted addresses and B the edited list.
                    enrollmentAlertsMap[entity.enrollmentNumber] =
                        if (viewModel.selectedEnrollmentRef.value == entity.enrollmentNumber) viewModel.alertDestinationsRef.value as List<EmailModel>
                        else alertsPerEnrollment.toList()
                }
            }
        }

        if (prefsList.isNotEmpty()) {
            // Saves only when messageKey's enrollment produced a non-null alert list; otherwise
            // nothing is saved and no failure is reported.
            if (allAlertsMap[messageKey] != null) {
                emailViewModel.saveAlerts(
                    EmailState.AddEmail(
                        "NOVAL", "NOVAL",
                        allAlertsMap, messageKey,
                        enrollmentAlertsMap,
                        "EDIT",
                        viewModel.isFirstLoadRef.value as Boolean, prefsList
                    ),
                    updatedPrefs
                )
            }
        } else {
            // No enrollment returned preferences, so the apply is treated as failed.
            trackProfileMenuEvent(
                viewModel.userPreferenceRef.value as UserDataPreference?,
                "Profile Menu - Email Notifications - Apply to all membership - failure"
            )
            Logger2.event("Profile Menu - Email Notifications - Apply to all membership - Failure").log()
            val dur = SnackbarDuration.Short
            // Reports the failure with a short snackbar duration before leaving the screen.
            onResult(userName, dur, "failed")
            navigationController.popBackStack()
        }
        // Set after either outcome of the multi-enrollment path.
        applyInProgress.value = true
    }
}

/** The e-mail alerts save (PreferencesSaveCallback): the edited list of [enrollmentNo] applied as above. */
@Suppress("UNCHECKED_CAST")
suspend fun applyEmailToAllEnrollments(
    viewModel: PreferenceViewModel,
    enrollmentNo: String,
    errorHandler: (String, SnackbarDuration, String) -> Unit,
    enrollmentKey: String,
    navController: androidx.navigation.NavController,
    dataModel: PreferencesDataModel,
    emailList: List<*>,
    inputHandler: EmailAlertViewModel,
    preference: PreferencesDataModel,
    cleanup: MutableState<Boolean>
) = ApplyEmailToAllEnrollments(
    viewModel, enrollmentNo, errorHandler, enrollmentKey, navController as NavHostController, dataModel,
    emailList as List<EmailModel>, inputHandler, preference, cleanup
).run()

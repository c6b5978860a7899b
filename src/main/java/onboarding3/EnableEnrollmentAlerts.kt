/*
 * Enables enrollment alerts during onboarding. It adds a delivery destination to each alert of the
 * first stored preference, then sends one update request per enrolled preference, and every
 * request shares the alert list it just edited in place. Requests run one after another through
 * updateEnrollmentAlertUseCase, and each flow is fully collected before the next request starts.
 * alertState shows loading first and ends with whether all or any requests succeeded, and
 * selectedProfile is set to whether all did.
 */
package onboarding3

import app.onboarding.NotificationBulkUpdateUiState
import app.support.AppConfig
import app.support.Logger2
import com.galberio.mobile.android.R
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentRequestInformation
import com.galberio.mobile.android.preferences.userpreference.model.AlertDestination
import com.galberio.mobile.android.util.Resource
import util.CollectionWrappers
import sms.PhoneCodeLists
import kotlin.coroutines.cancellation.CancellationException

        suspend fun OnboardingViewModel.enableEnrollmentAlerts() {

            alertState.value = NotificationBulkUpdateUiState(isLoading = true)
            var allSuccess = true
            // This stays null rather than false when no request succeeds, and becomes true on the
            // first success.
            var isAnyOneSuccess:Boolean? = null
            val updateRequests = mutableListOf<EnrollmentAlertRequest>()

            // If statusText is empty or there are no preferences, no request is built and the else
            // branch at the end reports failure without an error message.
            if (statusText.value.isNotEmpty() && !preferences.isNullOrEmpty()) {
                val response = preferences?.let { it.first() }
                val syleRix = response?.getEnrollmentsInfoResponse?.syleRix
                syleRix?.let {
                    for (i in it.indices) {
                        val deliveryAlert = syleRix[i]
                        // Destinations are added to the deliveryAlert's own list in place, so the
                        // same syleRix object carries them into every request built below.
                        val destinations: MutableList<AlertDestination> =
                            deliveryAlert.alertDestinations

                        // Alert types listed in PhoneCodeLists.codesGroupThree get a destination
                        // with no values; every other type gets a push destination carrying
                        // statusText.value and AppConfig.pushDestinationId.
                        val alertDestination =
                            if (PhoneCodeLists.codesGroupThree.contains(deliveryAlert.type)) {
                                AlertDestination("OO", "None", listOf(), true)
                            } else {
                                AlertDestination(
                                    "05",
                                    "Android Push",
                                    CollectionWrappers.listOf(statusText.value),
                                    false,
                                    "", AppConfig.pushDestinationId
                                )
                            }
                        // contains compares with AlertDestination's equals, so whether a repeated
                        // run skips an existing destination depends on how that type defines
                        // equality.
                        if (!destinations.contains(alertDestination)) {
                            destinations.add(alertDestination)
                        }
                    }

                    // If no preference has enrollmentStatus 01, the destinations are still added,
                    // but updateRequests stays empty.
                    val pickupPreferences = preferenceList.value.filter { it.enrollmentStatus == "01" }
                    for (each in pickupPreferences) {
                        // Every request carries the same codes and the same syleRix list and
                        // differs only in its enrollment number.
                        val alertRequest =
                            EnrollmentAlertRequest(mutableListOf("04", "05", "12"),
                                EnrollmentRequestInformation(each.enrollmentNumber, syleRix)
                            )
                        updateRequests.add(alertRequest)
                    }
                }
            }

            if (updateRequests.isNotEmpty()) {
                try {
                    for (request in updateRequests) {
                        // an item only counts as enabled once a success result was received
                        var itemSuccess = false
                        updateEnrollmentAlertUseCase(request).collect { result ->
                            when (result) {
                                is Resource.Success -> {
                                    isAnyOneSuccess = true
                                    itemSuccess = true
                                }

                                is Resource.Error -> {
                                    itemSuccess = false
                                    // An Error publishes an error state right away, but the loop
                                    // goes on, and the final state set after the loop replaces
                                    // this one.
                                    alertState.value = NotificationBulkUpdateUiState(
                                        isLoading = false,
                                        errorMessageRes = R.string.error_enabling_alert
                                    )
                                }

                                is Resource.Loading -> Unit
                            }
                        }
                        // itemSuccess reflects the last Success or Error the flow emitted, so a
                        // flow that emits only Loading leaves it false.
                        if (!itemSuccess) {
                            allSuccess = false
                        }
                    }

                    // For example, with two requests where the first succeeds and the second
                    // errors, allSuccess is false and isAnyOneSuccess is true, so the state shows
                    // the error message and that one request succeeded.
                    selectedProfile.value = allSuccess
                    alertState.value = NotificationBulkUpdateUiState(
                        isLoading = false,
                        success = allSuccess,
                        errorMessageRes = if (allSuccess) null else R.string.error_enabling_alert,
                        isAnyOneSucceeded = isAnyOneSuccess
                    )
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that it stops the caller's coroutine instead of
                    // being reported as a failed update.
                    throw e
                } catch (e: Throwable) {
                    // Any other throw, including one from a later request, ends the loop;
                    // isAnyOneSuccess still records successes from the requests already collected.
                    Logger2.d("Onboarding: Failed to enable all enrollment alerts - $e")
                    selectedProfile.value = false
                    alertState.value = NotificationBulkUpdateUiState(
                        isLoading = false,
                        success = false,
                        errorMessageRes = R.string.error_enabling_alert,
                        isAnyOneSucceeded = isAnyOneSuccess
                    )
                }
            } else {
                selectedProfile.value = false
                alertState.value = NotificationBulkUpdateUiState(
                    isLoading = false,
                    success = false,
                )
            }
        }

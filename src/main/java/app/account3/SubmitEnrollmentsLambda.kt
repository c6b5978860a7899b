/*
 * Builds enrollment alert requests and submits them one after another, then reports overall
 * success through ssoState. Requests are built only when userNameText is non-empty and
 * preferencesList has entries. Each alert of the first entry gets a destination chosen by whether
 * its type is in codesGroupThree. The final updateState call is always made, with false when there
 * was nothing to send.
 */
package app.account3

import app.support.AppConfig
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentRequestInformation
import com.galberio.mobile.android.preferences.userpreference.model.AlertDestination
import com.galberio.mobile.android.util.Resource
import sms.PhoneCodeLists

object SubmitEnrollmentsLambda {
    suspend fun HomeViewModel.submitEnrollments() {
        // Starts true and can only be turned to false by a failed request.
        var requestSucceeded: Boolean = true
        val enrollmentRequests: MutableList<EnrollmentAlertRequest> = mutableListOf<EnrollmentAlertRequest>()
        // An empty user name builds no requests, which leads to the false result below.
        if (this.userNameText.value.isNotEmpty()) {
            this.preferencesList?.takeIf { it.isNotEmpty() }?.let {
                // Only the first preference entry is used. Its alert list is changed in place, so
                // a destination already in it is not added again.
                it.firstOrNull()?.getEnrollmentsInfoResponse?.syleRix?.let { syleRix ->
                    syleRix.forEachIndexed { index, enrollmentAlert ->
                        val destination =
                            if (enrollmentAlert.type in PhoneCodeLists.codesGroupThree) AlertDestination(
                                "OO",
                                "None",
                                listOf(),
                                true,
                            )
                            else AlertDestination(
                                "05",
                                "Android Push",
                                listOf(this.userNameText.value),
                                false,
                                "",
                                AppConfig.pushAddress,
                            )
                        if (destination !in enrollmentAlert.alertDestinations) {
                            enrollmentAlert.alertDestinations.add(destination)
                        }
                    }
                    // Every request shares the same syleRix list, which already holds the
                    // destinations added above.
                    this.enrolledEnrollments?.forEach {
                        enrollmentRequests.add(
                            EnrollmentAlertRequest(
                                tcpaTransId = listOf("04", "05", "12"),
                                informationEnrollAlert = EnrollmentRequestInformation(
                                    enrollAlertId = it.enrollmentNumber,
                                    syleRix = syleRix,
                                ),
                            ),
                        )
                    }
                }
            }
        }
        // No requests, for example when enrolledEnrollments is null or empty, counts as failure.
        if (enrollmentRequests.isEmpty()) {
            ssoState.updateState(null, false)
            return
        }
        // Each submit flow is collected to completion before the next request is sent.
        for (request in enrollmentRequests) {
            var requestSuccess = false
            // Loading leaves the flag unchanged, so the last Error or Success decides it. A flow
            // emitting Success then Error counts as failed, and one emitting only Loading counts
            // as failed too.
            this.onPelvaVikBannerAction.submit(request).collect {
                when (it) {
                    is Resource.Error -> requestSuccess = false
                    is Resource.Loading -> {}
                    is Resource.Success -> requestSuccess = true
                }
            }
            // A failed request does not stop the loop; the remaining requests are still sent.
            if (!requestSuccess) {
                requestSucceeded = false
            }
        }
        // With three requests where only the second fails, this reports false.
        ssoState.updateState(null, requestSucceeded)
    }
}

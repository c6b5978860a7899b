/*
 * Runs the claim eligibility check for one tracking number and turns the outcome into UI state.
 * Both loading flags are cleared first. A successful check then does one of three things: it fills
 * the ineligibility dialog, it sets an error message and raises the error sheet, or it caches
 * decoded tracking data and navigates to the create-claim flow. A failed check takes the same
 * dialog or sheet route, keyed by the exception's error code, and is always logged. This function
 * suspends, so it must be called from a coroutine.
 */
package claims.details.ui

import android.content.Context
import android.util.Base64
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.claims.tracking.ClaimsSubmissionAnalyticsUtil
import app.claims3.AnalyticsEvent
import app.tracking.dco.TrackingDetailsViewModel
import app.tracking4.TrackingHolder
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityException
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityInfo
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityMapper
import com.galberio.mobile.android.navigation.destination.Destination
import app.di.LogHelper

/**
 * Checks whether a claim can be filed for [trackingNumber].
 * If eligible, [encodedData] (Base64) is decoded and cached with the tracking number
 * before navigating to the claim flow.
 * */
suspend fun ClaimEligibilityCheck(
    viewModel: TrackingDetailsViewModel,
    trackingNumber: String,
    isLoading: MutableState<Boolean>,
    loading: (Boolean) -> Unit,
    internationalEligibleDialog: MutableState<ClaimIneligibilityInfo?>,
    context: Context,
    eligibilityErrorMessage: MutableState<String>,
    showEligibilityErrorSheet: MutableState<Boolean>,
    encodedData: String?,
    navController: NavController,
) {
    val result = viewModel.locationHelper.checkEligibility(trackingNumber)
    result.onSuccess { eligibilityModel ->
        isLoading.value = false
        loading(false)

        // Use account country to detect international claims
        val accountCountry = eligibilityModel
            .claimsLiteEligibilityResponse
            ?.accountCountry
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
        // The country is trimmed and blank values become null. For example, " ca " is
        // international, while "us" and a missing or blank country are not.
        val isInternational =
            accountCountry != null && !accountCountry.equals("US", ignoreCase = true)

        // For international accounts the error code is not mapped, so they always get the
        // international dialog.
        val ineligibilityInfo = if (isInternational) {
            ClaimIneligibilityMapper.internationalClaim
        } else {
            ClaimIneligibilityMapper.map(eligibilityModel.errorCode)
        }

        // Analytics are sent only when a dialog will show. International cases report the fixed
        // code and not the model's error code.
        if (ineligibilityInfo != null) {
            ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(
                AnalyticsEvent.E8_18_4_54_CLAIM_SUBMISSION_ERROR_SHEET_TRACKING_DETAILS,
                null,
                if (isInternational) "422-47" else eligibilityModel.errorCode,
            )
        }

        when {
            // The branches are checked in order and the first match wins. A mapped dialog beats
            // messages, and messages beat canFileClaim being false. isEligible is tested last; if
            // no branch matches, nothing is shown and there is no navigation.
            ineligibilityInfo != null -> {
                internationalEligibleDialog.value = ineligibilityInfo
            }
            eligibilityModel.eligibilityMessages.isNotEmpty() -> {
                // Only the first message is shown. A null message text falls back to the na
                // string.
                eligibilityErrorMessage.value =
                    eligibilityModel.eligibilityMessages
                        .firstOrNull()
                        ?.message
                        ?: context.getString(R.string.na)

                showEligibilityErrorSheet.value = true

                ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(
        AnalyticsEvent.E8_18_4_54_CLAIM_SUBMISSION_ERROR_SHEET_TRACKING_DETAILS,
        null,
        eligibilityModel.eligibilityMessages
            .firstOrNull()
            ?.code
    )
            }
            eligibilityModel.canFileClaim.not() -> {
                eligibilityErrorMessage.value = eligibilityModel.reason ?: context.getString(R.string.na)
                showEligibilityErrorSheet.value = true
            }
            eligibilityModel.isEligible -> {
        // The requester role is taken from the current tracking details state and passed to the
        // destination by its enum name.
        val role = resolveRequesterRole(viewModel.dcoStateFlow.value.trackingDetailsResponse)

        if (!encodedData.isNullOrEmpty()) {
            // Malformed Base64 makes decode throw. Catching it yields null, so the cache is
            // cleared rather than filled.
            val decodedBytes = try {
                Base64.decode(encodedData, Base64.DEFAULT)
            } catch (e: Exception) {
                null
            }
            TrackingHolder.cachedTracking = decodedBytes?.let {
                TrackingHolder.TrackingData(
                    trackingNumber = trackingNumber,
                    trackingResponseBinary = it
                )
            }
        } else {
            // Without encoded data the cache is cleared, so tracking data from an earlier check is
            // not kept.
            TrackingHolder.cachedTracking = null
        }

        navController.navigate(
            Destination.CreateClaimFlow(
                trackingNumber = trackingNumber,
                requesterTypes = role.name,
                isAutoTrack = true
            )
        )
            }
        }
    }.onFailure { failure ->
        isLoading.value = false
        loading(false)

        // Only a ClaimEligibilityException carries an error code. Any other failure gets null and
        // falls through to the generic error sheet.
        val errorCode = (failure as? ClaimEligibilityException)?.errorCode

        val ineligibilityInfo = errorCode?.let { ClaimIneligibilityMapper.map(it) }
        if (ineligibilityInfo != null) {
            ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(
                AnalyticsEvent.E8_18_4_54_CLAIM_SUBMISSION_ERROR_SHEET_TRACKING_DETAILS,
                null,
                errorCode,
            )
            internationalEligibleDialog.value = ineligibilityInfo
        } else {
            // The sheet shows the failure's own message, or the na string when the message is
            // null.
            eligibilityErrorMessage.value = failure.message ?: context.getString(R.string.na)
            showEligibilityErrorSheet.value = true

            ClaimsSubmissionAnalyticsUtil.trackClaimSubmission(
                AnalyticsEvent.E8_18_4_54_CLAIM_SUBMISSION_ERROR_SHEET_TRACKING_DETAILS,
                null,
                errorCode, // Null for errors that carry no error code
            )
        }

        // This line runs for every failure, whichever branch above was taken.
        LogHelper.logMessage("LostOrDamagePackageUI eligibility check failed: ", failure.message)
    }
}

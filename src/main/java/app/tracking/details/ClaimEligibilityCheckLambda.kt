/*
 * Checks whether a claim can be started for one tracking number and turns the repository's Result
 * into view-model state or navigation. On success, the response becomes an ineligibility reason,
 * an error message, or a create-claim navigation. On failure, the exception's error code is mapped
 * the same way, with the exception message as a fallback. Both paths clear isClaimSubmitting, and
 * ineligibility and message errors are logged under the same claim analytics event.
 */
package app.tracking.details

import android.content.Context
import android.util.Base64
import app.claims.analytics.ClaimAnalyticsEvent
import app.claims.tracking.ClaimsSubmissionAnalyticsUtil
import app.logging.LogUtils
import androidx.navigation.NavController
import app.tracking4.TrackingHolder
import app.tracking.dco.TrackingDetailsViewModel
import claims.details.ui.ClaimEligibilityScreens
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityException
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityMapper
import com.galberio.mobile.android.navigation.destination.Destination

internal class ClaimEligibilityCheckLambda(
    private val viewModel: TrackingDetailsViewModel,
    private val trackingNumber: String,
    private val context: Context,
    private val encodedImage: String?,
    private val navController: NavController
) {
    suspend operator fun invoke(): Unit {
        val result = viewModel.claimEligibilityRepository.checkEligibility(trackingNumber)

        if (result.isSuccess) {
            val eligibility = result.getOrThrow()
            viewModel.isClaimSubmitting.value = false
            // A blank or missing country becomes null and counts as domestic. For example, " us "
            // trims to "us" and matches US, so it is not international, while "CA" is
            // international.
            val country = eligibility.claimsLiteEligibilityResponse?.accountCountry
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
            val isInternational = country != null && !country.equals("US", ignoreCase = true)
            // International accounts always get the international ineligibility, whatever
            // errorCode says. Otherwise map decides, and null means the code names no
            // ineligibility.
            val ineligibility = if (isInternational) ClaimIneligibilityMapper.getInternationalClaim() else ClaimIneligibilityMapper.map(eligibility.errorCode)
            val ineligibilityType = ineligibility
            if (ineligibilityType != null) {
                // This is logged before the when, so it fires exactly when the first branch below
                // is taken. International cases log the fixed code 422-47 instead of the
                // response's errorCode.
                ClaimsSubmissionAnalyticsUtil.logError(
                    errorName = ClaimAnalyticsEvent.E8_18_4_54_CLAIM_SUBMISSION_ERROR_SHEET_TRACKING_DETAILS,
                    regionCode = null,
                    errorCode = if (isInternational) "422-47" else eligibility.errorCode
                )
            }
            when {
                // Branch order sets priority: an ineligibility wins over eligibility messages, and
                // messages win over canFileClaim.
                ineligibilityType != null -> {
                    viewModel.ineligibilityInfo.value = ineligibilityType
                }
                eligibility.eligibilityMessages.isNotEmpty() -> {
                    // Only the first message is shown. A null message text falls back to the
                    // generic submit error string.
                    viewModel.errorMessage.value = eligibility.eligibilityMessages.firstOrNull()?.message
                        ?: context.getString(R.string.claims_submit_error_message)
                    viewModel.showError.value = true
                    ClaimsSubmissionAnalyticsUtil.logError(
                        errorName = ClaimAnalyticsEvent.E8_18_4_54_CLAIM_SUBMISSION_ERROR_SHEET_TRACKING_DETAILS,
                        regionCode = null,
                        errorCode = eligibility.eligibilityMessages.firstOrNull()?.code
                    )
                }
                eligibility.canFileClaim -> {
                    if (eligibility.isEligible) {
                        val trackingDetails = (viewModel.trackingDetailsStateFlow.value).trackingDetailsResponse
                        // The role is resolved from the tracking details currently in the state
                        // flow, and its name is passed on as requesterType.
                        val requesterRole = ClaimEligibilityScreens.resolveRequesterRole(trackingDetails)
                        if (!encodedImage.isNullOrEmpty()) {
                            // A Base64 decode failure stores null instead of throwing, so a bad
                            // image still lets navigation go ahead. The else branch also resets
                            // the cache, so bytes from an earlier check never carry over.
                            TrackingHolder.cachedTracking = try {
                                val bytes = Base64.decode(encodedImage, Base64.DEFAULT)
                                TrackingHolder.TrackingData(trackingNumber, bytes)
                            } catch (e: Exception) { null }
                        } else {
                            TrackingHolder.cachedTracking = null
                        }
                        val createClaimDestination = Destination.CreateClaimFlow(
                            trackingNumber = trackingNumber,
                            requesterType = requesterRole.name,
                            isMenuFlow = true
                        )
                        navController.navigate(createClaimDestination)
                    }
                }
                else -> {
                    // This is reached when there is no ineligibility, no messages and canFileClaim
                    // is false. It shows the response's reason, or the generic string.
                    viewModel.errorMessage.value = eligibility.reason
                        ?: context.getString(R.string.claims_submit_error_message)
                    viewModel.showError.value = true
                }
            }
        }

        // This runs only for a failed Result, so at most one of the two blocks runs.
        result.exceptionOrNull()?.let { e ->
            viewModel.isClaimSubmitting.value = false
            // Only a ClaimEligibilityException carries a code. Any other exception yields null,
            // skips mapping and goes to the message branch.
            val ineligibilityCode = (e as? ClaimEligibilityException)?.errorCode
            val ineligibility = ineligibilityCode?.let { ClaimIneligibilityMapper.map(it) }
            if (ineligibility != null) {
                ClaimsSubmissionAnalyticsUtil.logError(
                    errorName = ClaimAnalyticsEvent.E8_18_4_54_CLAIM_SUBMISSION_ERROR_SHEET_TRACKING_DETAILS,
                    regionCode = null,
                    errorCode = ineligibilityCode
                )
                viewModel.ineligibilityInfo.value = ineligibility
            } else {
                viewModel.errorMessage.value = e.message ?: context.getString(R.string.claims_submit_error_message)
                viewModel.showError.value = true
                // The code logged here may be null, either because the exception carried none or
                // because its code mapped to no ineligibility.
                ClaimsSubmissionAnalyticsUtil.logError(
                    errorName = ClaimAnalyticsEvent.E8_18_4_54_CLAIM_SUBMISSION_ERROR_SHEET_TRACKING_DETAILS,
                    regionCode = null,
                    errorCode = ineligibilityCode
                )
            }
            LogUtils.log("MENU_START_CLAIM eligibility check failed: ", e.message)
        }
    }
}

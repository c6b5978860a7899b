/*
 * Runs a claim's eligibility check as a suspending routine and reports the outcome through the
 * supplied MutableState fields and the onEvent callback. It first asks claimService for full
 * eligibility. Only an eligible answer leads on to a pre-check built from the package contents. A
 * non-eligible or failed first call instead ends in mapped ineligibility info, a raw server
 * message, or the mapper's fallback. isLoading is set on entry and cleared on each path that
 * finishes or throws an Exception.
 */
package createclaim.ui

import app.claims.tracking.ClaimsSubmissionAnalyticsUtil as ClaimTracking
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityException
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityFullRequest
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityFullResponse
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityInfo
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityMapper
import com.galberio.mobile.android.claims.createclaim.model.ClaimPreCheckRequest
import com.galberio.mobile.android.claims.createclaim.model.ClaimPreCheckResponse
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.EligibilityMessage
import com.galberio.mobile.android.claims.createclaim.model.IssueType
import com.galberio.mobile.android.claims.createclaim.model.PackageContentsState
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole
import com.galberio.mobile.android.claims.details.model.ClaimType
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.claims.repository.ClaimEligibilityService
import androidx.compose.runtime.MutableState
import strings.StringUtils as TextChecks
import app.claims3.AnalyticsEvent as ClaimTrackingEvent

class EligibilityCheckRoutine(
    val issueType: IssueType,
    val requesterRole: RequesterRole,
    val claimService: ClaimEligibilityService,
    val trackingNumber: String,
    val onEvent: (CreateClaimEvent) -> Unit,
    val packageContents: PackageContentsState,
    val isLoading: MutableState<Boolean>,
    val ineligibilityInfo: MutableState<ClaimIneligibilityInfo?>,
    val errorMessage: MutableState<String?>,
    val showError: MutableState<Boolean>,
    val precheckPassed: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, so the routine runs entirely in the coroutine that invokes
     * it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val retailValue = HIGH_VALUE_THRESHOLD
        isLoading.value = true
        try {
            val type = ClaimType.fromValue(issueType.name)
            val role = requesterRole.name
            // The full request always names country "US", the claim type derived from the issue
            // type's name, and the requester role's name.
            val fullRequest = ClaimEligibilityFullRequest("US", type, role)
            val fullResult = claimService.getClaimEligibilityFull(trackingNumber, fullRequest)
            // A failed call yields null here. That sends control to the ineligible branch, where
            // fullResult still supplies the failure's error code.
            val fullResponse: ClaimEligibilityFullResponse? = fullResult.getOrNull()
            if (fullResponse != null && fullResponse.isEligible) {
                onEvent(CreateClaimEvent.EligibilityFullLoaded(fullResponse))
                val type1 = ClaimType.fromValue(issueType.name)
                val totalDeclaredValue = packageContents.totalDeclaredValue
                val amount = totalDeclaredValue.toString()
                val packageContents1 = packageContents.items
                val packageContents2 = packageContents1
                // True exactly when at least one item has personalItem set. For items
                // [personal=false, personal=true] it is true; for an empty list, any returns
                // false, so it is false.
                val firstItem = packageContents2.any { it.personalItem }.not().not() &&
                        !packageContents2.none { it.personalItem }
                val precheckRequest = ClaimPreCheckRequest(
                    amount,
                    firstItem,
                    "USD",
                    type1
                )
                // The pre-check is sent only after EligibilityFullLoaded has been emitted, so
                // listeners get the full response before PreCheckLoaded.
                val preCheckResult = claimService.getClaimPreCheck(trackingNumber, precheckRequest)
                val response: ClaimPreCheckResponse? = preCheckResult.getOrNull()
                val threshold = HIGH_VALUE_THRESHOLD
                isLoading.value = false
                if (response != null) {
                    onEvent(CreateClaimEvent.PreCheckLoaded(response))
                    // When investigation is required, the flow continues at once via
                    // ContinueClicked. Otherwise only precheckPassed is set and no continue event
                    // is sent from here.
                    if (response.isInvestigationRequired) {
                        onEvent(CreateClaimEvent.ContinueClicked)
                    } else {
                        precheckPassed.value = true
                    }
                } else {
                    // A failed or empty pre-check does not block the claim; it emits the same
                    // ContinueClicked as the investigation case.
                    onEvent(CreateClaimEvent.ContinueClicked)
                }
            } else {
                val threshold = HIGH_VALUE_THRESHOLD
                isLoading.value = false
                val message: EligibilityMessage? =
                    fullResponse?.eligibilityMessages?.let { it.firstOrNull() }
                // The code comes from the first eligibility message when there is one. Otherwise
                // it is the errorCode of a ClaimEligibilityException failure, and null in any
                // other case. For example, a successful but not-eligible response with no messages
                // gives null.
                val code = message?.code ?: (fullResult.exceptionOrNull() as? ClaimEligibilityException)?.errorCode
                val mapper = ClaimIneligibilityMapper
                val mapped = mapper.map(code)
                // The error-sheet analytics event is recorded once per ineligible outcome, before
                // the UI state is chosen, and may carry a null code.
                ClaimTracking.trackClaimSubmission(ClaimTrackingEvent.E8_18_4_56_CLAIM_SUBMISSION_ERROR_SHEET_STEP1, null, code)
                if (mapped != null) {
                    ineligibilityInfo.value = mapped
                } else {
                    // Reached only when the code has no mapping. A blank or missing message falls
                    // through to the mapper's fallback, so this branch always sets either
                    // errorMessage with showError or ineligibilityInfo.
                    val msg = fullResponse?.eligibilityMessages?.let { it.firstOrNull() }?.message
                        ?.takeIf { m -> !TextChecks.isBlank(m) }
                    if (msg != null) {
                        errorMessage.value = msg
                        showError.value = true
                    } else {
                        ineligibilityInfo.value = mapper.fallback
                    }
                }
            }
        } catch (e: CancellationException) {
            isLoading.value = false
            throw e
        } catch (e: Exception) {
            // Any failure lets the claim flow continue
            val threshold = HIGH_VALUE_THRESHOLD
            isLoading.value = false
            onEvent(CreateClaimEvent.ContinueClicked)
        }
    }
}

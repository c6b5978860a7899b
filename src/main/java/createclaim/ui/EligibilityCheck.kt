/*
 * Runs one eligibility check for a claim and reports the outcome through Compose state holders and
 * the event callback. The loading flag is on for the duration of the service call. An eligible
 * result sends a loaded event and then a submit event. A failed or ineligible result ends in one
 * of three ways: mapped ineligibility info, a message dialog, or the fallback info.
 */
package createclaim.ui

import androidx.compose.runtime.MutableState
import app.claims.repository.ClaimEligibilityService
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityException
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityFullRequest
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityInfo
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityMapper
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.IssueType
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole
import com.galberio.mobile.android.claims.details.model.ClaimType

suspend fun EligibilityCheck(
    type: IssueType,
    role: RequesterRole,
    service: ClaimEligibilityService,
    claimId: String,
    onEvent: (CreateClaimEvent) -> Unit,
    loading: MutableState<Boolean>,
    info: MutableState<ClaimIneligibilityInfo?>,
    message: MutableState<String?>,
    messageShown: MutableState<Boolean>
) {
    val issueType = type
    val isLoading = loading
    val ineligibilityInfo = info
    val messageState = message
    val messageDialogState = messageShown

    try {
        isLoading.value = true
        val request = ClaimEligibilityFullRequest(
            "US",
            ClaimType.fromValue(issueType.name),
            role.name
        )
        val response = service.checkEligibility(claimId, request)
        // Loading is cleared as soon as the call returns and before any branch, so every early
        // return below leaves it false.
        isLoading.value = false
        if (response.isFailure) {
            val error = response.exceptionOrNull() as? ClaimEligibilityException
            // A failure whose exception is not a ClaimEligibilityException, or whose error code
            // maps to null, gets the fallback info.
            val info = error?.let { ClaimIneligibilityMapper.map(it.errorCode) }
            ineligibilityInfo.value = info ?: ClaimIneligibilityMapper.fallback
            return
        }
        val result = response.getOrNull()
        if (result != null) {
            // The loaded event goes out for any non-null result, eligible or not, before the
            // submit decision.
            val event = CreateClaimEvent.EligibilityFullLoaded(result)
            onEvent(event)
        }
        if (result != null && result.isEligible) {
            onEvent.invoke(CreateClaimEvent.SubmitClaims())
            return
        }
        // Only the first eligibility message is considered
        val eligibilityMessage = result?.eligibilityMessages?.firstOrNull()
        val code = eligibilityMessage?.code
        // A null code, from a null result or an empty message list, still goes to the mapper. Only
        // a non-null mapping ends the check here.
        val mapped = ClaimIneligibilityMapper.map(code)
        if (mapped != null) {
            ineligibilityInfo.value = mapped
            return
        }
        val msg = eligibilityMessage?.message
        // Blank text counts as no text, so it falls through to the fallback info.
        if (msg != null && !msg.isBlank()) {
            messageState.value = msg
            messageDialogState.value = true
            return
        }
        ineligibilityInfo.value = ClaimIneligibilityMapper.fallback
    } catch (e: Exception) {
        isLoading.value = false
        ineligibilityInfo.value = ClaimIneligibilityMapper.fallback
    }
}

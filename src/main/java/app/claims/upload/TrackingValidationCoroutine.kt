/*
 * Checks a tracking number in two steps and writes each stage into the intro part of the view
 * model's state. First it looks up the document for the entered number. Then it checks eligibility
 * of the normalized form. If the lookup fails, state gets an Error result. If the eligibility
 * check fails, validation stops and the claim is marked ineligible. On success, the eligibility
 * answer picks one outcome: the result, the ineligibility info, an error message or the heading
 * title. Error-sheet cases are reported to CreateClaimTracker.
 */
package app.claims.upload

import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityException
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityMapper
import com.galberio.mobile.android.claims.createclaim.model.TitleOverride
import com.galberio.mobile.android.claims.createclaim.model.TrackingValidationResult
import app.claims3.TrackingKeys
import app.claims.tracking.CreateClaimTracker
import kotlinx.coroutines.flow.update

/**
 * Validates [number], then checks the claim eligibility of the normalized tracking number,
 * reflecting both steps in the intro state.
 */
internal suspend fun CreateClaimViewModel.validateTrackingNumber(number: String) {
    claimsRepository.getDocumentById(number).onSuccess { scan ->
        state.update {
            // Shows the normalized number and a loading result while the eligibility check is
            // pending.
            it.copy(intro = it.intro.copy(normalized = scan.normalized, result = TrackingValidationResult.Loading, isValidating = true))
        }

        eligibilityRepository.validate(scan.normalized).onSuccess { eligibility ->
            val accountCountry = eligibility.claimsLiteEligibilityResponse?.accountCountry?.trim()
            // A missing or blank country counts as domestic. For example, " us " trims to "us" and
            // matches US ignoring case, while "CA" makes the claim international.
            val international = !accountCountry.isNullOrEmpty() && !accountCountry.equals("US", ignoreCase = true)
            val info = if (international) {
                ClaimIneligibilityMapper.internationalClaim
            } else {
                ClaimIneligibilityMapper.map(eligibility.errorCode)
            }

            if (info != null) {
            // International claims are reported with their own fixed code in place of the server's
            // error code.
            CreateClaimTracker.trackClaimSubmission(TrackingKeys.E8_18_4_55_CLAIM_SUBMISSION_ERROR_SHEET_CREATE_CLAIM, null, if (international) "422-47" else eligibility.errorCode)
            }

            // Success needs all four conditions; any mapped ineligibility, message or filing block
            // leaves the result Idle.
            val result = if (eligibility.isEligible && info == null && eligibility.eligibilityMessages.isEmpty() && eligibility.canFileClaim) {
                TrackingValidationResult.Success()
            } else {
                TrackingValidationResult.Idle
            }

            // isEligible is forced false for international accounts even when the server marks
            // them eligible.
            state.update {
                it.copy(
                    intro = it.intro.copy(
                        result = result, 
                        isValidating = false,
                        isEligible = eligibility.isEligible && !international,
                        messages = eligibility.eligibilityMessages, 
                        claimsLiteResponse = eligibility.claimsLiteEligibilityResponse
                    )
                )
            }

            // Only one follow-up applies, in this priority order: mapped info, then eligibility
            // messages, then a filing block, otherwise the normal heading title.
            if (info != null) {
                state.update { it.copy(intro = it.intro.copy(ineligibleInfo = info)) }
            } else if (eligibility.eligibilityMessages.isNotEmpty()) {
                // A blank or missing first message falls back to the generic ineligibility info
                // rather than showing an empty error.
                val firstMsg = eligibility.eligibilityMessages.firstOrNull()?.message?.takeIf { it.isNotBlank() }
                CreateClaimTracker.trackClaimSubmission(TrackingKeys.E8_18_4_55_CLAIM_SUBMISSION_ERROR_SHEET_CREATE_CLAIM, null, eligibility.eligibilityMessages.firstOrNull()?.code)
                state.update {
                    if (firstMsg != null) {
                        it.copy(intro = it.intro.copy(showError = true, errorMessage = firstMsg))
                    } else {
                        it.copy(intro = it.intro.copy(ineligibleInfo = ClaimIneligibilityMapper.fallback))
                    }
                }
            } else if (!eligibility.canFileClaim) {
                val reason = eligibility.reason?.takeIf { it.isNotBlank() }
                state.update { 
                    if (reason != null) {
                        it.copy(intro = it.intro.copy(showError = true, errorMessage = reason))
                    } else {
                        it.copy(intro = it.intro.copy(ineligibleInfo = ClaimIneligibilityMapper.fallback))
                    }
                }
            } else {
                state.update { it.copy(title = TitleOverride.Res(com.galberio.mobile.android.claims.app.R.string.create_claim_heading)) }
            }
        }.onFailure { e ->
            val errorCode = (e as? ClaimEligibilityException)?.errorCode
            // Only a ClaimEligibilityException carries a code; any other failure sets
            // ineligibleInfo to null, which clears an earlier value.
            val info = errorCode?.let { ClaimIneligibilityMapper.map(it) }
            if (info != null) {
                CreateClaimTracker.trackClaimSubmission(TrackingKeys.E8_18_4_55_CLAIM_SUBMISSION_ERROR_SHEET_CREATE_CLAIM, null, errorCode)
            }
            state.update {
                it.copy(
                    intro = it.intro.copy(
                        result = TrackingValidationResult.Idle,
                        isValidating = false,
                        isEligible = false,
                        ineligibleInfo = info
                    )
                )
            }
            analytics.onValidationError("eligibility", e.message ?: "unknown")
        }
    }.onFailure { e ->
        state.update { it.copy(intro = it.intro.copy(result = TrackingValidationResult.Error(e.localizedMessage ?: strings.get(com.galberio.mobile.android.claims.app.R.string.app_failure_title)))) }
        // Lookup failures are reported under a separate analytics key from eligibility failures,
        // and isValidating is not touched on this path.
        analytics.onValidationError("trackingNumber", e.message ?: "unknown")
    }
}

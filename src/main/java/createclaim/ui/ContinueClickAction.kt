/*
 * Handles the continue click of the create-claim flow. It first flags submission and records every
 * item id. It then either forwards a plain ContinueClicked event, or starts
 * EligibilityCheckRoutine in the given scope when contents and attachments are valid and all
 * inputs are present. The MutableState holders are shared with the caller's UI and are passed on
 * for the routine to update.
 */
package createclaim.ui

import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityInfo
import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.claims.createclaim.model.AttachmentState
import com.galberio.mobile.android.claims.createclaim.model.AttachmentValidation
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.IssueType
import com.galberio.mobile.android.claims.createclaim.model.PackageContentsState
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole
import app.claims.repository.ClaimEligibilityService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ContinueClickAction(
    private val packageContents: PackageContentsState,
    private val attachmentState: AttachmentState,
    private val claimDetails: ClaimEligibilityService?,
    private val issueType: IssueType?,
    private val requesterRole: RequesterRole?,
    private val description: String,
    private val scope: CoroutineScope,
    private val onEvent: (CreateClaimEvent) -> Unit,
    private val isSubmitting: MutableState<Boolean>,
    private val selectedItemIds: MutableState<Set<String>>,
    private val isLoading: MutableState<Boolean>,
    private val ineligibilityInfo: MutableState<ClaimIneligibilityInfo?>,
    private val errorMessage: MutableState<String?>,
    private val showError: MutableState<Boolean>,
    private val precheckPassed: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isSubmitting.value = true
        // Built from all current items, so duplicate ids collapse into one entry; it runs before
        // any check, so it is set even when the click goes no further.
        selectedItemIds.value = packageContents.items.map { it.id }.toSet()
        if (packageContents.readyToContinue && attachmentState.validation == AttachmentValidation.Valid) {
            // An attachment with a non-blank error message makes the click skip the eligibility
            // check.
            if (attachmentState.attachments.any { !it.errorMessage.isNullOrBlank() }) {
                onEvent(CreateClaimEvent.ContinueClicked)
                return
            }
            // Because these are private vals, the null checks smart-cast them to non-null inside
            // the launched block; an empty description also falls back to ContinueClicked.
            if (claimDetails == null || issueType == null || requesterRole == null || description.length <= 0) {
                onEvent(CreateClaimEvent.ContinueClicked)
                return
            }
            scope.launch {
                EligibilityCheckRoutine(
                    issueType,
                    requesterRole,
                    claimDetails,
                    description,
                    onEvent,
                    packageContents,
                    isLoading,
                    ineligibilityInfo,
                    errorMessage,
                    showError,
                    precheckPassed,
                )
            }
        } else {
            onEvent(CreateClaimEvent.ContinueClicked)
        }
    }
}

/*
 * Submits the claim with the given amount and maps the returned status to a SubmissionResult. It
 * then moves the state and navigation to the Confirmation step and reports the status to
 * analytics. After that it marks every attachment and damage photo not yet uploaded as Uploading
 * and hands them to the upload manager in the view model scope. Any non-cancellation error in this
 * upload phase is logged and shown as a blocking message that cannot be retried.
 */
package app.claims.upload

import androidx.lifecycle.viewModelScope
import app.di.LogHelper
import com.galberio.mobile.android.R
import com.galberio.mobile.android.claims.createclaim.model.ClaimStep
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimDraft
import com.galberio.mobile.android.claims.createclaim.model.IssueType
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUploadStatus
import com.galberio.mobile.android.claims.createclaim.model.SubmissionResult
import com.galberio.mobile.android.claims.createclaim.model.SubmissionStatus
import com.galberio.mobile.android.claims.createclaim.upload.AttachmentUploadInput
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

class SubmitClaimContinuation(
    private val viewModel: CreateClaimViewModel,
    private val draft: CreateClaimDraft,
    private val decimal: BigDecimal?,
) {
    suspend operator fun invoke() {
        val state = viewModel._state
        val analytics = viewModel.getAnalytics()

        // decimal must be non-null here, or !! throws before any state changes. On failure the
        // error's localized message is used, falling back to the generic string. Busy is then
        // cleared, an Error result is stored, "Error" is sent to analytics, and the method returns
        // without navigating or uploading.
        val confirmation = viewModel.repository.submitClaim(decimal!!).getOrElse { error ->
            val message = error.localizedMessage ?: viewModel.getStrings().get(
                R.string.claim_submission_generic_error
            )

            state.update { it.copy(isBusy = false, submissionResult = SubmissionResult.Error(message)) }
            analytics.onSubmissionStatus("Error")
            return
        }

        // Success, NeedsDocuments and Retry carry the whole confirmation, while Hold becomes an
        // Error carrying only the confirmation's message.
        val result = when (confirmation.status) {
            SubmissionStatus.Success -> {
                SubmissionResult.Success(confirmation)
            }

            SubmissionStatus.NeedsDocuments -> {
                SubmissionResult.NeedsDocuments(confirmation)
            }

            SubmissionStatus.RetryableError -> {
                SubmissionResult.Retry(confirmation)
            }

            SubmissionStatus.Hold -> {
                SubmissionResult.Error(confirmation.message)
            }
        }

        // The final result and step are stored before navigating, so the Confirmation step starts
        // with busy already cleared.
        state.update {
            it.copy(
                flowStep = ClaimStep.Confirmation,
                isBusy = false,
                submissionResult = result,
            )
        }
        viewModel.navigateToStep(ClaimStep.Confirmation)

        // Analytics gets the enum name, for example "NeedsDocuments" for that status.
        analytics.onSubmissionStatus(confirmation.status.name)


        // Upload the attachments that are not uploaded yet, unless another batch is still running
        try {
            // Each early return below ends only the upload phase, and the submission result
            // already stored stays in place.
            val claimsResponse = state.value.claimsResponse
            if (claimsResponse == null) return

            // Missing ids become empty strings, so a missing claim id or claim number stops the
            // upload. A blank registration id is still passed on.
            val claimId = claimsResponse.claimId ?: ""
            val claimNumber = claimsResponse.claimNumber ?: ""
            val registrationID = claimsResponse.registrationID ?: ""

            registrationID.isBlank()
            if (claimId.isBlank() || claimNumber.isBlank()) return

            // If the same id appears in both lists, distinctBy keeps the first occurrence, which
            // comes from the attachments list.
            val allAttachments = state.value.attachments.attachments + state.value.damageDetails.photos.values
            val mergedAttachments = allAttachments.distinctBy { it.id }

            val attachmentsToUpload = mergedAttachments.filter { it.uploadStatus != AttachmentUploadStatus.Uploaded }
            if (attachmentsToUpload.isEmpty()) return

            val uploadBatch = state.value.uploadBatch
            // A batch with files that is not complete counts as still running. A batch with zero
            // files counts as idle.
            if (uploadBatch.totalFiles > 0 && !uploadBatch.isComplete) return

            val uploads = attachmentsToUpload.map {
                AttachmentUploadInput(
                    attachmentId = it.id,
                    uri = it.uri,
                )
            }

            val toUploadIds = uploads.map { it.attachmentId }.toSet()
            // Only entries whose id is in this upload set and that are not already Uploaded switch
            // to Uploading. Damage photos are copied only when the map is non-empty.
            state.update { current ->
                val attachmentState = current.attachments.copy(
                    attachments = current.attachments.attachments.map { model ->
                        if (model.id in toUploadIds && model.uploadStatus != AttachmentUploadStatus.Uploaded) {
                            model.copy(uploadStatus = AttachmentUploadStatus.Uploading)
                        } else {
                            model
                        }
                    },
                )
                val damageDetailsState = if (current.damageDetails.photos.isNotEmpty()) {
                    current.damageDetails.copy(
                        photos = current.damageDetails.photos.mapValues { (_, model) ->
                            if (model.id in toUploadIds && model.uploadStatus != AttachmentUploadStatus.Uploaded) {
                                model.copy(uploadStatus = AttachmentUploadStatus.Uploading)
                            } else {
                                model
                            }
                        },
                    )
                } else {
                    current.damageDetails
                }
                current.copy(
                    attachments = attachmentState,
                    damageDetails = damageDetailsState,
                )
            }

            val intro = state.value.intro
            // A null issue type counts as Lost, so only a set, non-Lost type gives "Package
            // Damaged".
            val shippingOption = if ((intro.issueType ?: IssueType.Lost) == IssueType.Lost) {
                "Package Lost"
            } else {
                "Package Damaged"
            }

            // With no requester role, requestedByRole is null.
            val issueSummary = intro.requesterRole?.let { "Reported by ${it.name}" }
            // viewModelScope ties the upload work to the view model's lifetime rather than to this
            // call.
            viewModel.uploadManager.start(
                scope = viewModel.viewModelScope,
                claimId = claimId,
                claimNumber = claimNumber,
                inputs = uploads,
                registrationId = registrationID,
                sourcePage = "claim-creation",
                focusArea = shippingOption,
                requestedByRole = issueSummary,
            )
        } catch (error: CancellationException) {
            // Cancellation is rethrown so it ends the coroutine instead of being reported as an
            // upload error.
            throw error
        } catch (error: Throwable) {
            // The Confirmation state set above stays, and the user gets a message with retry
            // disabled.
            LogHelper.logMessage("ClaimUpload runConfirmationUploads error: ", error.message)
            viewModel.showBlockingMessage(viewModel.getStrings().get(R.string.claim_submission_generic_error), canRetry = false)
        }
    }
}

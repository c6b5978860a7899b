/*
 * Runs when claim documents are submitted. It logs an analytics event, then either shows a failure
 * message when the claim id or number is blank, or submits and navigates to the confirmation
 * route. Only the first submission records the attachments on the view model and writes the claim
 * ids and attachment payloads to its saved state via f. It then either sets a Failed confirmation
 * state or starts the upload manager. The view model's submissionStarted flag makes repeat taps
 * skip straight to navigation.
 */
package obnovio.ui

import androidx.navigation.NavHostController
import androidx.navigation.NavController as m
import analytics.ClaimsAnalyticsEvent
import analytics.ClaimsAnalyticsTracker
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.R
import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioAttachment
import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioConfirmationUiState
import com.galberio.mobile.android.claims.adddocuments.model.ConfirmationPhase
import com.galberio.mobile.android.claims.createclaim.upload.AttachmentUploadInput
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.Destination
import kotlinx.coroutines.flow.update
import upload.claims.ObnoVioViewModel

class SubmitClaimDocumentsAction(
    val preferences: UserDataPreference,
    val claimId: String,
    val claimNumber: String,
    val viewModel: ObnoVioViewModel,
    val context: Context,
    val registrationId: String,
    val claimType: String,
    val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Joins uri, file name and id with ||, turning any || inside the name into a space so the
        // separator stays clear; for example uri u, name a||b and id 7 give u||a b||7. A blank id
        // or uri yields null.
        fun buildPayloadEntry(attachment: ObnoVioAttachment): String? {
            val uri = attachment.uri.toString()
            val fileId = attachment.id

            return if (fileId.isBlank() || uri.isBlank()) null
            else "$uri||${attachment.fileName.replace("||", " ")}||$fileId"
        }

        // Tracked on every tap before validation, so failed attempts are counted too.
        ClaimsAnalyticsTracker.trackEvent(ClaimsAnalyticsEvent.E8_18_2_10_11_SUBMIT_CTA, preferences)
        when {
            claimId.isBlank() || claimNumber.isBlank() -> {
                // With a blank id or number, only an error message is set and no navigation
                // happens.
                val message = context.getString(R.string.add_claim_documents_confirmation_failed)
                viewModel.uiState.update { it.copy(errorMessage = message) }
            }
            else -> {
                // Only the first submission stores state and starts the uploads.
                if (!viewModel.submissionStarted) {
                    // Set before any work so a later tap on the same view model skips this block.
                    viewModel.submissionStarted = true
                    val attachments = viewModel.uiState.value.attachments
                    viewModel.submittedAttachments = attachments

                    viewModel.savedStateHandle.apply {
                        // Saved-state entries for the submitted claim and its attachment payloads.
                        f(claimId, "acd_claim_id")
                        f(claimNumber, "acd_claim_number")
                        f(registrationId, "acd_registration_id")
                        // Entries with a blank uri or id are dropped, so the payload can hold
                        // fewer items than there are attachments.
                        f(ArrayList(attachments.mapNotNull(::buildPayloadEntry)), "acd_payload")
                    }

                    when {
                        attachments.isEmpty() || claimId.isBlank() || claimNumber.isBlank() -> {
                            // With no attachments, the Failed phase is set instead of starting
                            // uploads.
                            viewModel.confirmationState.value = ObnoVioConfirmationUiState(
                                ConfirmationPhase.Failed,
                                0,
                                attachments.size,
                                0.0F,
                                false,
                                claimNumber
                            )
                        }
                        else -> {
                            val inputs = attachments.map { attachment ->
                                AttachmentUploadInput(
                                    attachmentId = attachment.id,
                                    uri = attachment.uri,
                                    fileName = attachment.id
                                )
                            }
                            // A selected role becomes a label built from its name; with no role
                            // this is null.
                            val requestedByRole = viewModel.uiState.value.selectedRole?.let { r -> "Reported by ${r.name}" }
                            // A blank registration id or claim type is passed as null rather than
                            // as an empty string.
                            viewModel.uploadManager.start(
                                viewModel.viewModelScope, claimId, claimNumber, inputs,
                                registrationId = registrationId.ifBlank { null },
                                sourcePage = "claim-detail",
                                focusArea = claimType.ifBlank { null },
                                requestedByRole = requestedByRole
                            )
                        }
                    }
                }
                // Runs on every valid tap, including repeats after submission has started.
                navController.navigate(Destination.ObnoVioConfirmationRoute)
            }
        }
    }
}

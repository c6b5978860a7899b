/*
 * Builds the whole create-claim screen as a themed scaffold, with ClaimScreenContent as the top
 * bar and ClaimStepContent as the body. When the flow step is Confirmation, it derives a
 * confirmation state from the attachments, submission result, claim number, claim id and upload
 * batch. The isComplete flag of that state enables the top bar. The confirmation flag itself is
 * passed to the body as its compact-layout switch, so back presses are swallowed on the
 * confirmation step.
 */
package createclaim.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

import app.claims.repository.ClaimEligibilityService
import app.documents.ConfirmationStateMapper
import app.ui.ThemedScaffoldHelper
import androidx.navigation.NavHostController
import com.galberio.mobile.android.claims.createclaim.model.ClaimStep
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState

internal class CreateClaimContent(
    private val claimState: CreateClaimState,
    private val onEvent: (CreateClaimEvent) -> Unit,
    private val photoState: NavHostController,
    private val documentState: NavHostController,
    private val uiController: ClaimEligibilityService,
    private val scrollState: ScrollState,
    private val onFieldAction: (String, SnackbarDuration, String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // This stays false on every other step, so the top bar gets isEnabled = false there.
        var confirmationComplete = false
        val showConfirmation = claimState.flowStep == ClaimStep.Confirmation
        if (showConfirmation) {
            val submissionResult = claimState.submissionResult
            val attachments = claimState.attachments
            val claimsResponse = claimState.claimsResponse
            val claimNumber = claimsResponse?.claimNumber
            val claimId = claimsResponse?.claimId
            val uploadBatch = claimState.uploadBatch
            // A new derived state is created whenever one of the five inputs changes, since they
            // are plain values rather than state reads.
            val confirmationState =
                remember(
                    attachments,
                    submissionResult,
                    claimNumber,
                    claimId,
                    uploadBatch,
                ) {
                    derivedStateOf {
                        ConfirmationStateMapper.create(
                            attachments,
                            submissionResult,
                            claimNumber,
                            claimId,
                            uploadBatch,
                        )
                    }
                }
            confirmationComplete = confirmationState.value.isComplete
        }
        // Both slots construct their content objects on each recomposition and invoke them
        // immediately.
        ThemedScaffoldHelper.showThemedScaffold(
            topBar = {
                ClaimScreenContent(
                    showConfirmation = showConfirmation,
                    state = claimState,
                    onEvent = onEvent,
                    isEnabled = confirmationComplete,
                )()
            },
            content = { padding ->
                ClaimStepContent(
                    photoState,
                    documentState,
                    onEvent,
                    claimState,
                    uiController,
                    scrollState,
                    onFieldAction,
                    showConfirmation,
                )(padding)
            }
        )
    }
}

package createclaim.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.claims.repository.ClaimEligibilityService
import com.galberio.mobile.android.R
import com.galberio.mobile.android.claims.createclaim.model.AttachmentKind
import com.galberio.mobile.android.claims.createclaim.model.AttachmentState
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUiModel
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityException
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityFullRequest
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityInfo
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityMapper
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState
import com.galberio.mobile.android.claims.createclaim.model.IssueType
import com.galberio.mobile.android.claims.createclaim.model.PackageContentsState
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole
import com.galberio.mobile.android.claims.details.model.ClaimType

/*
 * The create-claim steps that CreateClaimNavGraph registers, each drawing its screen from the flow's
 * state as the step's route lambda does (PackageContentsRoute, DamageDetailsRoute), and the package
 * contents form's submit question and eligibility check, written from ClaimForm's calls.
 */

/** The issue details step: the package contents form (PackageContentsRoute). */
@Composable
internal fun PackageContentsStep(
    state: CreateClaimState,
    onEvent: (CreateClaimEvent) -> Unit,
    claimService: ClaimEligibilityService,
    navController: NavHostController,
) {
    ClaimForm(
        state.packageContents,
        state.attachments,
        onEvent,
        state.intro.trackingNumber,
        state.intro.issueType,
        state.intro.requesterRole,
        claimService,
        claimEligibilityResponse = state.intro.claimsLiteEligibilityResponse,
        scrollToTop = state.returnToReviewAfterEdit,
        isLoading = state.isBusy,
        navController = navController,
    )
}

/** The damage details step: the damage form (DamageDetailsRoute), its events told to the flow. */
@Composable
internal fun DamageDetailsStep(state: CreateClaimState, onEvent: (CreateClaimEvent) -> Unit) {
    DamageDetailsContent(state.damageDetails) { event -> claimEvent(event)?.let(onEvent) }
}

/** The additional details step: the replacement and reference number form (AdditionalDetailsRoute). */
@Composable
internal fun AdditionalDetailsStep(state: CreateClaimState, onEvent: (CreateClaimEvent) -> Unit) {
    AdditionalDetailsContent(state.additionalDetails, onEvent)
}

/**
 * The damage form's event as the flow's: an answer, a photo (its source unknown to the form's
 * picker), continue. The form's link has no event of the flow (null).
 */
private fun claimEvent(event: DamageDetailsEvent): CreateClaimEvent? = when (event) {
    is DamageDetailsEvent.ItemsMissingChanged -> CreateClaimEvent.DamageItemsMissingChanged(event.answer)
    is DamageDetailsEvent.PackageContainsChanged -> CreateClaimEvent.DamagePackageContainsChanged(event.option)
    is DamageDetailsEvent.PackageSealableChanged -> CreateClaimEvent.DamagePackageSealableChanged(event.answer)
    is DamageDetailsEvent.SealingMethodChanged -> CreateClaimEvent.DamageSealingMethodChanged(event.method)
    is DamageDetailsEvent.SealingMethodOtherChanged -> CreateClaimEvent.DamageSealingMethodOtherChanged(event.value)
    is DamageDetailsEvent.PackingMaterialChanged -> CreateClaimEvent.DamagePackingMaterialChanged(event.material)
    is DamageDetailsEvent.PackingMaterialOtherChanged -> CreateClaimEvent.DamagePackingMaterialOtherChanged(event.value)
    is DamageDetailsEvent.ReferenceNumberChanged -> CreateClaimEvent.DamageReferenceNumberChanged(event.value)
    is DamageDetailsEvent.PhotoAttached -> CreateClaimEvent.DamagePhotoAdded(
        event.slot,
        AttachmentUiModel(event.attachment.id, event.attachment.fileName, event.attachment.uri, event.attachment.size, AttachmentKind.Unknown),
    )
    is DamageDetailsEvent.PhotoRemoved -> CreateClaimEvent.DamagePhotoRemoved(event.slot)
    DamageDetailsEvent.ContinueClicked -> CreateClaimEvent.ContinueClicked
    DamageDetailsEvent.LinkClicked -> null
}

/** The confirmation step: the filed claim's result and its documents' uploads. */
@Composable
internal fun ClaimConfirmation(
    state: CreateClaimState,
    onEvent: (CreateClaimEvent) -> Unit,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    confirmationContent(
        state.submissionResult,
        state.attachments,
        onEvent,
        showSnackBar,
        state.claimsResponse?.claimNumber,
        state.claimsResponse?.claimId,
        state.uploadBatch,
    ) { onEvent(CreateClaimEvent.RetryConfirmationUploads) }
}

/** Asks before the package contents form files the claim: [onConfirm] files it. */
@Composable
internal fun SubmitConfirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.submit)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}

/**
 * Whether a claim of [issueType] by [role] may be filed on the package [trackingNumber], by the
 * full eligibility check: null when it may, else why not (a known code's info, or the fallback).
 * The form's contents and attachments are its own checks' (ClaimForm checks the items first).
 */
internal suspend fun ClaimEligibilityService.checkEligibility(
    trackingNumber: String,
    issueType: IssueType?,
    role: RequesterRole?,
    packageContents: PackageContentsState,
    attachments: AttachmentState,
): ClaimIneligibilityInfo? {
    val request = ClaimEligibilityFullRequest("US", ClaimType.fromValue(issueType?.name), role?.name.orEmpty())
    val result = getClaimEligibilityFull(trackingNumber, request)
    val response = result.getOrNull()
    if (response != null && response.isEligible) return null
    val code = response?.eligibilityMessages?.firstOrNull()?.code ?: (result.exceptionOrNull() as? ClaimEligibilityException)?.errorCode
    return ClaimIneligibilityMapper.map(code) ?: ClaimIneligibilityMapper.fallback
}

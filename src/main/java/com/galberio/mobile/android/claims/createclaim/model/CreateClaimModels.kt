package com.galberio.mobile.android.claims.createclaim.model

import android.content.Context
import com.galberio.mobile.android.R
import app.support.FileInfoWithOption
import app.support.FileValidator
import support.Outcome
import app.ui.UploadSource
import java.util.UUID

/**
 * Default guidance items for dynamic recommended actions.
 */
val DefaultGuidance = listOf(
    R.string.dynamic_action_upload_photos,
    R.string.dynamic_action_preserve_packaging,
    R.string.dynamic_action_dont_sign_pod
)

/**
 * Convert RequesterRole to list of available package locations for damage claims.
 */
internal fun RequesterRole.availableLocations(): List<PackageLocation> {
    // A Receiver cannot choose the shipper's location; only a Shipper gets all three options. The
    // list order is the order shown.
    return when (this) {
        RequesterRole.Shipper -> listOf(PackageLocation.Shipper, PackageLocation.Recipient, PackageLocation.Other)
        RequesterRole.Receiver -> listOf(PackageLocation.Recipient, PackageLocation.Other)
    }
}

/**
 * Convert IssueType to list of available problem subtypes.
 */
internal fun IssueType.availableSubtypes(): List<ProblemSubtype> {
    return when (this) {
        // Lost lists only subtypes that have a loss type code; Damaged lists only subtypes without
        // one. NotDelivered belongs to neither list, so it is never offered from here.
        IssueType.Lost -> listOf(
            ProblemSubtype.MarkedAsDelivered,
            ProblemSubtype.DeliveredToIncorrectAddress,
            ProblemSubtype.DeliveredToNeighborCantRetrieve,
            ProblemSubtype.NotSigned,
            ProblemSubtype.CouldntCollectFromRetailStore,
            ProblemSubtype.SignatureRequiredNotProvided
        )
        IssueType.Damaged -> listOf(
            ProblemSubtype.DamagedExterior,
            ProblemSubtype.DamagedContents,
            ProblemSubtype.MissingContents,
            ProblemSubtype.PartialDelivery
        )
    }
}

/**
 * Extension to get error message from AttachmentValidation.
 */
internal fun AttachmentValidation.errorMessage(context: Context): String? {
    // Valid yields null, which callers can treat as no error to show.
    return when (this) {
        is AttachmentValidation.Valid -> null
        is AttachmentValidation.TooManyFiles -> context.getString(R.string.claim_file_max_exceeded, maxAllowed)
        is AttachmentValidation.TotalSizeExceeded -> context.getString(R.string.claim_file_exceeds_max_size, maxSizeMB)
    }
}

/**
 * Extension to get API value for PackageContentsOption.
 */
internal val PackageContentsOption.apiValue: String
    get() = when (this) {
        PackageContentsOption.HazardousMaterials -> "HAZARDOUS_MATERIAL"
        // The API string is not the enum name in upper case, for example Firearms becomes
        // "FIRE_ARMS".
        PackageContentsOption.Firearms -> "FIRE_ARMS"
        PackageContentsOption.NoneOfTheAbove -> "NONE_OF_THE_ABOVE"
    }

/**
 * Extension to get API value for PackageLocation (damage claims).
 */
internal val PackageLocation.damageApiValue: String
    get() = when (this) {
        PackageLocation.Shipper -> "SHIPPER_LOCATION"
        // Recipient is sent as the consignee location; the enum name and the API name differ on
        // purpose of the mapping, so do not derive one from the other.
        PackageLocation.Recipient -> "CONSIGNEE_LOCATION"
        PackageLocation.Other -> "OTHER_LOCATION"
    }

/**
 * Extension to get display label for PackageLocation.
 */
internal val PackageLocation.displayLabel: Int
    get() = when (this) {
        PackageLocation.Shipper -> R.string.claim_sender
        PackageLocation.Recipient -> R.string.claim_receiver
        PackageLocation.Other -> R.string.claim_other
    }

/**
 * Extension to get loss type code for ProblemSubtype.
 */
internal val ProblemSubtype.lossTypeCode: String?
    get() = when (this) {
        // These codes are sent as strings and are not in the same order as the subtypes; for
        // example MarkedAsDelivered maps to "02" while DeliveredToIncorrectAddress maps to "01".
        // Keep each pairing when reordering entries.
        ProblemSubtype.MarkedAsDelivered -> "02"
        ProblemSubtype.DeliveredToIncorrectAddress -> "01"
        ProblemSubtype.DeliveredToNeighborCantRetrieve -> "04"
        ProblemSubtype.NotSigned -> "06"
        ProblemSubtype.CouldntCollectFromRetailStore -> "05"
        ProblemSubtype.SignatureRequiredNotProvided -> "03"
        // The remaining subtypes have no loss type code
        ProblemSubtype.DamagedExterior,
        ProblemSubtype.DamagedContents,
        ProblemSubtype.MissingContents,
        ProblemSubtype.PartialDelivery,
        ProblemSubtype.NotDelivered -> null
    }

/**
 * Process an existing file with validation, keeping the existing attachment's other fields.
 */
internal fun processExistingFile(
    context: Context,
    fileInfoWithOption: FileInfoWithOption,
    existingAttachment: AttachmentUiModel
): AttachmentUiModel {
    // Used when an attachment is replaced with a new file; the lambda runs after validation, and
    // its result gets the new validation outcome.
    return processFileInternal(context, fileInfoWithOption) {
        fileInfoWithOption.toAttachmentUiModel(existingAttachment)
    }
}

/**
 * Common file processing logic: validate then transform result.
 * Single implementation shared by both new and existing file paths.
 */
private fun processFileInternal(
    context: Context,
    fileInfoWithOption: FileInfoWithOption,
    createAttachment: () -> AttachmentUiModel
): AttachmentUiModel {
    // Size check first; the file check only runs when the size is accepted
    val validationResult = when (val sizeResult = FileValidator.validateFileSize(fileInfoWithOption.fileInfo)) {
        is Outcome.Success -> FileValidator.validateFile(context, sizeResult.value, FileValidator.ALLOWED_MIME_TYPES)
        is Outcome.Failure -> sizeResult
    }

    // The attachment is built even when validation fails, so a rejected file still appears in the
    // list carrying its error message instead of being dropped.
    val attachment = createAttachment()

    // Success sets errorMessage to null explicitly, so re-processing an existing attachment that
    // previously failed clears its stale error.
    return when (validationResult) {
        is Outcome.Success -> attachment.copy(errorMessage = null)  // Clear error
        is Outcome.Failure -> attachment.copy(errorMessage = validationResult.error.getMessage(context))
    }
}

/**
 * Process newly added files with validation.
 */
internal fun processFiles(
    context: Context,
    fileList: List<FileInfoWithOption>,
    attachmentState: AttachmentState
): AttachmentState {
    // Every file is processed independently; one invalid file does not stop the others, and each
    // carries its own error.
    val newAttachments = fileList.map { fileInfo ->
        processNewFile(context, fileInfo)
    }

    // New files are placed before the existing ones, so the most recently added batch shows first;
    // within the batch the order of fileList is kept. An empty fileList returns the same
    // attachments in a copied state.
    return attachmentState.copy(
        attachments = newAttachments + attachmentState.attachments
    )
}

/**
 * Process a single newly added file.
 */
internal fun processNewFile(
    context: Context,
    fileInfoWithOption: FileInfoWithOption
): AttachmentUiModel {
    return processFileInternal(context, fileInfoWithOption) {
        fileInfoWithOption.toAttachmentUiModel()
    }
}

/**
 * Convert UploadSource to AttachmentKind for UI display.
 */
internal fun UploadSource.toAttachmentKind(): AttachmentKind {
    return when (this) {
        // Exhaustive when without else: adding an UploadSource value fails compilation here until
        // it is mapped.
        UploadSource.CAMERA -> AttachmentKind.Camera
        UploadSource.GALLERY -> AttachmentKind.Photos
        UploadSource.FILE -> AttachmentKind.Files
    }
}

/**
 * Extension to convert FileInfoWithOption to AttachmentUiModel with kind.
 */
internal fun FileInfoWithOption.toAttachmentUiModel(): AttachmentUiModel {
    return AttachmentUiModel(
        uri = fileInfo.uri,
        fileName = fileInfo.name,
        size = fileInfo.size,
        kind = uploadOptionType.toAttachmentKind()
    )
}

/**
 * Extension to convert FileInfoWithOption to AttachmentUiModel, preserving the existing attachment's other fields.
 */
internal fun FileInfoWithOption.toAttachmentUiModel(existing: AttachmentUiModel): AttachmentUiModel {
    // Starting from the existing attachment keeps any fields beyond uri, name, size and kind,
    // unlike the overload that builds a fresh model. The error message is overwritten afterwards
    // by processFileInternal.
    return existing.copy(
        uri = fileInfo.uri,
        fileName = fileInfo.name,
        size = fileInfo.size,
        kind = uploadOptionType.toAttachmentKind()
    )
}

/**
 * Convert ProblemSubtype to display label for UI.
 */
internal val ProblemSubtype.displayLabel: Int
    get() = when (this) {
        ProblemSubtype.MarkedAsDelivered -> R.string.lost_issue_package_not_delivered
        ProblemSubtype.DeliveredToIncorrectAddress -> R.string.lost_issue_package_delivered_wrong
        ProblemSubtype.DeliveredToNeighborCantRetrieve -> R.string.lost_issue_package_delivered_neighbor
        ProblemSubtype.NotSigned -> R.string.lost_issue_package_delivered_no_signature
        ProblemSubtype.CouldntCollectFromRetailStore -> R.string.lost_issue_package_picked_up_wrong
        ProblemSubtype.SignatureRequiredNotProvided -> R.string.lost_issue_package_missing_item
        ProblemSubtype.DamagedExterior -> R.string.damaged_issue_exterior_damage
        ProblemSubtype.DamagedContents -> R.string.damaged_issue_contents_damaged
        ProblemSubtype.MissingContents -> R.string.damaged_issue_missing_contents
        ProblemSubtype.PartialDelivery -> R.string.damaged_issue_partial_delivery
        ProblemSubtype.NotDelivered -> R.string.damaged_issue_not_delivered
    }

/**
 * Extension to get API value for PackageSealingMethod.
 */
internal val PackageSealingMethod.apiValue: String
    get() = when (this) {
        PackageSealingMethod.Cable -> "CABLE"
        PackageSealingMethod.Cap -> "CAP"
        PackageSealingMethod.Clasp -> "CLASP"
        PackageSealingMethod.Hinge -> "HINGE"
        PackageSealingMethod.Glue -> "GLUE"
        PackageSealingMethod.Latch -> "LATCH"
        PackageSealingMethod.Nails -> "NAILS"
        PackageSealingMethod.None -> "NONE"
        PackageSealingMethod.Staples -> "STAPLES"
        PackageSealingMethod.Stitch -> "STITCH"
        PackageSealingMethod.Straps -> "STRAPS"
        // StringTie is sent as "STRING", not "STRING_TIE".
        PackageSealingMethod.StringTie -> "STRING"
        PackageSealingMethod.Tape -> "TAPE"
        PackageSealingMethod.Ties -> "TIES"
        PackageSealingMethod.Twist -> "TWIST"
        PackageSealingMethod.Zipper -> "ZIPPER"
        PackageSealingMethod.Other -> "OTHER"
    }

/**
 * Extension to get API value for PackingMaterial.
 */
internal val PackingMaterial.apiValue: String
    get() = when (this) {
        PackingMaterial.Airbags -> "AIRBAGS"
        PackingMaterial.Wrap -> "WRAP"
        PackingMaterial.Corrugated -> "CORRUGATED"
        PackingMaterial.DoubleBoxed -> "DOUBLE_BOXED"
        PackingMaterial.Foam -> "FOAM"
        PackingMaterial.LooseFill -> "LOOSE_FILL"
        PackingMaterial.Paper -> "PAPER"
        PackingMaterial.Peanuts -> "PEANUTS"
        PackingMaterial.None -> "NONE"
        PackingMaterial.Other -> "OTHER"
    }

/**
 * Convert CreateClaimState to CreateClaimDraft for persistence.
 *
 * @param seedId Optional explicit ID. Use when preserving an existing draft's identity.
 *               If null, uses the state's draft ID or creates a new UUID.
 */
internal fun CreateClaimState.toDraft(seedId: String? = null): CreateClaimDraft {
    // Use provided ID, or existing from state, or create new UUID
    val id = seedId ?: this.draftId ?: UUID.randomUUID().toString()
    // The whole state is stored inside the draft; the id lives both on the draft and, after
    // toState, in the state's draftId.
    return CreateClaimDraft(
        id = id,
        state = this
    )
}

/**
 * Convert CreateClaimDraft back to CreateClaimState for form display.
 */
internal fun CreateClaimDraft.toState(): CreateClaimState {
    // The draft id wins over any draftId inside the stored state, so a draft saved under a seedId
    // reopens with that id.
    return state.copy(
        draftId = id // Ensure ID is preserved in state
    )
}

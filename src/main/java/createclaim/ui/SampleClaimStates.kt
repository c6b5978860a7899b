/*
 * Holds fixed CreateClaimState values that describe a filled-in claim, for use where a complete
 * state is needed without user input. One base state sets every section at the Review step. Two
 * variants derive from it through copy, changing only the damage-related parts.
 */
package createclaim.ui

import android.net.Uri
import com.galberio.mobile.android.claims.createclaim.model.AdditionalDetailsState
import com.galberio.mobile.android.claims.createclaim.model.AttachmentKind
import com.galberio.mobile.android.claims.createclaim.model.AttachmentState
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUiModel
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUploadStatus
import com.galberio.mobile.android.claims.createclaim.model.ClaimStep
import app.address7.ContactAddress
import com.galberio.mobile.android.claims.createclaim.model.ContactInfo
import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState
import com.galberio.mobile.android.claims.createclaim.model.DamageDetailsState
import com.galberio.mobile.android.claims.createclaim.model.DamagePhotoSlot
import com.galberio.mobile.android.claims.createclaim.model.IntroState
import com.galberio.mobile.android.claims.createclaim.model.IssueDetailsState
import com.galberio.mobile.android.claims.createclaim.model.IssueType
import com.galberio.mobile.android.claims.createclaim.model.PackageContentsOption
import com.galberio.mobile.android.claims.createclaim.model.PackageContentsState
import com.galberio.mobile.android.claims.createclaim.model.PackageItemState
import com.galberio.mobile.android.claims.createclaim.model.PackageSealingMethod
import com.galberio.mobile.android.claims.createclaim.model.PackingMaterial
import com.galberio.mobile.android.claims.createclaim.model.ProblemSubtype
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole
import com.galberio.mobile.android.claims.createclaim.model.YesNoAnswer
import java.math.BigDecimal

/**
 * As a Kotlin object, its properties are initialized in declaration order on first access; each
 * variant reads the one above it, so moving a variant above its source would make it read null
 * during initialization.
 */
internal object SampleClaimStates {
    /**
     * Base case: a shipper reporting a Lost package with subtype MarkedAsDelivered, set in both
     * intro and issueDetails. Package contents hold two items, each with quantity 2 and value
     * 50.00, the first flagged isDuplicate, plus an extraReimbursement of 100.00; the BigDecimal
     * values are built from strings, so they keep scale 2 exactly. Three file attachments with ids
     * 1, 2 and 3 are all Uploaded, and contact info and address are filled. additionalDetails is
     * built with false, and damageDetails is left to its default.
     */
    val sampleClaimState: CreateClaimState =
        CreateClaimState(
            step = ClaimStep.Review,
            intro = IntroState(
                requesterRole = RequesterRole.Shipper,
                issueType = IssueType.Lost,
                selectedSubtype = ProblemSubtype.MarkedAsDelivered,
                trackingNumber = "1Z123456789023456",
            ),
            issueDetails = IssueDetailsState(
                selectedSubtype = ProblemSubtype.MarkedAsDelivered,
                selectedDeliveryOption = "90219",
                description = "Marked as delivered but it wasn’t",
            ),
            additionalDetails = AdditionalDetailsState(false),
            packageContents = PackageContentsState(
                items = listOf(
                    PackageItemState(
                        description = "External Hard Drive 5TB",
                        quantity = 2,
                        value = BigDecimal("50.00"),
                        isDuplicate = true,
                    ),
                    PackageItemState(
                        description = "Pen Drive",
                        quantity = 2,
                        value = BigDecimal("50.00"),
                    ),
                ),
                extraReimbursement = BigDecimal("100.00"),
            ),
            attachments = AttachmentState(
                attachments = listOf(
                    AttachmentUiModel(
                        id = "1",
                        uri = Uri.parse("file:///tmp/Attachment 1"),
                        type = AttachmentKind.Files,
                        uploadStatus = AttachmentUploadStatus.Uploaded,
                    ),
                    AttachmentUiModel(
                        id = "2",
                        uri = Uri.parse("file:///tmp/Attachment 2"),
                        type = AttachmentKind.Files,
                        uploadStatus = AttachmentUploadStatus.Uploaded,
                    ),
                    AttachmentUiModel(
                        id = "3",
                        uri = Uri.parse("file:///tmp/Attachment 3"),
                        type = AttachmentKind.Files,
                        uploadStatus = AttachmentUploadStatus.Uploaded,
                    ),
                )
            ),
            contactInfo = ContactInfoState(
                info = ContactInfo(
                    fullName = "Jane Sample",
                    email = "jane.sample@mail.example",
                    phoneNumber = "+1 555-010-0199",
                ),
                address = ContactAddress(
                    recipientName = "Jane Sample",
                    line1 = "100 Example St",
                    city = "San Jose",
                    state = "CA",
                    postalCode = "90244",
                ),
            ),
        )

    /**
     * Same as the base state except that the intro issueType becomes Damaged and damageDetails is
     * filled. The container is not damaged, no outside damage is chosen, a previous problem was
     * sealed with tape and packed with peanuts, and the loss is confirmed. Three Uploaded photos
     * with ids p1 to p3 sit in the Outside, DamagedItem and ShippingLabel slots. The Review step,
     * package contents, attachments and contact info carry over unchanged.
     */
    val sampleDamageState: CreateClaimState =
        sampleClaimState.copy(
            intro = sampleClaimState.intro.copy(issueType = IssueType.Damaged),
            damageDetails = DamageDetailsState(
                containerDamaged = YesNoAnswer.No,
                existingExternalDamage = PackageContentsOption.NoneOfTheAbove,
                shipmentUsePreviousProblem = YesNoAnswer.Yes,
                previousProblemSealingMethod = PackageSealingMethod.Tape,
                previousProblemPackingMaterial = PackingMaterial.Peanuts,
                damageLossConfirmed = true,
                photoAttachments = mapOf(
                    DamagePhotoSlot.Outside to AttachmentUiModel(
                        id = "p1",
                        uri = Uri.parse("file:///tmp/Attachment 1"),
                        type = AttachmentKind.Photos,
                        uploadStatus = AttachmentUploadStatus.Uploaded,
                    ),
                    DamagePhotoSlot.DamagedItem to AttachmentUiModel(
                        id = "p2",
                        uri = Uri.parse("file:///tmp/Attachment 2"),
                        type = AttachmentKind.Photos,
                        uploadStatus = AttachmentUploadStatus.Uploaded,
                    ),
                    DamagePhotoSlot.ShippingLabel to AttachmentUiModel(
                        id = "p3",
                        uri = Uri.parse("file:///tmp/Attachment 3"),
                        type = AttachmentKind.Photos,
                        uploadStatus = AttachmentUploadStatus.Uploaded,
                    ),
                ),
            ),
        )

    /**
     * Copies the damage state and replaces only photoAttachments with an empty map, so every
     * damage answer stays set while no photo slot has a photo; the nested copy keeps the other
     * damageDetails fields from sampleDamageState.
     */
    val sampleDamageStateWithDetails: CreateClaimState =
        sampleDamageState.copy(
            damageDetails = sampleDamageState.damageDetails.copy(
                photoAttachments = emptyMap(),
            ),
        )
}

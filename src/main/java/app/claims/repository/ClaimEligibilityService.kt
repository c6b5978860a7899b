package app.claims.repository

import android.net.Uri
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUploadResult
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibility
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityFullRequest
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityFullResponse
import com.galberio.mobile.android.claims.createclaim.model.ClaimPreCheckRequest
import com.galberio.mobile.android.claims.createclaim.model.ClaimPreCheckResponse
import com.galberio.mobile.android.claims.createclaim.model.ClaimsRequest
import com.galberio.mobile.android.claims.createclaim.model.ClaimsResponse
import com.galberio.mobile.android.claims.createclaim.model.DeliveryPhotoMetadata
import com.galberio.mobile.android.claims.createclaim.model.SubmissionConfirmation
import com.galberio.mobile.android.claims.createclaim.model.TrackingValidation
import com.galberio.mobile.android.claims.createclaim.upload.UpdateDocumentMetadataRequest
import com.galberio.mobile.android.claims.createclaim.upload.UploadDocumentRequest
import com.galberio.mobile.android.claims.createclaim.upload.UploadDocumentResponse
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import java.math.BigDecimal

/**
 * The claims service that creating a claim and adding its documents call: eligibility, the
 * pre-check, the default contact, submitting, and a document's upload and its tie to the claim.
 * [CreateClaimRepositoryImpl] answers it over the web services.
 */
interface ClaimEligibilityService {
    suspend fun submitClaims(token: String, request: ClaimsRequest): Result<ClaimsResponse>
    suspend fun updateClaimDocumentMetadata(request: UpdateDocumentMetadataRequest, documentId: String): Result<UploadDocumentResponse>
    suspend fun getClaimEligibility(trackingNumber: String): Result<ClaimEligibility>
    suspend fun uploadClaimDocument(document: UploadDocumentRequest, documentId: String): Result<UploadDocumentResponse>
    suspend fun getClaimPreCheck(trackingNumber: String, request: ClaimPreCheckRequest): Result<ClaimPreCheckResponse>
    suspend fun getClaimEligibilityFull(trackingNumber: String, request: ClaimEligibilityFullRequest): Result<ClaimEligibilityFullResponse>
    suspend fun getDefaultContact(): Result<AddressList?>
    suspend fun submitClaim(amount: BigDecimal): Result<SubmissionConfirmation>
    suspend fun uploadAttachment(uri: Uri): Result<AttachmentUploadResult>
    suspend fun fetchDeliveryPhoto(trackingNumber: String, zip: String): Result<DeliveryPhotoMetadata>
    fun validateTrackingNumber(trackingNumber: String): Result<TrackingValidation>
    suspend fun clearDraft(): Result<Unit>
}

/*
 * Wraps the claim-creation web calls, the delivery-photo lookup and draft clearing behind the
 * Result-returning functions of ClaimEligibilityService. Each networked method passes a lambda to
 * apiManager.callApi. It maps Resource.Success to the response body, in some methods stamped with
 * a generated transaction id, and maps Resource.Error to an exception. runCatching turns every
 * throw into a failed Result, which is logged. Tracking numbers are trimmed and upper-cased by one
 * private check before the eligibility and pre-check calls. The companion object builds ordered
 * header maps for callers outside the class.
 */
package app.claims.repository

import android.net.Uri
import app.di.InjectingApplication
import app.di.LogHelper
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.R
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUploadResult
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibility
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityException
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityFullRequest
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityFullResponse
import com.galberio.mobile.android.claims.createclaim.model.ClaimPreCheckRequest
import com.galberio.mobile.android.claims.createclaim.model.ClaimPreCheckResponse
import com.galberio.mobile.android.claims.createclaim.model.ClaimsRequest
import com.galberio.mobile.android.claims.createclaim.model.ClaimsResponse
import com.galberio.mobile.android.claims.createclaim.model.DeliveryPhotoMetadata
import com.galberio.mobile.android.claims.createclaim.model.SubmissionConfirmation
import com.galberio.mobile.android.claims.createclaim.model.SubmissionStatus
import com.galberio.mobile.android.claims.createclaim.model.TrackingValidation
import com.galberio.mobile.android.claims.createclaim.upload.UpdateDocumentMetadataRequest
import com.galberio.mobile.android.claims.createclaim.upload.UploadDocumentRequest
import com.galberio.mobile.android.claims.createclaim.upload.UploadDocumentResponse
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import com.galberio.mobile.android.tracking.changedelivery.data.model.ManageAddressByTagRequest
import com.galberio.mobile.android.tracking.changedelivery.data.model.ManageAddressesByTagsRequest
import com.galberio.mobile.android.util.Resource
import app.service.contract.StringPayloadService
import java.math.BigDecimal
import java.time.Instant
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.auth2.AuthRepository
import app.auth2.ApiService as UpsApiService
import utils.AddressTags
import app.support.AppConfig
import app.support.Logger2 as DebugLog
import utils.NetworkErrorCodes
import app.support.TokenProvider
import app.support.TransIdGenerator as TransactionIdUtil

/**
 * context is used only to look up error strings. dataStoreManager supplies the access token and
 * the draft to clear. deliveryPhotoRepository returns a flow of photo resources.
 */
class CreateClaimRepositoryImpl(
    private val context: InjectingApplication,
    val dataStoreManager: DataStoreManager,
    private val deliveryPhotoRepository: StringPayloadService,
    val apiService: UpsApiService,
    private val apiManager: AuthRepository
) : ClaimEligibilityService {
    
    init {
        // Builds a Jackson ObjectMapper with custom Uri and Instant handling; the instance is not kept
        jacksonObjectMapper().apply {
            // Configure ObjectMapper to handle unknown properties and empty beans
            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
            
            // Register custom serializers/deserializers
            registerModule(
                SimpleModule().apply {
                    addSerializer(Uri::class.java, UriSerializer)
                    addDeserializer(Uri::class.java, UriDeserializer)
                    addSerializer(Instant::class.java, InstantSerializer)
                    addDeserializer(Instant::class.java, InstantDeserializer)
                }
            )
        }
    }
    
    override suspend fun submitClaims(
        token: String,
        request: ClaimsRequest
    ): Result<ClaimsResponse> = runCatching {
        // The id is generated before the call, so the same value is sent with the request, copied
        // into a successful response and carried by ClaimException on failure.
        val transactionId = TransactionIdUtil.generateTransId()
        
        val result = apiManager.callApi(useToken = true) {
            apiService.submitClaimsCall(transactionId, token, request)
        }
        
        when (result) {
            is Resource.Success -> {
                result.data?.copy(transId = transactionId)
                    ?: throw IllegalArgumentException("API response body is null")
            }
            is Resource.Error -> {
                // Any error code listed in NetworkErrorCodes.codes gets the generic internet
                // message, even when the server sent a message. Other codes use the server
                // message, or something_went_wrong when it is null.
                val errorMessage = if (result.errorCode !in NetworkErrorCodes.codes) {
                    result.message ?: context.getString(R.string.something_went_wrong)
                } else {
                    context.getString(R.string.internet_error_message)
                }
                throw ClaimException(errorMessage, transactionId)
            }
            is Resource.Loading -> {
                // A completed suspend call is not expected to return Loading. Treating it as a
                // failure keeps the when exhaustive without inventing a value.
                throw IllegalStateException("API call still loading - this should not happen in suspend context")
            }
        }
    }.onFailure { throwable ->
        if (throwable is kotlinx.coroutines.CancellationException) throw throwable
        // Reached only for failures other than cancellation. runCatching also catches
        // CancellationException, so the line above rethrows it to let coroutine cancellation
        // propagate instead of becoming a failed Result.
        LogHelper.logMessage("CreateClaimRepositoryImpl submitClaims error: ", throwable.message)
    }
    
    override suspend fun updateClaimDocumentMetadata(
        request: UpdateDocumentMetadataRequest,
        documentId: String
    ): Result<UploadDocumentResponse> = runCatching {
        // The document calls use useToken = false, unlike the claim and eligibility calls.
        val result = apiManager.callApi(useToken = false) {
            apiService.updateDocumentMetadataCall(documentId, request)
        }
        
        when (result) {
            is Resource.Success -> {
                val response = result.data ?: throw IllegalArgumentException("Metadata response body is null")
                
                // Verify the metadata update was successful
                if (response.isMetaDataUpdated == true) {
                    response
                } else {
                    throw IllegalStateException(
                        "Metadata update rejected by server: fileId=${response.fileId} " +
                        "isMetaDataUpdated=${response.isMetaDataUpdated}"
                    )
                }
            }
            is Resource.Error -> {
                // Unlike submitClaims, network error codes get no special message here. The
                // failure is an IllegalArgumentException with a "Metadata update error:" prefix.
                throw IllegalArgumentException("Metadata update error: ${result.message ?: context.getString(R.string.something_went_wrong)}")
            }
            is Resource.Loading -> {
                throw IllegalStateException("API call still loading - this should not happen in suspend context")
            }
        }
    }.onFailure { throwable ->
        if (throwable is kotlinx.coroutines.CancellationException) throw throwable
        LogHelper.logMessage("CreateClaimRepositoryImpl updateClaimDocumentMetadata error: ", throwable.message)
    }
    
    override suspend fun getClaimEligibility(trackingNumber: String): Result<ClaimEligibility> = runCatching {
        // An invalid tracking number throws before any network call, and runCatching turns that
        // throw into a failed Result.
        val validatedTracking = validateTrackingInput(trackingNumber)
        
        val result = apiManager.callApi(useToken = true) {
            apiService.getClaimEligibilityCall(validatedTracking)
        }
        
        when (result) {
            is Resource.Success -> {
                val response = result.data ?: throw IllegalArgumentException("API response body is null")
                
                val legacyIsEligible = response.isEligible
                // The legacy message is the text of the first eligibility message, or null when
                // the list is empty. For messages [(code "A", message "X"), (code "B", message
                // "Y")] the legacy message is "X" and the last argument below is "A".
                val legacyMessage = if (response.eligibilityMessages.isNotEmpty()) {
                    response.eligibilityMessages.firstOrNull()?.message
                } else null
                
                // The legacy flag and the current flag both come from response.isEligible. The
                // full response object is passed along as well.
                ClaimEligibility(
                    legacyIsEligible,
                    legacyMessage,
                    response.isEligible,
                    response.eligibilityMessages,
                    response,
                    response.eligibilityMessages.firstOrNull()?.code
                )
            }
            is Resource.Error -> {
                val errorMessage = result.message ?: context.getString(R.string.something_went_wrong)
                // errorCode is kept on the exception so callers can branch on it. A null server
                // message falls back to something_went_wrong.
                throw ClaimEligibilityException(result.errorCode, errorMessage)
            }
            is Resource.Loading -> {
                throw IllegalStateException("API call still loading - this should not happen in suspend context")
            }
        }
    }.onFailure { throwable ->
        if (throwable is kotlinx.coroutines.CancellationException) throw throwable
        LogHelper.logMessage("CreateClaimRepositoryImpl getClaimEligibility error: ", throwable.message)
    }
    
    override suspend fun uploadClaimDocument(
        document: UploadDocumentRequest,
        documentId: String
    ): Result<UploadDocumentResponse> = runCatching {
        val transactionId = TransactionIdUtil.generateTransId()
        
        val result = apiManager.callApi(useToken = false) {
            apiService.uploadDocumentCall(documentId, transactionId, document)
        }
        
        when (result) {
            is Resource.Success -> {
                // A missing body fails with UploadDocumentException, not IllegalArgumentException,
                // so the transaction id still reaches the caller.
                val response = result.data
                    ?: throw UploadDocumentException(
                        "Upload response body is null",
                        transactionId
                    )
                // A body that fails its own isSuccessful() check is a failure. fileId and
                // isFileUploaded are put in the message for the log.
                if (response.isSuccessful()) {
                    response.copy(transId = transactionId)
                } else {
                    throw UploadDocumentException(
                        "Upload rejected by server: fileId=${response.fileId} " +
                        "isFileUploaded=${response.isFileUploaded}",
                        transactionId
                    )
                }
            }
            is Resource.Error -> {
                throw UploadDocumentException(
                    "Upload error: ${result.message ?: context.getString(R.string.something_went_wrong)}",
                    transactionId
                )
            }
            is Resource.Loading -> {
                throw IllegalStateException("API call still loading - this should not happen in suspend context")
            }
        }
    }.onFailure { throwable ->
        if (throwable is kotlinx.coroutines.CancellationException) throw throwable
        LogHelper.logMessage("CreateClaimRepositoryImpl uploadClaimDocument error: ", throwable.message)
    }
    
    override suspend fun getClaimPreCheck(
        trackingNumber: String,
        request: ClaimPreCheckRequest
    ): Result<ClaimPreCheckResponse> = runCatching {
        val validatedTracking = validateTrackingInput(trackingNumber)
        
        val result = apiManager.callApi(useToken = true) {
            apiService.getClaimPreCheckCall(validatedTracking, request)
        }
        
        when (result) {
            is Resource.Success -> {
                // The body is returned as-is, with no transaction id copied into it.
                result.data ?: throw IllegalArgumentException("API response body is null")
            }
            is Resource.Error -> throw IllegalArgumentException(result.message ?: context.getString(R.string.something_went_wrong))
            is Resource.Loading -> {
                throw IllegalStateException("API call still loading - this should not happen in suspend context")
            }
        }
    }.onFailure { throwable ->
        if (throwable is kotlinx.coroutines.CancellationException) throw throwable
        LogHelper.logMessage("CreateClaimRepositoryImpl getClaimPreCheck error: ", throwable.message)
    }
    
    override suspend fun getClaimEligibilityFull(
        trackingNumber: String,
        request: ClaimEligibilityFullRequest
    ): Result<ClaimEligibilityFullResponse> = runCatching {
        val validatedTracking = validateTrackingInput(trackingNumber)
        
        val result = apiManager.callApi(useToken = true) {
            apiService.getClaimEligibilityFullCall(validatedTracking, request)
        }
        
        when (result) {
            is Resource.Success -> {
                // Errors map to ClaimEligibilityException with the server code, the same as in
                // getClaimEligibility.
                result.data ?: throw IllegalArgumentException("API response body is null")
            }
            is Resource.Error -> {
                val errorMessage = result.message ?: context.getString(R.string.something_went_wrong)
                throw ClaimEligibilityException(result.errorCode, errorMessage)
            }
            is Resource.Loading -> {
                throw IllegalStateException("API call still loading - this should not happen in suspend context")
            }
        }
    }.onFailure { throwable ->
        if (throwable is kotlinx.coroutines.CancellationException) throw throwable
        LogHelper.logMessage("CreateClaimRepositoryImpl getClaimEligibilityFull error: ", throwable.message)
    }
    
    override suspend fun getDefaultContact(): Result<AddressList?> = runCatching {
        // With useToken = false, this method builds its own Authorization header from the stored
        // token type and access token.
        val token = TokenProvider.getToken(dataStoreManager)
        
        // Each call gets a fresh transId, and the locale is read from AppConfig when the call is
        // made.
        val headers = mapOf(
            "Authorization" to "${token.tokenType} ${token.accessToken}",
            "Content-Type" to "application/json",
            "Accept" to "application/json",
            "transactionSrc" to "MOBILE",
            "transId" to TransactionIdUtil.generateTransId(),
            "locale" to AppConfig.locale
        )
        
        // The request asks for the addresses tagged with AddressTags.defaultContactTags().
        val requestBody = ManageAddressByTagRequest(
            ManageAddressesByTagsRequest(
                AddressTags.defaultContactTags()
            )
        )
        
        val result = apiManager.callApi(useToken = false) {
            apiService.getDefaultContactCall(headers, requestBody)
        }
        
        // An error or loading result gives a successful Result holding null, the same as when no
        // default contact exists.
        when (result) {
            is Resource.Success -> {
                val responseBody = result.data
                // Returns the first address whose defaultContactIndicator is non-null. Returns
                // null when none matches or when any level of the response is missing.
                responseBody?.manageAddressesByTagsResponse?.addressList?.find { addressList ->
                    addressList.defaultContactIndicator != null
                }
            }
            else -> null
        }
    }.onFailure { throwable ->
        if (throwable is kotlinx.coroutines.CancellationException) throw throwable
        LogHelper.logMessage("CreateClaimRepositoryImpl getDefaultContact error: ", throwable.message)
    }
    
    /**
     * Makes no network call. It waits 800 ms and returns a random UUID as the id.
     */
    override suspend fun submitClaim(amount: BigDecimal): Result<SubmissionConfirmation> = runCatching {
        delay(800)
        // The threshold is inclusive: 999.99 gives Success and the submitted message, while 1000
        // or more gives NeedsDocuments and the documentation message.
        SubmissionConfirmation(
            UUID.randomUUID().toString(),
            if (amount >= BigDecimal(1000)) SubmissionStatus.NeedsDocuments else SubmissionStatus.Success,
            if (amount >= BigDecimal(1000)) {
                "Additional documentation required."
            } else {
                "Your claim has been submitted successfully."
            }
        )
    }
    
    /**
     * Makes no upload. It waits 500 ms and returns a random UUID with the uri echoed back as a
     * string.
     */
    override suspend fun uploadAttachment(uri: Uri): Result<AttachmentUploadResult> = runCatching {
        delay(500)
        AttachmentUploadResult(
            UUID.randomUUID().toString(),
            uri.toString()
        )
    }
    
    override suspend fun fetchDeliveryPhoto(
        trackingNumber: String,
        zip: String
    ): Result<DeliveryPhotoMetadata> = runCatching {
        // Both inputs are checked before the flow is collected, so blank values never reach
        // deliveryPhotoRepository.
        if (trackingNumber.isBlank()) {
            throw IllegalArgumentException("Tracking number required for photo fetch")
        }
        if (zip.isBlank()) {
            throw IllegalArgumentException("Destination ZIP required for photo fetch")
        }
        
        // Waits for the first emission that is no longer loading
        val response = deliveryPhotoRepository.submitPayload(
            trackingNumber,
            "US",
            zip
        ).first { it !is Resource.Loading }
        
        // first suspends until a non-Loading emission arrives. If the flow completes without one,
        // first throws NoSuchElementException, which runCatching turns into a failed Result.
        when (response) {
            is Resource.Success -> {
                // The photo counts as available only when the status code equals "DPS000" and the
                // image string is non-empty. photoUrl then holds the base64 image data itself. For
                // example, status "DPS000" with an empty image gives hasPhoto = false and the
                // response message as statusMessage.
                val data = response.data?.deliveryPhotoResponse?.response
                val imageBase64 = data?.photoImage
                val available = data?.statusCode == "DPS000" && !imageBase64.isNullOrEmpty()
                DeliveryPhotoMetadata(
                    hasPhoto = available,
                    photoUrl = if (available) imageBase64 else null,
                    lastFetched = Instant.now(),
                    statusMessage = if (!available) response.message else null
                )
            }
            is Resource.Error -> {
                // A service error still yields a successful Result with hasPhoto = false, so
                // callers read the error from statusMessage rather than from a failed Result.
                DebugLog.d("CreateClaimRepositoryImpl fetchDeliveryPhoto error: ${response.message}")
                DeliveryPhotoMetadata(
                    hasPhoto = false,
                    statusMessage = response.message,
                    lastFetched = Instant.now()
                )
            }
            else -> {
                // Loading is filtered out above, so this branch only keeps the when complete.
                DeliveryPhotoMetadata(
                    hasPhoto = false,
                    lastFetched = Instant.now()
                )
            }
        }
    }.onFailure { throwable ->
        if (throwable is kotlinx.coroutines.CancellationException) throw throwable
        LogHelper.logMessage("CreateClaimRepositoryImpl fetchDeliveryPhoto exception: ", throwable.message)
    }
    
    /**
     * Uses the same rules as validateTrackingInput, but it is not suspending and does not log.
     * Blank input has no separate message: it trims to length 0 and fails as "appears invalid".
     * For example, " 1z999aa10123456784 " becomes "1Z999AA10123456784", which has 18 characters
     * and contains digits, so it is valid.
     */
    override fun validateTrackingNumber(trackingNumber: String): Result<TrackingValidation> {
        return runCatching {
            val normalized = trackingNumber.trim().uppercase(Locale.ROOT)
            val valid = normalized.length in 10..35 && normalized.any { it.isDigit() }
            if (!valid) throw IllegalArgumentException("Tracking number appears invalid")
            TrackingValidation(true, normalized)
        }
    }
    
    override suspend fun clearDraft(): Result<Unit> = runCatching {
        // The draft is cleared on the IO dispatcher so the storage work stays off the caller's
        // thread.
        withContext(Dispatchers.IO) {
            dataStoreManager.clearDraftKey()
        }
    }.onFailure { throwable ->
        if (throwable is kotlinx.coroutines.CancellationException) throw throwable
        LogHelper.logMessage("CreateClaimRepositoryImpl clearDraft error: ", throwable.message)
    }
    
    // Trims and upper-cases the tracking number; it must have 10 to 35 characters and at least one digit
    private fun validateTrackingInput(trackingNumber: String): String {
        // The blank check comes first so that empty input gets its own message. "abc" passes it
        // but then fails as too short. "ABCDEFGHIJ" has 10 characters but no digit, so it also
        // fails.
        if (trackingNumber.isBlank()) {
            throw IllegalArgumentException("Tracking number required")
        }
        
        val normalized = trackingNumber.trim().uppercase(Locale.ROOT)
        val valid = normalized.length in 10..35 && normalized.any { it.isDigit() }
        if (!valid) {
            throw IllegalArgumentException("Tracking number appears invalid")
        }
        return normalized
    }
    
    companion object {
        /**
         * Authorization is set to token exactly as given, so the caller must include any scheme
         * prefix. id_token is added only when idToken is not blank. The LinkedHashMap keeps the
         * insertion order Content-Type, transactionSrc, transId, Authorization, id_token.
         */
        @JvmStatic
        fun createAuthHeaders(token: String, idToken: String): LinkedHashMap<String, String> {
            return linkedMapOf(
                "Content-Type" to "application/json",
                "transactionSrc" to "MOBILE"
            ).apply {
                put("transId", TransactionIdUtil.generateTransId())
                put("Authorization", token)
                if (!idToken.isBlank()) {
                    put("id_token", idToken)
                }
            }
        }
        
        /**
         * Unlike createAuthHeaders, the transaction source is "MOLWS" and the caller supplies
         * transId. The current AppConfig locale is added, and registration-id is added only when
         * it is not blank.
         */
        @JvmStatic
        fun createLocalizedHeaders(
            token: String,
            registrationId: String,
            transactionId: String
        ): LinkedHashMap<String, String> {
            return linkedMapOf(
                "Content-Type" to "application/json",
                "transactionSrc" to "MOLWS"
            ).apply {
                put("transId", transactionId)
                put("locale", AppConfig.locale)
                put("Authorization", token)
                if (!registrationId.isBlank()) {
                    put("registration-id", registrationId)
                }
            }
        }

        /** The headers of the document calls: the caller's transaction source and id, no id token. */
        @JvmStatic
        fun createAuthHeaders(
            authHeaderValue: String,
            transactionSrc: String,
            transId: String
        ): LinkedHashMap<String, String> {
            // All four entries are always present in this fixed order. transactionSrc is passed
            // through unchanged, and no locale header is added.
            return linkedMapOf(
                "Content-Type" to "application/json",
                "transactionSrc" to transactionSrc,
                "transId" to transId,
                "Authorization" to authHeaderValue
            )
        }
    }
}

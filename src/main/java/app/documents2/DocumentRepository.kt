/*
 * Fetches one claim document over the network and returns its bytes, decoded from the Base64 text
 * the service sends. fetchDocument checks both IDs, builds the Authorization value from the stored
 * token, and calls the claim-document endpoint with the headers from buildHeaders. On success it
 * decodes the body's encodedFile. On a failed status it logs the endpoint with an error code,
 * reading the service's own code from the body only for status 400, then throws
 * DocumentFetchException. Every exception raised inside, the ID checks included, becomes the
 * failure of the returned Result.
 */
package app.documents2

import android.util.Base64
import android.util.Log
import app.auth2.AuthRepository
import app.support.AppConfig
import app.support.TokenProvider
import app.support.TransIdGenerator
import app.nav.Logger2
import com.galberio.mobile.android.core.datastore.DataStoreManager
import org.json.JSONObject

/**
 * Repository for looking up/retrieving specific claim documents.
 * Handles the network call to fetch document content.
 */
class DocumentRepository(
    private val apiManager: AuthRepository,
    private val dataStore: DataStoreManager,
) : DocumentFetcher {

    /**
     * A new transaction ID is generated on each call, so every request carries its own, and the
     * locale is read from AppConfig at call time.
     */
    private fun buildHeaders(authorization: String): Map<String, String> {
        return buildMap {
            put("transactionSrc", "MOLWS")
            put("transId", TransIdGenerator.generateTransId())
            put("locale", AppConfig.locale)
            put("Authorization", authorization)
        }
    }

    /**
     * Pulls the first error code from a body shaped like {"response":{"errors":[{"code":"..."}]}};
     * a null or blank body, malformed JSON, any missing level or a blank code all give null.
     */
    private fun parseErrorCode(errorBodyString: String?): String? {
        if (errorBodyString.isNullOrBlank()) return null
        return try {
            val jsonObject = JSONObject(errorBodyString)
            jsonObject.optJSONObject("response")?.optJSONArray("errors")
                ?.optJSONObject(0)?.optString("code")
                ?.takeIf { it.isNotBlank() }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Retrieves a specific claim document by its document ID.
     * Returns decoded byte array (not base64) of the file.
     *
     * @param documentId The document ID
     * @param claimNumber The claim number
     * @return Result holding the decoded document file content, or the failure
     */
    override suspend fun fetchDocument(
        documentId: String,
        claimNumber: String
    ): Result<ByteArray> = runCatching {
        require(!documentId.isBlank()) { "Document ID is required" }
        require(!claimNumber.isBlank()) { "Claim number is required" }

        val token = TokenProvider.getToken(dataStore)
        // For a token of type "Bearer" with access token "abc", this gives "Bearer abc".
        val authorization = "${token.tokenType} ${token.accessToken}"

        val response = apiManager.apiService.getClaimDocument(
            headers = buildHeaders(authorization),
            docId = documentId,
            claimNumber = claimNumber
        )

        if (response.isSuccessful) {
            val body = response.body()
                ?: throw Exception("Empty response body for document $documentId")

            // Log metadata from response
            Log.d(
                "ClaimDocumentRepo",
                "Document response received - " +
                    "fileId: ${body.fileId}, " +
                    "contentType: ${body.contentType}, " +
                    "fileSize: ${body.fileSize}, " +
                    "checksum: ${body.checksum}"
            )

            val decodedFile = body.encodedFile?.let {
                try {
                    Base64.decode(it, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    Log.e("ClaimDocumentRepo", "Failed to decode base64 content: ${e.message}")
                    throw Exception("Failed to decode document content: ${e.message}")
                }
            } ?: throw Exception("Missing encodedFile in response for document $documentId")

            decodedFile
        } else {
            val code = response.code()
            val errorCode = if (code == 400) parseErrorCode(response.errorBody()?.string()) else null
            val endpoint = response.raw().request.url.toUri().path!!
            val errorCodeStr = errorCode ?: code.toString()

            // A numeric code becomes the logged number, so a service code "20045" logs 20045 and a
            // bare status such as 503 logs 503; a non-numeric service code logs -1.
            val finalErrorCode = if (errorCodeStr.toIntOrNull() != null) errorCodeStr.toInt() else -1

            Logger2.logError(finalErrorCode, "Error API to $endpoint $errorCodeStr")
            throw DocumentFetchException(code, errorCode, "Failed to fetch document (code $code): ${response.message()}")
        }
    }
}

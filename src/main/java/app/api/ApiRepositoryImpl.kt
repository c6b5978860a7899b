/*
 * Implements ApiRepository by merging caller headers through HeaderProvider, running each service
 * call inside AuthRepository.callApi with encryption off, and turning the result into a string.
 * The result carries errorCode, message and data; in every method a non-null errorCode becomes an
 * ApiError with that code and message. Post and put send the string body as UTF-8 JSON. A missing
 * data field is handled differently depending on the method.
 */
package app.api

import app.auth2.AuthRepository
import app.auth2.ApiService as UpsApiService
import com.fasterxml.jackson.databind.JsonNode
import payload.BodyFactory
import transport.ContentType
import transport.HttpBody

class ApiRepositoryImpl(
    val service: UpsApiService,
    val executor: AuthRepository,
    val headersProvider: HeaderProvider
) : ApiRepository {

    @Throws(ApiError::class)
    override suspend fun postJson(path: String, body: String, customHeaders: Map<String, String>): String {
        // headers
        val headers = headersProvider.buildHeaders(customHeaders)

        // body as HttpBody (строгий content-type)
        val requestBody: HttpBody =
            BodyFactory.create(body, ContentType.parse("application/json; charset=utf-8"))

        // выполняем POST через executor
        val result = executor.callApi(isEncrypted = false) {
            // ВАЖНО: service.postJson ожидает HttpBody
            service.postJson(path, headers, requestBody)
        }

        // преобразуем Resource<JsonNode?> в строку или кидаем ApiError
        return when {
            // Success needs both a null error code and non-null data; a null code with null data
            // still throws ApiError, carrying a null code.
            result.errorCode == null && result.data != null -> {
                // The cast assumes callApi returned a Jackson JsonNode here; any other data type
                // fails with ClassCastException.
                val node = result.data as JsonNode
                node.toString()
            }
            else -> {
                throw ApiError(result.errorCode, result.message)
            }
        }
    }

    @Throws(ApiError::class)
    override suspend fun getJson(fullUrl: String, headers: Map<String, String>): String {
        val finalHeaders = headersProvider.buildHeaders(headers)

        val result = executor.callApi(isEncrypted = false) {
            service.getJsonAtUrl(fullUrl, finalHeaders)
        }

        if (result.errorCode != null) {
            throw ApiError(result.errorCode, result.message)
        }

        // Unlike postJson, a missing body raises IllegalStateException rather than ApiError, so
        // callers that catch only ApiError will not handle it.
        return result.data?.toString()
            ?: throw IllegalStateException("Empty response body")
    }

    @Throws(ApiError::class)
    override suspend fun getText(fullUrl: String, headers: Map<String, String>): String {
        val finalHeaders = headersProvider.buildHeaders(headers)

        val response = executor.callApi(isEncrypted = false) {
            service.deleteAtUrl(fullUrl,  finalHeaders)
        }

        if (response.errorCode != null) {
            throw ApiError(response.errorCode, response.message)
        }

        return response.data?.toString()
            ?: throw IllegalStateException("Empty response body")
    }

    @Throws(ApiError::class)
    override suspend fun putJson(path: String, body: String, customHeaders: Map<String, String>): String {
        val headers = headersProvider.buildHeaders(customHeaders)

        val requestBody: HttpBody =
            BodyFactory.create(body, ContentType.parse("application/json; charset=utf-8"))

        val result = executor.callApi(isEncrypted = false) {
            service.putJsonAtUrl(path, headers, requestBody)
        }

        // The error code is checked before data, so a response that has both an error code and
        // data still throws.
        if (result.errorCode != null) {
            throw ApiError(result.errorCode, result.message)
        }

        return result.data?.toString()
            ?: throw IllegalStateException("Empty response body")
    }
}

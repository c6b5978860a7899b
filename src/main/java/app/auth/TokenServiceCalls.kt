package app.auth

import app.auth2.ApiService
import app.support.ErrorUtils
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.model.ErrorResponse
import com.galberio.mobile.android.oauth.data.model.TokenResponse
import com.galberio.mobile.android.oauth.data.model.ValidationResponse
import com.galberio.mobile.android.util.Resource
import retrofit2.Response

/** The token call of the token and validation blocks, its answer parsed: the token for a code and its verifier. */
suspend fun ApiService.requestToken(
    url: String,
    headerMap: Map<String, String>,
    granttype: String,
    clientId: String,
    clientSecret: String,
): Resource<TokenResponse> = postToken(url, headerMap, granttype, clientId, clientSecret).toResource()

/** The validation call, its answer parsed: whether this app, by its App Check token, may ask for a code. */
suspend fun ApiService.validateToken(
    url: String,
    headerMap: Map<String, String>,
    fromCallBackValue: String,
    granttype: String,
): Resource<ValidationResponse?> = postValidation(url, headerMap, fromCallBackValue, granttype).toResource()

/** A success with its body, or the error code and message of the service's error body ("-1" without one). */
private fun <T> Response<T>.toResource(): Resource<T> {
    val body = body()
    if (isSuccessful && body != null) return Resource.Success(code(), body, headers())
    val errors = errorBody()?.string()?.let {
        runCatching { jacksonObjectMapper().readValue(it, ErrorResponse::class.java).response.errors }.getOrNull()
    }.orEmpty()
    return Resource.Error(code(), message = ErrorUtils.getErrorMessage(errors), errorCode = ErrorUtils.getErrorCode(errors).ifEmpty { "-1" })
}

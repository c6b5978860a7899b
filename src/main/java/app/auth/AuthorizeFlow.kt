/*
 * Builds a cold flow that requests an authorization code for the given auth code and reports the
 * result as a Resource. It first emits Loading. It then builds headers from AppConfig and from the
 * constructor's appCheckToken, and calls the API through the repository's client. On success it
 * saves the id and refresh tokens found in the response headers through the repository's data
 * store. It ends with a Success or an Error.
 */
package app.auth

import android.util.Base64
import app.appcheck.AuthOperation
import app.auth.token.AuthTokens
import app.support.AppConfig
import app.support.base64Encode
import com.galberio.mobile.android.oauth.domain.models.AuthorizationData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.util.StringChecks

class AuthorizeFlow(
  private val context: OAuthRepositoryImpl,
  private val appCheckToken: String?,
  private val authCode: String,
) {
  fun authorize(): Flow<Resource<AuthorizationData>> = flow {
    emit(Resource.Loading())
    // The call runs only when the flow is collected, so header values are read from AppConfig at
    // that moment.
    val authResource = context.apiClient.callApi {
      val headers = mutableMapOf<String, String>()
      // This header takes the repository's token, while the constructor's appCheckToken only picks
      // the branch below.
      headers["X-Firebase-AppCheck"] = context.appCheckToken
      if (StringChecks.hasValue(AppConfig.merchantId)) {
        headers["x-merchant-id"] = base64Encode(AppConfig.merchantId)
      }
      var authorization = ""
      // A null or empty appCheckToken sends no Authorization header and uses the "anonymous"
      // audience.
      if (appCheckToken != null && appCheckToken.isNotEmpty()) {
        headers["audience"] = if (AppConfig.accessToken.isEmpty()) "authenticate" else "social"
        headers["isUIApp"] = "true"
        // Without an access token, the appCheckToken becomes Basic credentials. Backslashes are
        // doubled before quotes are escaped, so the backslashes added for quotes are not doubled
        // again. For example, a"b becomes a\"b before Base64 encoding.
        authorization = if (AppConfig.accessToken.isEmpty()) {
          "Basic " + String(
            Base64.encode(
              appCheckToken.replace("\\", "\\\\").replace("\"", "\\\"").toByteArray(Charsets.UTF_8),
              Base64.NO_WRAP,
            ),
            Charsets.UTF_8,
          )
        } else {
          "Bearer " + AppConfig.accessToken
        }
        headers["Authorization"] = authorization
      } else {
        headers["audience"] = "anonymous"
      }
      context.apiClient.apiService.requestAuthorizationCode(
        AppConfig.baseUrl + "/security/v1/distributed-apps/authorize",
        headers,
        AppConfig.clientId,
        "code",
        "read",
        authCode,
      )
    }
    when (authResource) {
      is Resource.Success -> {
        // Null response data gives a Success with null data.
        val authorizationData = authResource.data?.let { AuthorizationData(it) }
        val newConstraintTokens = authResource.headers
        val idToken = newConstraintTokens?.get("id_token") ?: ""
        val refreshToken = newConstraintTokens?.get("refresh_token") ?: ""
        // Tokens are saved only when both headers are present and non-empty. If either is missing,
        // nothing is stored.
        if (idToken.isNotEmpty() && refreshToken.isNotEmpty()) {
          AuthTokens.store.saveTokens(context.dataStore, idToken, refreshToken)
        }
        emit(Resource.Success(authResource.responseCode, authorizationData))
      }
      else -> {
        val code = authResource.errorCode
        emit(
          Resource.Error(
            errorCode = code,
            message = AuthOperation.AUTHORIZE.formatErrorMessage(authResource.message, code == "20031"),
          )
        )
      }
    }
  }
}

/*
 * Refreshes a token through the repository's API client as a cold flow that emits Loading, then
 * Success or Error. Any returned token data is saved as JSON in the secure data store. The key
 * depends on whether the user is known. For a known user, an error code starting with "10400" also
 * records a session-expired flag and may signal FlowHolder.defaultFlow. Exceptions thrown anywhere
 * in the sequence become an error with code "-1" and are logged twice.
 */
package app.auth

import app.appcheck.AuthOperation
import app.nav.Logger2
import app.support.AppConfig
import app.support.FlowHolder
import app.support.base64Encode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.ErrorLogger
import app.util.StringChecks

class RefreshTokenFlow(
  private val context: OAuthRepositoryImpl,
  private val isKnownUser: Boolean,
  private val refreshToken: String,
) {
  fun refresh(): Flow<Resource<TokenData>> = flow {
    emit(Resource.Loading())
    try {
      val resource = context.apiClient.callAndMapError {
        val headers = mutableMapOf<String, String>()
        if (StringChecks.hasValue(AppConfig.merchantId)) {
          headers["x-merchant-id"] = base64Encode(AppConfig.merchantId)
        }
        headers["Content-Type"] = "application/x-www-form-urlencoded"
        // The same isKnownUser flag picks both this audience and the storage key below.
        headers["audience"] = if (isKnownUser) "authenticate" else "anonymous"
        headers["appversion"] = "10.33.1.9"
        context.apiClient.apiService.refreshToken(
          AppConfig.baseUrl + "/security/v1/distributed-apps/refresh",
          headers,
          refreshToken,
          AppConfig.clientId,
        )
      }
      // Data is cast to a nullable TokenData and copied field by field into a new instance.
      val tokenData = (resource.data as TokenData?)?.let {
        TokenData(it.accessToken, it.tokenType, it.expiresIn, it.refreshToken, it.issuedAt)
      }
      // Storing depends only on data being non-null, not on the result being a Success.
      if (tokenData != null) {
        when {
          isKnownUser -> context.dataStore.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(tokenData))
          else -> context.dataStore.putSecureString("Oauth_preference_UnKnown", jacksonObjectMapper().writeValueAsString(tokenData))
        }
      }
      when (resource) {
        is Resource.Success -> emit(Resource.Success(resource.responseCode, tokenData))
        else -> {
          // The check is a prefix match, so "104001" matches and "10401" does not. Anonymous users
          // never set the flag.
          if (isKnownUser && resource.errorCode?.startsWith("10400", ignoreCase = false) == true) {
            context.dataStore.putSecureString("user_session_expired", jacksonObjectMapper().writeValueAsString(true))
            // The signal is sent only when a ServiceHolder instance exists with a non-null
            // service.
            if (ServiceHolder.instance?.service != null) {
              FlowHolder.defaultFlow.tryEmit(Unit)
            }
          }
          val code = resource.errorCode
          // The second argument is always true here, unlike the authorize flow.
          emit(Resource.Error(errorCode = code, message = AuthOperation.REFRESH.formatErrorMessage(resource.message, true)))
        }
      }
    } catch (e: Exception) {
      // This uses the same "-1" code as AuthorizeErrorHandler, with no message.
      emit(Resource.Error(errorCode = "-1"))
      ErrorLogger.log(e)
      Logger2.logError(context.errorPrefix + "refreshToken", e)
    }
  }
}

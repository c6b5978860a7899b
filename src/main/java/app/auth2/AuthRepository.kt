/*
 * Wraps Retrofit calls so that each one carries a current OAuth token, refreshes that token or the
 * auth0 session when it has expired or been rejected, and turns every answer into a Resource. A
 * call enters through callApi or its extension. callApi reads the per-thread credentials left by
 * setHeaders, chooses the stored token by login status, and may refresh under tokenMutex. It then
 * runs the block, and parseResponse maps status code, body and error body to Success or Error
 * while reporting failures. Error code 250002 leads to a refresh or autoLogin followed by a retry,
 * and 11400 leads to an auth0 refresh.
 */
package app.auth2

import android.net.Uri
import app.auth.token.AuthTokens
import app.oauth.AuthFlowFactory
import app.oauth.TokenSource
import app.service.gateway.ServiceGateway
import app.session.SessionManager
import app.state.StateUpdater
import app.support.AppConfig
import app.support.CredentialCodec
import app.support.ErrorUtils
import app.support.Logger2 as Logger
import app.support.PreferenceRepository
import app.support.SessionEvents
import app.support.TokenProvider as TokenRepository
import app.token.TokenValidator
import app.analytics3.AppState as MapUtils
import app.util.StringChecks
import app.nav.Logger2 as Dynatrace
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.core.model.ErrorResponse
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.parseErrorResponse
import com.galberio.mobile.android.util.Resource
import javax.inject.Provider
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.Response

/**
 * Central repository for API calls with automatic token refresh.
 */
class AuthRepository(
    val apiService: ApiService,
    val dataStore: DataStoreManager,
    val oAuthTokenUseCase: Provider<AuthFlowFactory>,
    val oAuthRefreshTokenUseCase: Provider<TokenSource>,
    val auth0TokenUseCase: Provider<ServiceGateway>,
) {

    /** The web service under the name some repositories reach it by. */
    val GOOGLE_DIGITAL_ASSETS_LINKS_FILE: ApiService get() = apiService
    /**
     * Returns the same apiService instance as the property above, so every alias shares one
     * service.
     */
    val proxyService: ApiService get() = apiService

    // Credentials for the next call, set via setHeaders
    val headers = ThreadLocal<Map<String, String>>()

    /**
     * The first lambda blocks its calling thread until refreshTokenIfNeeded finishes. The second
     * clears this thread's pending credentials inside a state update.
     */
    val sessionFlow: QuizAnswerItem = QuizAnswerItem(
        { runBlocking(EmptyCoroutineContext) { refreshTokenIfNeeded() } },
        { StateUpdater.update(sessionFlow.state) { headers.remove() } },
    )

    /**
     * Built like sessionFlow, but its first lambda calls refreshAuth0Session directly, without
     * runBlocking.
     */
    val refreshFlow: QuizAnswerItem = QuizAnswerItem(
        { refreshAuth0Session() },
        { StateUpdater.update(refreshFlow.state) { headers.remove() } },
    )

    /**
     * Shared by refreshAuth0Token, refreshOAuthToken and the callApi extension. A kotlinx Mutex is
     * not reentrant, so a block run under it must not take it again.
     */
    val tokenMutex = Mutex()

    /**
     * The value is seen only by a callApi that reads it on the same thread. It is used once,
     * because callApi removes it right after reading.
     */
    fun setHeaders(headers: Map<String, String>) {
        this.headers.set(headers)
    }

    /** The tracking details at the full address [url], sent with the given [token]. */
    suspend fun getTrackingDetails(
        url: String,
        shipmentDateCacheKey: String?,
        token: TokenData,
        restrictedUser: Boolean,
        loggedIn: Boolean
    ): Response<TrackingDetailsModel?> = apiService.getTrackingDetails(
        mapOf("Authorization" to "${token.tokenType} ${token.accessToken}", "Content-Type" to "application/json", "transactionSrc" to "MOBILE"),
        url, shipmentDateCacheKey, restrictedUser, loggedIn
    )

    /**
     * Execute an API call with automatic token refresh.
     *
     * Flow:
     * 1. If credentials were set via [setHeaders], fetch a token with them first
     * 2. Refresh an expired token before the call when [forceRefresh] is set
     * 3. Execute the API call via [block]
     * 4. On a session error, refresh and retry
     * 5. Parse and return [Resource]
     *
     * A call with [useToken] false carries its own credentials: it runs once, without the managed
     * token's refresh. callApi keeps no stored results, so a call with [cached] false, like every
     * call, goes to the server.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> callApi(
        allowRefresh: Boolean = true,
        forceRefresh: Boolean = false,
        useAuth0Token: Boolean = false,
        useToken: Boolean = true,
        cached: Boolean = false,
        block: suspend () -> Response<T>,
    ): Resource<T> {
        try {
            // Calls that carry their own credentials skip every token step and are parsed with an
            // empty user id.
            if (!useToken) return parseResponse(block(), "") as Resource<T>
            var errorCode: String? = ""
            var errorMessage: String? = ""
            val userId = ""
            // Fetch a token with the supplied credentials
            val credentials = headers.get()
            // Removed before any use, so the credentials reach at most one call even when the
            // token fetch below throws.
            headers.remove()
            val username = credentials?.get("username")
            val pwd = credentials?.get("password")

            if (!username.isNullOrEmpty() && !pwd.isNullOrEmpty()) {
                // Both parts are decoded before use. When several resources are emitted, the error
                // code and message of the last one decide the outcome.
                getTokenFlow(CredentialCodec.decode(username), CredentialCodec.decode(pwd)).collect { tokenResource ->
                    errorCode = tokenResource.errorCode
                    errorMessage = tokenResource.message
                }
            }

            var token = TokenData()
            val resource: Resource<*>
            // A failed credential login returns its error without running block at all. The
            // session-error check below then looks at that error's code.
            if (!errorCode.isNullOrEmpty()) {
                resource = Resource.Error<Any?>(null, message = errorMessage, errorCode = errorCode)
            } else {
                val userPreference = PreferenceRepository.getUserPreference(dataStore)
                // Any status other than LoggedOut selects the logged-in token. The same choice
                // appears in refreshOAuthToken, refreshTokenIfNeeded and the extension.
                token = if (userPreference.loginStatus != LoginStatus.LoggedOut) {
                    TokenRepository.getToken(dataStore)
                } else {
                    TokenRepository.getLoggedOutToken(dataStore)
                }
                // An expired token is refreshed before block runs only when forceRefresh is set.
                // Otherwise the first call goes out with the expired token and relies on the
                // 250002 retry below.
                resource = if (forceRefresh && TokenValidator.isExpired(token)) {
                    refreshOAuthToken(useAuth0Token, tokenMutex, userId, block)
                } else if (useAuth0Token && AuthTokens.store.parseUserInfo(dataStore)?.isValid != true) {
                    refreshAuth0Token(tokenMutex, userId, block)
                } else {
                    parseResponse(block(), userId, "OAuth Token is Valid")
                }
            }

            // Session error: refresh and retry the call
            if (allowRefresh) {
                val sessionErrorCode = resource.errorCode
                // Example: an answer with errorCode 250002 and allowRefresh true leads to one more
                // attempt. With forceRefresh that attempt goes through refreshOAuthToken; without
                // it, autoLogin runs first and then block is called again.
                if (!sessionErrorCode.isNullOrBlank() && resource.errorCode == "250002") {
                    if (forceRefresh) {
                        return refreshOAuthToken(useAuth0Token, tokenMutex, userId, block) as Resource<T>
                    } else {
                        // autoLogin calls callApi with forceRefresh true. A 250002 inside that
                        // nested call takes the refreshOAuthToken branch, so autoLogin does not
                        // recurse.
                        val userName = autoLogin()
                        // Judged from the token read before autoLogin, so it shows the state of
                        // that earlier token.
                        val status = if (TokenValidator.isExpired(token)) "OAuth Token is Expired" else "OAuth Token is Valid"
                        return parseResponse(block(), userName, status) as Resource<T>
                    }
                }
            }
            if (!useAuth0Token) return resource as Resource<T>
            val auth0ErrorCode = resource.errorCode
            // Only error 11400 from an auth0 call triggers refreshAuth0Token. Every other result,
            // including success, is returned unchanged.
            if (auth0ErrorCode.isNullOrBlank() || resource.errorCode != "11400") return resource as Resource<T>
            return refreshAuth0Token(tokenMutex, userId, block) as Resource<T>
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation reaches the caller instead of becoming error
            // -1.
            throw e
        } catch (e: Exception) {
            Logger.d("Api Error : ${e.printStackTrace()} \n${e.message}")
            // Any other failure, such as a throwing block or a throwing token fetch, becomes an
            // error with no HTTP code and code -1.
            return Resource.Error(null, errorCode = "-1")
        }
    }

    /**
     * Under [mutex], refreshes the auth0 session and runs [block].
     * Notifies an expired session when the auth0 refresh token is rejected.
     */
    /** [callApi] with its defaults: the managed token, refreshed and retried on a session error. */
    suspend fun <T> safeApiCall(block: suspend () -> Response<T>): Resource<T> = callApi(block = block)

    suspend fun refreshAuth0Token(
        mutex: Mutex,
        userId: String,
        block: suspend () -> Response<*>,
    ): Resource<*> = mutex.withLock {
        // refreshAuth0Session returns true on rejection, so false means the session was renewed
        // and block can run.
        if (!refreshAuth0Session()) {
            parseResponse(block(), userId)
        } else {
            Dynatrace.enterAction("Session Error Invalid Auth0 Refresh Token").leaveAction()
            notifySessionExpired()
            // The caller gets 10400 without block having run; the expired session has already been
            // signalled.
            Resource.Error<Any?>(null, errorCode = "10400")
        }
    }

    /**
     * Under [mutex], refreshes an expired OAuth token (and the auth0 session when
     * [useAuth0Token] is set) and runs [block].
     */
    suspend fun refreshOAuthToken(
        useAuth0Token: Boolean,
        mutex: Mutex,
        userId: String,
        block: suspend () -> Response<*>,
    ): Resource<*> = mutex.withLock {
        // Read again under the lock. When another caller refreshed while this one waited, the
        // token is now valid and block simply runs.
        val userPreference = PreferenceRepository.getUserPreference(dataStore)
        val token = if (userPreference.loginStatus != LoginStatus.LoggedOut) {
            TokenRepository.getToken(dataStore)
        } else {
            TokenRepository.getLoggedOutToken(dataStore)
        }
        if (!TokenValidator.isExpired(token)) {
            parseResponse(block(), userId)
        } else if (refreshTokenIfNeeded()) {
            Resource.Error(null, errorCode = "10400")
        } else if (!useAuth0Token) {
            parseResponse(block(), userId)
        } else if (AuthTokens.store.parseUserInfo(dataStore)?.isValid == true) {
            parseResponse(block(), userId)
        } else if (!refreshAuth0Session()) {
            parseResponse(block(), userId)
        } else {
            Dynatrace.enterAction("Session Error Invalid Auth0 Refresh Token").leaveAction()
            notifySessionExpired()
            Resource.Error(null, errorCode = "10400")
        }
    }

    suspend fun notifySessionExpired() {
        // The flag is stored as the JSON text of true under the key user_session_expired.
        dataStore.putSecureString("user_session_expired", jacksonObjectMapper().writeValueAsString(true))
        // Creates and registers the shared SessionManager when none exists yet, so the listener
        // check below always has an instance.
        var sessionManager = SessionManager.instance
        if (sessionManager == null) {
            sessionManager = SessionManager()
            SessionManager.instance = sessionManager
        }
        // The event is emitted only when a listener is set. Without one, only the stored flag
        // records the expiry.
        if (sessionManager.listener != null) SessionEvents.sessionExpired.tryEmit(Unit)
    }

    /**
     * Auto-login with the stored token:
     * 1. Call the SPA endpoint with the stored access token
     * 2. Save the returned authentication token into the user preference
     * 3. Identify the user for monitoring
     *
     * Returns the stored user name.
     */
    suspend fun autoLogin(): String? {
        // Read before the call, so the name returned is always this stored userName, even when the
        // preference is saved again below.
        val userPreference = PreferenceRepository.getUserPreference(dataStore)
        val result = callApi(forceRefresh = true) {
            // The token is read inside block, so a retry inside callApi after a forced refresh
            // uses the refreshed token.
            val tokenData = TokenRepository.getToken(dataStore)
            val headerToken = "${tokenData.tokenType} ${tokenData.accessToken}"
            apiService.getSpaIdentifier(headerToken)
        }
        // Any error code or a null body counts as failure. The stored name is still returned, so
        // the caller retries its own call anyway.
        if (!result.errorCode.isNullOrBlank() || result.data == null) {
            Dynatrace.enterAction("Auto Login Failure").leaveAction()
            return userPreference.userName
        }
        val startupData = result.data as StartupModel
        // The authentication token is saved only when the startup answer has no errorResponse.
        // Success is recorded and the uuid is read in both cases.
        if (startupData.errorResponse == null) {
            val tokenPairJson = startupData.loginResponse.authenticationToken
            PreferenceRepository.saveUserPreference(dataStore, userPreference.copy(authToken = tokenPairJson))
        }
        Dynatrace.enterAction("Auto Login Successful").leaveAction()
        val uuid = startupData.loginResponse.uuid
        Dynatrace.identifyUser(uuid)
        MapUtils.userUuid = uuid
        return userPreference.userName
    }

    /**
     * Refreshes the auth0 session with the stored auth0 refresh token.
     * Returns true when the refresh token was rejected.
     */
    suspend fun refreshAuth0Session(): Boolean {
        val refreshToken = AuthTokens.store.getRefreshToken(dataStore)
        var isInvalid = false
        // The emitted resources are collected to completion. A flow that emits nothing leaves
        // isInvalid false, which is treated as accepted.
        val tokenFlow = auth0TokenUseCase.get().sendRequest(refreshToken) as Flow<Resource<*>>
        flow {
            tokenFlow.collect { resource ->
                isInvalid = resource is Resource.Error<*>
                emit(resource)
            }
        }.collect { }
        // Only the last emitted resource decides the result: true when it was a Resource.Error.
        return isInvalid
    }

    /**
     * Refreshes the OAuth token with the stored refresh token, or requests a new
     * token when none is stored. Returns true when the refresh failed.
     */
    suspend fun refreshTokenIfNeeded(): Boolean {
        var isRefreshFailed = false
        val isLoggedIn = PreferenceRepository.getUserPreference(dataStore).loginStatus != LoginStatus.LoggedOut
        val token = if (!isLoggedIn) {
            TokenRepository.getLoggedOutToken(dataStore)
        } else {
            TokenRepository.getToken(dataStore)
        }
        // Without a stored refresh token, the code fetches a new token and does not refresh.
        if (token.refreshToken.isNotEmpty()) {
            val tokenFlow = oAuthRefreshTokenUseCase.get().fetchToken(token.refreshToken, isLoggedIn)
            flow {
                tokenFlow.collect { resource ->
                    isRefreshFailed = resource is Resource.Error<*>
                    emit(resource)
                }
            }.collect { }
            // true when the last resource emitted by the refresh flow was an error.
            return isRefreshFailed
        }
        // Fetches a token with the default credentials. Each emission clears this thread's pending
        // credentials, and the method reports success whatever the fetch returned.
        getTokenFlow(null, null).collect { headers.remove() }
        return false
    }

    fun parseResponse(
        response: Response<*>?,
        message: String?,
        responseString: String? = null,
    ): Resource<*> {
        val path = response?.raw()?.request?.url?.toUrl()?.path
        // Falls back to an empty path when the URL has none, so the report texts below never hold
        // a null path.
        val requestPath = if (StringChecks.isNotNullOrEmpty(path)) response!!.raw().request.url.toUrl().path else ""
        // Read with safe calls, and turned into text below with toString, which gives the text
        // null when a header is absent.
        val transId = response?.raw()?.request?.headers?.get("transId")
        val bkndTransId = response?.raw()?.headers?.get("bkndtransid")
        // The response must be non-null: from here on it is dereferenced directly.
        val rawResponse = response!!.raw()
        val body = response.body()
        val errorBody = response.errorBody()
        val code = rawResponse.code
        if (code == 204) {
            Dynatrace.enterAction("Successful API to $requestPath").leaveAction()
            // A 204 answer has no body, so the status code itself is the data.
            return Resource.Success(code, code)
        }
        if (code == 302) {
            val responseHeaders = rawResponse.headers
            // For a redirect the data is the code query parameter of the location header, and the
            // headers are passed along.
            val queryParameter = Uri.parse(responseHeaders["location"]).getQueryParameter("code")
            Dynatrace.enterAction("Redirect API to $requestPath").leaveAction()
            return Resource.Success(code, queryParameter, responseHeaders)
        }
        if (!rawResponse.isSuccessful) {
            var errorResponse: ErrorResponse?
            try {
                // The error body stream is read completely here, so it cannot be read again later
                // for the same response.
                val errorString = errorBody?.charStream()?.readText()
                Logger.d("error string $errorString")
                if (!errorString.isNullOrEmpty()) {
                    val mapper = jacksonObjectMapper()
                    errorResponse = mapper.readValue(errorString, ErrorResponse::class.java)
                    // Fall back to the alternative error format
                    if (errorResponse.response.errors.isEmpty()) {
                        errorResponse = parseErrorResponse(mapper, errorString)
                    }
                } else {
                    errorResponse = null
                }
            } catch (e: Exception) {
                Logger.d("Error parsing exception ${e.printStackTrace()} ${e.localizedMessage}")
                // A parse failure is handled like an empty error body: it falls through to the
                // generic -1 error.
                errorResponse = null
            }
            if (errorResponse != null) {
                // ErrorUtils derives the code and message from the server's errors list. The map
                // here serves only as the source of the text reported below.
                val errorCode = ErrorUtils.getErrorCode(errorResponse.response.errors)
                val map = mapOf(
                    "ErrorCode" to "-1",
                    "REQUEST" to requestPath,
                    "Message" to ErrorUtils.getErrorMessage(errorResponse.response.errors),
                    "UserID" to message,
                )
                MapUtils.sendTransactionHeaders(
                    transId.toString(),
                    bkndTransId.toString(),
                    responseString,
                    ErrorUtils.getErrorMessage(errorResponse.response.errors),
                )
                MapUtils.reportApiError(requestPath, errorCode)
                // map ErrorCode is always -1, so every report reads "Api failure: -1" whatever the
                // server code.
                Dynatrace.reportError("", Throwable("Api failure: ${map["ErrorCode"]}"))
                val errorMessage = ErrorUtils.getErrorMessage(errorResponse.response.errors)
                // Keeps the HTTP status and the server's error code, so callApi can match 250002
                // and 11400.
                return Resource.Error<Any?>(code, message = errorMessage, errorCode = errorCode)
            }
            val map = mapOf(
                "ErrorCode" to "-1",
                "REQUEST" to requestPath,
                "Message" to null,
                "UserID" to message,
            )
            MapUtils.sendTransactionHeaders(transId.toString(), bkndTransId.toString(), responseString, "null")
            Dynatrace.reportError("", Throwable("Api failure: ${map["ErrorCode"]}"))
            MapUtils.reportApiError("$requestPath Response Empty", "-1")
            // Error body missing or unreadable: the HTTP status is kept and the code is -1.
            return Resource.Error<Any?>(code, errorCode = "-1")
        }
        if (body == null) {
            if (requestPath != null) {
                val errorString = errorBody?.charStream()?.readText()
                val map = mapOf(
                    "ErrorCode" to "-1",
                    "REQUEST" to requestPath,
                    "Message" to errorString,
                    "UserID" to message,
                )
                MapUtils.sendTransactionHeaders(transId.toString(), bkndTransId.toString(), responseString, errorString.toString())
                MapUtils.reportApiError("$requestPath Body Empty", "-1")
                Dynatrace.reportError("", Throwable("Api failure: ${map["ErrorCode"]}"))
            }
            // A successful status with a null body is still returned as an error with code -1.
            return Resource.Error<Any?>(code, errorCode = "-1")
        }
        Dynatrace.enterAction("Successful API to $requestPath").leaveAction()
        // The normal path returns the status, the parsed body and the response headers.
        return Resource.Success(code, body, rawResponse.headers)
    }

    /**
     * Calls [block] and parses the result; an exception is reported and
     * mapped to [Resource.Error].
     */
    suspend fun callAndMapError(block: suspend () -> Response<*>): Resource<*> {
        val userId = ""
        var response: Response<*>? = null
        try {
            // The response is held outside try, so a failure inside parseResponse can still report
            // the request path.
            response = block()
            return parseResponse(response, userId)
        } catch (e: Exception) {
            val path = response?.raw()?.request?.url?.toUrl()?.path
            val transId = response?.raw()?.request?.headers?.get("transId")
            val bkndTransId = response?.raw()?.headers?.get("bkndtransid")
            // When block itself throws, response stays null and nothing is reported. Only the -1
            // error is returned.
            if (path != null) {
                val map = mapOf(
                    "ErrorCode" to "-1",
                    "REQUEST" to path,
                    "Message" to e.localizedMessage,
                    "UserID" to userId,
                    "transId" to transId.toString(),
                    "bkndtransid" to bkndTransId.toString(),
                )
                Dynatrace.reportError("", Throwable("Api failure: ${map["ErrorCode"]}"))
            }
            // The HTTP code is null when block threw, and the response's code when parsing failed.
            return Resource.Error<Any?>(response?.raw()?.code, errorCode = "-1")
        }
    }

    /**
     * Builds the OAuth token flow for the given credentials, falling back to the
     * configured default credentials when either part is missing.
     */
    fun getTokenFlow(key: String?, value: String?): Flow<Resource<TokenData>> {
        // Example: key a and value b give a:b. A missing part falls back to the configured default
        // credentials, or to null when those are empty.
        val credentials = if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
            "$key:$value"
        } else {
            if (StringChecks.isNotNullOrEmpty(AppConfig.defaultCredentials)) AppConfig.defaultCredentials else null
        }
        // The token flow is built right away. The returned flow re-emits it each time it is
        // collected.
        val tokenFlow = oAuthTokenUseCase.get().invoke(credentials)
        return flow {
            emitAll(tokenFlow)
        }
    }
}

/**
 * A call whose block parses its own answer. With [checkTokenValidation] an expired managed
 * token is refreshed first; the token service's own calls leave it off. An exception becomes
 * error "-1". An extension, so that the member [AuthRepository.callApi] keeps the calls
 * `callApi(flag) { ... }`.
 */
suspend fun <T> AuthRepository.callApi(checkTokenValidation: Boolean, apiBlock: suspend () -> Resource<T>): Resource<T> = try {
    // Only the expiry check and refresh run under tokenMutex. apiBlock runs after the lock is
    // released, so it may take the lock itself.
    if (checkTokenValidation) tokenMutex.withLock {
        val token = if (PreferenceRepository.getUserPreference(dataStore).loginStatus != LoginStatus.LoggedOut) {
            TokenRepository.getToken(dataStore)
        } else {
            TokenRepository.getLoggedOutToken(dataStore)
        }
        // The refresh result is not checked: apiBlock runs even when the refresh failed.
        if (TokenValidator.isExpired(token)) refreshTokenIfNeeded()
    }
    apiBlock()
} catch (e: Exception) {
    // Any exception from the refresh or from apiBlock becomes error -1 with no HTTP code.
    Logger.d("Api Error : ${e.message}")
    Resource.Error(null, errorCode = "-1")
}

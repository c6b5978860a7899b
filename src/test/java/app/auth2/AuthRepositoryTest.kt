package app.auth2

import androidx.test.core.app.ApplicationProvider
import app.oauth.AuthFlowFactory
import app.oauth.TokenSource
import app.service.gateway.ServiceGateway
import app.session.SessionManager
import app.support.PreferenceRepository
import app.support.SessionEvents
import app.support.TokenProvider
import app.token.TokenValidator
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.util.Resource
import javax.inject.Provider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private val store = DataStoreManager(ApplicationProvider.getApplicationContext())
    private var refreshResult: Resource<TokenData> = Resource.Success(200, TokenData())
    private var tokenResult: Resource<TokenData> = Resource.Success(200, TokenData())
    private val repository = AuthRepository(
        Retrofit.Builder().baseUrl("http://localhost/").build().create(ApiService::class.java),
        store,
        Provider { AuthFlowFactory { flowOf(tokenResult) } },
        Provider {
            object : TokenSource {
                override fun fetchToken(refreshToken: String, isStandard: Boolean): Flow<Resource<TokenData>> = flowOf(refreshResult)
            }
        },
        Provider {
            object : ServiceGateway {
                override suspend fun sendRequest(params: String?): Any? = flowOf(Resource.Success(200, params))
                override suspend fun loadSettings(): Any? = null
            }
        },
    )

    private fun raw(code: Int, headers: Headers = Headers.headersOf()) = okhttp3.Response.Builder()
        .request(Request.Builder().url("https://api.test/track/v1/details").build())
        .protocol(Protocol.HTTP_1_1).code(code).message("status").headers(headers).build()

    private fun errorResponse(code: Int, json: String, headers: Headers = Headers.headersOf()): Response<Any> =
        Response.error(json.toResponseBody("application/json".toMediaType()), raw(code, headers))

    private suspend fun storeLoggedOutToken(token: TokenData) {
        PreferenceRepository.saveUserPreference(store, UserDataPreference())
        store.putSecureString("Oauth_preference_UnKnown", jacksonObjectMapper().writeValueAsString(token))
    }

    @Test
    fun parseResponseMapsStatusCodesAndBothErrorFormats() {
        val noContent = repository.parseResponse(Response.success<Any>(null, raw(204)), "")
        assertEquals(204, noContent.data)

        val redirect = repository.parseResponse(errorResponse(302, "", Headers.headersOf("location", "app://done?code=abc&state=1")), "")
        assertTrue(redirect is Resource.Success)
        assertEquals("abc", redirect.data)

        val serverError = repository.parseResponse(
            errorResponse(400, """{"response":{"errors":[{"code":"9100","message":"Bad address"}]}}"""), "")
        assertTrue(serverError is Resource.Error)
        assertEquals("9100", serverError.errorCode)
        assertEquals("Bad address", serverError.message)
        assertEquals(400, serverError.responseCode)

        // The other format: a processing error whose code loses its leading zeros.
        val processing = repository.parseResponse(errorResponse(422, """{"processingError":{"code":"007","message":"Declined"}}"""), "")
        assertEquals("7", processing.errorCode)
        assertEquals("Declined", processing.message)
        // Or validation errors, of which only the first counts.
        val validation = repository.parseResponse(
            errorResponse(422, """{"validationErrors":[{"code":"0042","message":"Zip"},{"code":"9","message":"City"}]}"""), "")
        assertEquals("42", validation.errorCode)
        assertEquals("Zip", validation.message)

        assertEquals("-1", repository.parseResponse(errorResponse(500, "not json"), "").errorCode)
        assertEquals("-1", repository.parseResponse(Response.success<Any>(null, raw(200)), "").errorCode)
    }

    @Test
    fun callApiReturnsTheBodyAndTurnsAThrownCallIntoMinusOne() = runBlocking {
        storeLoggedOutToken(TokenData("access", "Bearer", 3600, "refresh", System.currentTimeMillis()))
        val ok = repository.callApi { Response.success("tracked") }
        assertTrue(ok is Resource.Success)
        assertEquals("tracked", ok.data)

        val failed = repository.callApi<String> { throw IllegalStateException("offline") }
        assertEquals("-1", failed.errorCode)
    }

    @Test
    fun anExpiredTokenThatCannotBeRefreshedStopsTheCallWith10400() = runBlocking {
        storeLoggedOutToken(TokenData("old", "Bearer", 60, "refresh", 1_000L))
        refreshResult = Resource.Error(401, errorCode = "401")
        var called = false
        val result = repository.callApi(forceRefresh = true) { called = true; Response.success("x") }
        assertEquals("10400", result.errorCode)
        assertFalse(called)
        // A call that carries its own credentials runs without the managed token's refresh.
        assertEquals("x", repository.callApi(forceRefresh = true, useToken = false) { Response.success("x") }.data)

        refreshResult = Resource.Success(200, TokenData())
        assertEquals("x", repository.callApi(forceRefresh = true) { Response.success("x") }.data)
    }

    @Test
    fun rejectedCredentialsSkipTheCallAndAreUsedOnce() = runBlocking {
        tokenResult = Resource.Error(401, message = "Wrong password", errorCode = "1000")
        repository.setHeaders(mapOf("username" to "ann", "password" to "secret"))
        var called = false
        val result = repository.callApi { called = true; Response.success("x") }
        assertEquals("1000", result.errorCode)
        assertEquals("Wrong password", result.message)
        assertFalse(called)
        assertEquals(null, repository.headers.get())
    }

    @Test
    fun anExpiredSessionIsStoredAndToldToTheListener() = runBlocking {
        SessionManager.instance = SessionManager().apply { listener = {} }
        val event = async(start = CoroutineStart.UNDISPATCHED) { SessionEvents.sessionExpired.first() }
        repository.notifySessionExpired()
        assertTrue(TokenProvider.isSessionExpired(store))
        assertEquals(Unit, withTimeout(30_000) { event.await() })
    }

    @Test
    fun aTokenExpiresWhenItsLifetimeHasPassed() {
        val issued = 1_000_000L
        val token = TokenData("a", "Bearer", 60, "r", issued)
        assertFalse(TokenValidator.isExpired(token, issued + 59_999))
        assertTrue(TokenValidator.isExpired(token, issued + 60_000))
        assertTrue(TokenValidator.isExpired(TokenData(), issued))
    }
}

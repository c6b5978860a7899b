package app.session2

import androidx.test.core.app.ApplicationProvider
import app.auth2.ApiService
import app.auth2.emptyTokenAuthRepository
import app.melronix.session.SessionRepository
import app.screen.compose.DataState
import app.support.PreferenceRepository
import app.userprefs2.UserPrefsRepositoryImpl
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.ship.model.SharedSessionRequest
import com.galberio.mobile.android.ship.model.SharedSessionResponse
import com.galberio.mobile.android.util.Resource
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The shared session fetched through the Retrofit service from a server on this machine. */
@RunWith(RobolectricTestRunner::class)
class SharedSessionProviderTest {
    private val requests = mutableListOf<String>()
    private var status = 200
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            requests += exchange.requestMethod + " " + exchange.requestURI.path + " " +
                exchange.requestHeaders.getFirst("KeyName") + " " + exchange.requestHeaders.getFirst("Authorization") + " " +
                exchange.requestBody.readBytes().decodeToString()
            val body = "{}".toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val store = DataStoreManager(ApplicationProvider.getApplicationContext())
    // Eager validation also checks every declaration of the service.
    private val service = Retrofit.Builder().baseUrl("http://localhost:${server.address.port}/")
        .addConverterFactory(GsonConverterFactory.create()).validateEagerly(true).build().create(ApiService::class.java)
    private val api = emptyTokenAuthRepository(service, store)
    private val provider = SharedSessionProvider(SessionRepository(api, store, UserPrefsRepositoryImpl(store)))

    @After
    fun stop() = server.stop(0)

    @Test
    fun aSharedSessionIsPostedWithTheShipmentKeyAndTheAnswerCarriesItsState() = runBlocking {
        PreferenceRepository.saveUserPreference(store, UserDataPreference())
        val token = jacksonObjectMapper().writeValueAsString(TokenData("access", "Bearer", 3600, "refresh", System.currentTimeMillis()))
        store.putSecureString("Oauth_preference_UnKnown", token)
        // The session headers carry the signed-in user's token.
        store.putSecureString("Oauth_preference_Known", token)

        val ok = provider.sharedSessionFlow(SharedSessionRequest(idToken = "id-1")).toList().single()
        assertTrue(ok is Resource.Success)
        assertEquals(DataState.SUCCESS, ok.data?.dataState)
        assertTrue(ok.data?.sharedSession is SharedSessionResponse)
        assertEquals("POST /createSharedSession CORE_SHIPMENT_DATA Bearer access {\"vecAgent\":[],\"idToken\":\"id-1\"}", requests.single())

        status = 500
        val failed = provider.sharedSessionFlow(SharedSessionRequest()).toList().single()
        assertTrue(failed is Resource.Error)
        assertEquals(DataState.ERROR, failed.data?.dataState)
        assertEquals(500, failed.responseCode)
    }
}

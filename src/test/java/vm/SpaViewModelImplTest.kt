package vm

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.screen.compose.DataState
import app.support.AppConfig
import app.support.PreferenceRepository
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.spa.model.SpaInitRequest
import com.galberio.mobile.android.util.Resource
import com.sun.net.httpserver.Headers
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

/** The payment page's start-up fetches through the injector's repository, answered by a server on this machine. */
@RunWith(RobolectricTestRunner::class)
class SpaViewModelImplTest {
    private val requests = mutableListOf<Pair<String, Headers>>()
    private var status = 200
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            requests += exchange.requestURI.path to exchange.requestHeaders
            val body = """{"transactionId":"T-9","paymentGUID":"G-1"}""".toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val savedBaseUrl = AppConfig.baseUrl

    @After
    fun stop() {
        server.stop(0)
        AppConfig.baseUrl = savedBaseUrl
    }

    @Test
    fun theFetchesSendTheStoredTokenSessionAndUserAndEndInTheServersAnswer() = runBlocking {
        AppConfig.baseUrl = "http://localhost:${server.address.port}/"
        val component = ApplicationProvider.getApplicationContext<UpsApp>().generatedComponent() as AppComponent
        val store = DataStoreManager(ApplicationProvider.getApplicationContext())
        store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData("access", "Bearer", 3600, "refresh", System.currentTimeMillis())))
        store.putSecureString("known_auth0_id_token", "id-1")
        PreferenceRepository.saveUserPreference(store, UserDataPreference(upsUserID = "user-1"))
        val viewModel = SpaViewModelImpl(component.apiManager.get(), store)
        viewModel.getUserDataPreference()

        val init = viewModel.initPayment("S-1", SpaInitRequest(amount = "12.50")).toList()
        assertEquals(DataState.LOADING, init.first().data?.dataState)
        val done = init.last()
        assertTrue(done is Resource.Success)
        assertEquals("T-9", done.data!!.initResponse!!.transactionId)
        val (path, headers) = requests.single()
        assertEquals("/initializePayment/S-1", path)
        assertEquals("Bearer access", headers.getFirst("Authorization"))
        assertEquals("id-1", headers.getFirst("id_token"))
        assertEquals("user-1", headers.getFirst("userId"))

        // The identifier is asked for with the session under its own header.
        assertEquals("G-1", viewModel.identifySession("S-1").toList().last().data!!.identifierResponse!!.paymentGUID)
        assertEquals("S-1", requests.last().second.getFirst("sessionId"))

        status = 500
        val failed = viewModel.initPayment("S-1", SpaInitRequest()).toList().last()
        assertTrue(failed is Resource.Error)
        assertEquals(DataState.ERROR, failed.data?.dataState)
        assertEquals(500, failed.responseCode)
    }
}

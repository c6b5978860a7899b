package app.tracking.delivery

import androidx.test.core.app.ApplicationProvider
import app.auth2.ApiService
import app.auth2.emptyTokenAuthRepository
import app.checkout.requests.UpsLocationSubmitterImpl
import app.screen.compose.DataState
import app.support.PreferenceRepository
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.payment.checkout.data.model.SubmitDeliverToUPSLocationRequest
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

/** A carrier-location submission through the submitter, answered by a server on this machine. */
@RunWith(RobolectricTestRunner::class)
class DeliveryWindowRepositoryTest {
    private val paths = mutableListOf<String>()
    private var status = 200
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            paths += exchange.requestURI.path
            val body = """{"response":{"statusCode":"000"}}""".toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val store = DataStoreManager(ApplicationProvider.getApplicationContext())
    private val api = emptyTokenAuthRepository(
        Retrofit.Builder().baseUrl("http://localhost:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java),
        store,
    )
    private val submitter = UpsLocationSubmitterImpl(DeliveryWindowRepository(api, store))

    @After
    fun stop() = server.stop(0)

    @Test
    fun aLocationSubmissionEndsInADcoStateForSuccessAndForAServerError() = runBlocking {
        PreferenceRepository.saveUserPreference(store, UserDataPreference())
        store.putSecureString("Oauth_preference_UnKnown", jacksonObjectMapper().writeValueAsString(TokenData("access", "Bearer", 3600, "refresh", System.currentTimeMillis())))

        val ok = submitter.submitDeliverToUpsLocation(SubmitDeliverToUPSLocationRequest(), "UR").toList()
        assertEquals(listOf(DataState.LOADING, DataState.SUCCESS), ok.map { it.data?.dataState })
        val done = ok.last()
        assertTrue(done is Resource.Success)
        // The answer reaches the caller inside the state, not as the raw response.
        assertEquals("000", done.data!!.submitDcoResponse.response.statusCode)
        assertEquals("/submitUpsLocation/UR", paths.single())

        status = 500
        val failed = submitter.submitDeliverToUpsLocation(SubmitDeliverToUPSLocationRequest(), "UR").toList().last()
        assertTrue(failed is Resource.Error)
        assertEquals(DataState.ERROR, failed.data?.dataState)
        assertEquals(500, failed.responseCode)
    }
}

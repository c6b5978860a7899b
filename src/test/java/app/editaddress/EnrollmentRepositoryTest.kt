package app.editaddress

import androidx.test.core.app.ApplicationProvider
import app.auth2.ApiService
import app.auth2.emptyTokenAuthRepository
import app.editaddress2.EditAddressGatewayImpl
import app.support.AppConfig
import app.support.PreferenceRepository
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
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

/** The edit-address screen's enrollment fetch, through its gateway, from a server on this machine. */
@RunWith(RobolectricTestRunner::class)
class EnrollmentRepositoryTest {
    private var status = 200
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            val body = """{"enrollmentToken":"t-1","eligibleForMyChoice":true,"response":{"code":7,"message":"noted"}}""".toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val savedBaseUrl = AppConfig.baseUrl
    private val store = DataStoreManager(ApplicationProvider.getApplicationContext())
    private val api = emptyTokenAuthRepository(
        Retrofit.Builder().baseUrl("http://localhost:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java),
        store,
    )
    private val gateway = EditAddressGatewayImpl(EnrollmentRepository(api, store))

    @After
    fun stop() {
        AppConfig.baseUrl = savedBaseUrl
        server.stop(0)
    }

    @Test
    fun theEnrollmentAnswerBecomesEditAddressDataAndAFailureTheGenericError() = runBlocking {
        AppConfig.baseUrl = "http://localhost:${server.address.port}"
        PreferenceRepository.saveUserPreference(store, UserDataPreference())
        store.putSecureString("Oauth_preference_UnKnown", jacksonObjectMapper().writeValueAsString(TokenData("access", "Bearer", 3600, "refresh", System.currentTimeMillis())))

        val ok = gateway.fetchEditAddress(EnrollmentsRequest()).toList()
        assertTrue(ok.first() is Resource.Loading)
        val data = (ok.last() as Resource.Success).data!!
        assertEquals("t-1", data.enrollmentToken)
        assertEquals(true, data.eligibleForMyChoice)
        assertEquals(7, data.code)
        assertEquals("noted", data.message)

        status = 500
        val failed = gateway.fetchEditAddress(EnrollmentsRequest()).toList().last()
        assertTrue(failed is Resource.Error)
        assertEquals("-1", failed.errorCode)
    }
}

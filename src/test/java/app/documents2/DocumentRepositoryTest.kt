package app.documents2

import androidx.test.core.app.ApplicationProvider
import app.auth2.emptyTokenAuthRepository
import app.di.AppComponent
import app.support.AppConfig
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A claim document fetched from a server on this machine through the injector's web service. */
@RunWith(RobolectricTestRunner::class)
class DocumentRepositoryTest {
    private var status = 200
    private var body = ""
    private val requests = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            requests += exchange.requestURI.toString()
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val store = DataStoreManager(ApplicationProvider.getApplicationContext())
    private val savedBaseUrl = AppConfig.baseUrl
    private val repository = run {
        AppConfig.baseUrl = "http://localhost:${server.address.port}/"
        val api = emptyTokenAuthRepository(AppComponent().apiService(), store)
        DocumentRepository(api, store)
    }

    @After
    fun stop() {
        server.stop(0)
        AppConfig.baseUrl = savedBaseUrl
    }

    @Test
    fun fetchDocumentDecodesTheFileAndReportsTheBackendCode() = runBlocking {
        body = """{"fileId":"f1","encodedFile":"aGVsbG8=","fileSize":5}"""
        assertEquals("hello", repository.fetchDocument("d1", "c9").getOrThrow().decodeToString())
        assertEquals("/getClaimDocument/d1?claimNumber=c9", requests.single())

        status = 400
        body = """{"response":{"errors":[{"code":"9500"}]}}"""
        val failure = repository.fetchDocument("d1", "c9").exceptionOrNull() as DocumentFetchException
        assertEquals(400, failure.statusCode)
        assertEquals("9500", failure.errorCode)
    }
}

package app.di

import androidx.test.core.app.ApplicationProvider
import app.support.AppConfig
import com.galberio.mobile.android.UpsApp
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The application's injector hands one web service on AppConfig.baseUrl, reading the models through Jackson. */
@RunWith(RobolectricTestRunner::class)
class AppComponentTest {
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            val body = """[{"key":"${exchange.requestURI.path}","value":"${exchange.requestHeaders.getFirst("sessionId")}","extra":1}]""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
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
    fun injectorHandsOneServiceOnTheSetting() = runBlocking {
        AppConfig.baseUrl = "http://localhost:${server.address.port}/api/"
        val component = ApplicationProvider.getApplicationContext<UpsApp>().generatedComponent() as AppComponent
        val service = component.apiService()
        assertSame(service, component.apiService())
        val sessions = service.getSharedSessions(mapOf("sessionId" to "s1")).body()!!
        assertEquals("/api/getSharedSessions", sessions.single().key)
        assertEquals("s1", sessions.single().value)
    }
}

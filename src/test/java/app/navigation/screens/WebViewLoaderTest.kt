package app.navigation.screens

import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import app.support.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewLoaderTest {
    private val savedBaseUrl = AppConfig.baseUrl
    private val savedLanguage = AppConfig.language

    @After
    fun restore() {
        AppConfig.baseUrl = savedBaseUrl
        AppConfig.language = savedLanguage
    }

    /** The marketing page loads from the configured environment, once. */
    @Test
    fun marketingPageFollowsTheConfiguredBaseUrlAndLoadsOnce() {
        AppConfig.baseUrl = "http://127.0.0.1:8080/"
        AppConfig.language = "fr_CA"
        val webView = WebView(RuntimeEnvironment.getApplication())
        val loaded = mutableStateOf(false)
        val holder = mutableStateOf<WebView?>(null)

        WebViewLoader(loaded, holder).invoke(webView)

        val expected = "http://127.0.0.1:8080/marketingpreferences/emailsubscription?loc=fr_CA" +
            "&platform=mobile&returnToUrl=http://127.0.0.1:8080/"
        assertEquals(expected, shadowOf(webView).lastLoadedUrl)
        assertEquals("LORE_IMS_DATA", shadowOf(webView).lastAdditionalHttpHeaders["KeyName"])
        assertSame(webView, holder.value)

        AppConfig.baseUrl = "http://127.0.0.1:9090/"
        WebViewLoader(loaded, holder).invoke(webView)
        assertEquals(expected, shadowOf(webView).lastLoadedUrl)
    }
}

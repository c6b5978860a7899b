/*
 * Creates the WebView for the localized UTA page. It picks a locale folder, joins it to
 * AppConfig.baseUrl through UrlBuilder, and attaches a ProgressChromeClient that clears
 * loadingState at 100 percent before the page is loaded.
 */
package app.signup

import androidx.compose.runtime.MutableState
import app.support.UrlBuilder
import eula.util.EulaUrls
import android.content.Context
import android.webkit.WebView
import app.support.AppConfig
import support.ButtonScreens
import java.util.Locale
import kotlin.jvm.functions.Function1

internal class WebViewFactory(
    val locale: Locale,
    val loadingState: MutableState<Boolean>,
) : Function1<Context, WebView> {
    override fun invoke(context: Context): WebView {
        val webView: WebView = ButtonScreens(context)

        val content = EulaUrls.eulaCountryCodes
        val utaUrl = AppConfig.baseUrl

        // Country NO maps to no_NO whatever the language; other locales use toString, so en_US
        // gives assets/resources/webcontent/en_US/UTA.htm.
        val formatLocale =
            if (locale.country ==
                "NO"
            ) {
                "no_NO"
            } else {
                locale.toString()
            }

        val content2: String = String.format("assets/resources/webcontent/%s/UTA.htm", formatLocale)

        val url = UrlBuilder.build(utaUrl, content2)

        webView.webChromeClient = ProgressChromeClient(loadingState)
        webView.loadUrl(url)

        return webView
    }
}

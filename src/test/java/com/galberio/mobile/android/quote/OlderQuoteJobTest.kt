package com.galberio.mobile.android.quote

import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.locator.GlobalLocatorMainActivity
import com.galberio.mobile.android.util.UPSMobileApplicationData
import com.galberio.mobile.constants.AppValues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.URL

/**
 * The older quote screen, opened from the drawer's quote entry: its web view shows the quote page of
 * the start-up's domain, and a package's details, sent through the screen's web view client, get
 * each service's rate.
 */
@RunWith(RobolectricTestRunner::class)
class OlderQuoteJobTest {

    private fun settle() = repeat(5) { ShadowLooper.idleMainLooper() }

    /** What the web view shows at that address (the page as the replacement serves it). */
    private fun page(url: String): String = URL(url).readText()

    private fun openQuote(): QuoteView {
        // The start-up sets the web pages' domain from the chosen environment; here, the replacement.
        UPSMobileApplicationData.getInstance().setBaseUrl(Backend.start())
        val drawerHost = Robolectric.buildActivity(GlobalLocatorMainActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), GlobalLocatorMainActivity::class.java)).setup().get()
        drawerHost.onDrawerItemSelected(3)
        val intent = shadowOf(drawerHost).nextStartedActivity
        assertEquals(QuoteView::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(QuoteView::class.java, intent).setup().get()
        settle()
        return activity
    }

    /** Sends the page's form with these fields, as the web view does, through the screen's client. */
    private fun submit(web: WebView, fields: String): String {
        val action = URL(URL(shadowOf(web).lastLoadedUrl), "quote?loc=${AppValues.localeString}&$fields").toString()
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, action))
        assertEquals(action, shadowOf(web).lastLoadedUrl)
        return page(action)
    }

    @Test
    fun aPackageGetsEachServicesRate() {
        val activity = openQuote()
        val web = activity.findViewById<WebView>(R.id.webview)!!
        val start = shadowOf(web).lastLoadedUrl
        assertEquals(UPSMobileApplicationData.getInstance().baseUrl + "/mobile/v1/quote?loc=${AppValues.localeString}&${AppValues.platformString}", start)
        assertTrue(page(start).contains("<form action=\"quote\""))

        // 4 lbs from 303xx to 100xx: zone 4, so each service's base plus 4 lbs at its rate, 30% more.
        val rates = Regex("<tr><td>([^<]*)</td><td>([^<]*)</td>").findAll(submit(web, "from=30303&to=10001&weight=4"))
            .map { it.groupValues[1] to it.groupValues[2] }.toList()
        assertEquals(listOf("Ground" to "14.79 USD", "Two-Day" to "29.32 USD", "Next-Day" to "50.47 USD"), rates)
    }
}

package com.galberio.mobile.android.locator

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.galberio.mobile.android.quote.QuoteView
import com.galberio.mobile.android.util.UPSMobileApplicationData
import com.galberio.mobile.constants.AppValues
import java.net.URL
import java.net.URLEncoder
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.locator.type.DropLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The older locator, started as the drawer's locator entry starts it, through the locator service
 * (outside the US) or the locator page (in the US).
 */
@RunWith(RobolectricTestRunner::class)
class OlderLocatorJobTest {

    /** The screens these tests open are forgotten, as a new start of the app finds none open. */
    @After
    fun forgetScreens() = UPSMobileApplicationData.getRequestList().clear()

    private fun start(): GlobalLocatorMainActivity {
        Backend.start()
        val intent = Intent(ApplicationProvider.getApplicationContext(), GlobalLocatorMainActivity::class.java)
        return Robolectric.buildActivity(GlobalLocatorMainActivity::class.java, intent).setup().get()
    }

    private fun find(activity: Activity, address: String) {
        val toasts = ShadowToast.shownToastCount()
        activity.findViewById<ClearableEditText>(R.id.searchtxtView)!!.setText(address)
        activity.findViewById<View>(R.id.findButton)!!.performClick()
        // The search ends with the results screen started or the screen's message shown.
        StartProgram.waitUntil(30) { shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts }
        ShadowLooper.idleMainLooper()
    }

    private fun toast(): String = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText)!!.text.toString()

    @Test
    fun findsTheLocationsNearAnAddressNearestFirst() {
        val activity = start()
        find(activity, "55 Glenlake Pkwy NE, Atlanta, GA 30328")
        val results = shadowOf(activity).nextStartedActivity
        assertEquals(Backend.calls.toString(), GlobalLocatorResultsActivity::class.java.name, results.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val locations = results.getSerializableExtra("LOCATION") as List<DropLocation>
        assertEquals(listOf("Perimeter Pack & Ship", "Sandy Springs Market", "Buckhead Locker"), locations.map { it.addressKeyFormat.consigneeName })
        assertEquals("0.6", locations[0].distance.value)
        assertEquals("55 Glenlake Pkwy NE, Atlanta, GA 30328", results.getStringExtra("SEARCH_KEYWORD"))
        // The results screen lists them.
        val list = Robolectric.buildActivity(GlobalLocatorResultsActivity::class.java, results).setup().get()
        ShadowLooper.idleMainLooper()
        val names = list.findViewById<android.view.ViewGroup>(R.id.upsLocationsLayout)!!.let { rows ->
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.locationName)!!.text.toString() }
        }
        assertEquals(listOf("Perimeter Pack & Ship", "Sandy Springs Market", "Buckhead Locker"), names)
    }

    @Test
    fun theDomesticLocatorPageListsTheLocationsNearAnAddressAndOpensOneOnTheMap() {
        // The start-up sets the web pages' domain from the chosen environment; here, the replacement.
        UPSMobileApplicationData.getInstance().setBaseUrl(Backend.start())
        // The quote screen open, with no locator screen left open by other tests; in the US its
        // drawer's locator entry opens the locator page.
        UPSMobileApplicationData.getRequestList().clear()
        val drawerHost = Robolectric.buildActivity(QuoteView::class.java, Intent(ApplicationProvider.getApplicationContext(), QuoteView::class.java)).setup().get()
        drawerHost.onDrawerItemSelected(2)
        val intent = shadowOf(drawerHost).nextStartedActivity
        assertEquals(StaticLocatorViewActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(StaticLocatorViewActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val web = activity.findViewById<WebView>(R.id.webview)!!
        val start = shadowOf(web).lastLoadedUrl
        assertEquals(UPSMobileApplicationData.getInstance().baseUrl + "/locations/us/en?" + AppValues.platformString, start)
        assertTrue(URL(start).readText().contains("<input name=\"address\""))

        // The page's form sent as the web view sends it, through the screen's client.
        val search = URL(URL(start), "en?address=" + URLEncoder.encode("55 Glenlake Pkwy NE, Atlanta, GA 30328", "UTF-8")).toString()
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, search))
        assertEquals(search, shadowOf(web).lastLoadedUrl)
        val found = Regex("<li><a href=\"([^\"]*)\">([^<]*)</a>").findAll(URL(search).readText()).map { it.groupValues[1] to it.groupValues[2] }.toList()
        assertEquals(listOf("Perimeter Pack &amp; Ship", "Sandy Springs Market", "Buckhead Locker"), found.map { it.second })

        // The nearest one's address opens on the map.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, found[0].first))
        val map = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to found[0].first, map.action to map.dataString)
    }

    @Test
    fun emptyOrUnknownAddressShowsTheCodesMessage() {
        val activity = start()
        find(activity, "")
        assertEquals(activity.getString(R.string.locator_error_msg), toast())
        assertTrue(Backend.calls.isEmpty())
        find(activity, "Nowhere 00000")
        assertEquals(activity.getString(R.string.locator_invalid_serach_key), toast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

package com.galberio.mobile.android.tracking.details

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.fasterxml.jackson.databind.node.ObjectNode
import com.galberio.mobile.android.R
import com.galberio.mobile.android.util.TrackingUtils
import com.galberio.mobile.android.util.UPSMobileApplicationData
import com.galberio.mobile.constants.AppValues
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowLooper

/**
 * The older tracking details, started as the home page's recent list starts it
 * (HomePageFragment.onTrackingItemSelected: the number in "TRACK_NUMBER", request code 510): the
 * package is read through the Track service and its pages show it.
 */
@RunWith(RobolectricTestRunner::class)
class OlderTrackingDetailsJobTest {
    private val myChoiceEnabled = AppValues.myChoiceEnabled
    private val localeString = AppValues.localeString
    private val sessionFlag = UPSMobileApplicationData.getInstance().sessionFlag

    @After
    fun restore() {
        AppValues.myChoiceEnabled = myChoiceEnabled
        AppValues.localeString = localeString
        UPSMobileApplicationData.getInstance().sessionFlag = sessionFlag
        AppValues.loggedIn = false
    }

    private lateinit var controller: org.robolectric.android.controller.ActivityController<TrackingDetailsActivity>

    private fun start(number: String): TrackingDetailsActivity {
        Backend.start()
        AppValues.myChoiceEnabled = false
        AppValues.localeString = "en_US"
        // Nobody signed in: the package's own pages, no delivery-change offer.
        AppValues.loggedIn = false
        UPSMobileApplicationData.getInstance().sessionFlag = false
        Backend.calls.clear()
        val intent = Intent(ApplicationProvider.getApplicationContext(), TrackingDetailsActivity::class.java)
            .putExtra("TRACK_NUMBER", number)
        val controller = Robolectric.buildActivity(TrackingDetailsActivity::class.java, intent).also { this.controller = it }
        // The manifest line's theme (a part run's packaged manifest is the last whole build's).
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar)
        // Until the page shows the number (the title alone is shown before the answer lands).
        return controller.setup().get().also { settle(it) { Backend.idle(1000) && Backend.calls.isNotEmpty() && number in texts(it) } }
    }

    /** Idles until the screen closes or [done] holds (by default: its call answered and its pages shown). */
    private fun settle(activity: Activity, done: () -> Boolean = { Backend.idle(1000) && Backend.calls.isNotEmpty() && texts(activity).isNotEmpty() }) {
        val end = System.currentTimeMillis() + 30_000
        do {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        } while (!activity.isFinishing && System.currentTimeMillis() < end && !done())
        ShadowLooper.idleMainLooper()
    }

    private fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView && v.isShown && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(activity.window.decorView)
        return out
    }

    private fun shipment(number: String) =
        Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == number } as ObjectNode

    @Test
    fun aPackagesDetailsShowItsNumberStatusDeliveryDayAndProgress() {
        val details = start("1Z999AA10123456784")
        assertEquals(listOf("POST /rest/TrackPrivileged 200"), Backend.calls.filter { it.contains("Track") })
        val shown = texts(details)
        assertTrue(shown.toString(), shown.containsAll(listOf("1Z999AA10123456784", "On the Way", "03/13/2026")))
        // The answer says the delivery is not committed by the end of the day, so the day shows without that time.
        assertTrue(shown.toString(), details.getString(R.string.endOfDay) !in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("55 Glenlake Pkwy NE") })
        // The scans, newest first, each with its day, time and place.
        val scans = shown.filter { it.matches(Regex("(?s)\\d\\d/\\d\\d/2026 .*")) }
        assertEquals(listOf("Handed to the postal service for delivery", "Departed from Facility", "Arrived at Facility", "Shipper created a label"),
            scans.map { it.lines().last() })
        assertEquals("03/11/2026 06:40 AM\nMemphis, TN US\nDeparted from Facility", scans[1])
        assertTrue(!details.isFinishing)
    }

    /** Turning the phone recreates the screen: the package's details come back on it. */
    @Test
    fun turningThePhoneKeepsThePackagesDetails() {
        val number = "1Z999AA10123456784"
        start(number)
        val turned = controller.recreate().get()
        settle(turned) { Backend.idle(1000) && number in texts(turned) && "On the Way" in texts(turned) }
        val shown = texts(turned)
        assertTrue(shown.toString(), shown.containsAll(listOf(number, "On the Way", "03/13/2026")))
        assertTrue(!turned.isFinishing)
    }

    @Test
    fun anUnknownNumberSaysSoAndClosesTheDetails() {
        val details = start("1Z999AA10000000000")
        assertEquals(details.getString(R.string.invalid_trackNumber), ShadowToast.getTextOfLatestToast()?.toString()
            ?: ShadowToast.getLatestToast().view?.findViewById<TextView>(R.id.messageText)?.text?.toString())
        assertTrue(details.isFinishing)
    }

    @Test
    fun refreshReadsThePackageAgainAndItsPagesShowTheChange() {
        val number = "1Z999AA10123456784"
        val details = start(number)
        val package784 = shipment(number)
        val before = package784.deepCopy()
        try {
            package784.put("status", "Out for Delivery").put("statusCode", "021")
            package784.withArray("events").insertObject(0).put("date", "2026-03-13").put("time", "07:05")
                .put("location", "Atlanta, GA, US").put("description", "Out for Delivery Today")
            Backend.calls.clear()
            shadowOf(details).clickMenuItem(R.id.menu_refresh)
            settle(details) { Backend.idle(1000) && "Out for Delivery" in texts(details) }
            assertEquals(listOf("POST /rest/TrackPrivileged 200"), Backend.calls.filter { it.contains("Track") })
            val shown = texts(details)
            assertTrue(shown.toString(), "Out for Delivery" in shown && "On the Way" !in shown)
            assertTrue(shown.toString(), shown.any { it == "03/13/2026 07:05 AM\nAtlanta, GA US\nOut for Delivery Today" })
        } finally {
            package784.removeAll()
            package784.setAll<ObjectNode>(before)
        }
    }

    /** Pulling the page down at its top (the pull-to-refresh's listener, as its gesture calls it) reads the package again. */
    @Test
    fun pullingThePageDownReadsThePackageAgain() {
        val details = start("1Z999AA10123456784")
        val pull = details.findViewById<SwipeRefreshLayout>(R.id.swipe_container)!!
        assertTrue("enabled ${pull.isEnabled} refreshing ${pull.isRefreshing}", pull.isEnabled && !pull.isRefreshing)
        Backend.calls.clear()
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(pull.isRefreshing)
        // The answer shown stops the spinner.
        settle(details) { Backend.idle(1000) && Backend.calls.isNotEmpty() && !pull.isRefreshing }
        assertTrue(!pull.isRefreshing)
        assertEquals(listOf("POST /rest/TrackPrivileged 200"), Backend.calls.filter { it.contains("Track") })
        assertTrue(texts(details).toString(), "On the Way" in texts(details))
    }

    /** Delete asks first; confirmed, the package leaves the recent list (the local one when nobody is signed in) and the caller gets RESULT_OK to refresh it. */
    @Test
    fun deletingThePackageAsksFirstThenTakesItOffTheRecentListAndTellsTheCaller() {
        val number = "1Z999AA10123456795"
        val details = start(number)
        // The load put it on the recent list.
        settle(details) { TrackingUtils.getTrackingItemFromDatabase(details, number) != null }
        assertNotNull(TrackingUtils.getTrackingItemFromDatabase(details, number))

        shadowOf(details).clickMenuItem(R.id.menu_delete)
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(details.getString(R.string.remove_text) + " " + number + " " + details.getString(R.string.from_recent_list),
            shadowOf(confirm).message.toString())
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle(details)

        assertTrue(details.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
        assertNull(TrackingUtils.getTrackingItemFromDatabase(details, number))
    }
}

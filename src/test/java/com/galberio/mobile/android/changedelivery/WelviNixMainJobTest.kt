package com.galberio.mobile.android.changedelivery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.DCO.DeliverToAnotherAddressActivity
import com.galberio.mobile.android.DCO.DravoVexActivity
import com.galberio.mobile.android.DCO.RescheduleDeliveryActivity
import com.galberio.mobile.android.DCO.ReturntoSenderActivity
import com.galberio.mobile.android.R
import com.galberio.mobile.android.changedelivery.locations.WelviNixLocationsListActivity
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.track.parse.ParseTrackResponse
import com.galberio.mobile.webservices.track.request.TrackRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.SoapTransport

/**
 * The older change-delivery hub, started as the tracking details' MyChoice options start it
 * (MyChoiceOptionsFragment.openWelviNix: the package's tracking in "trackResponse",
 * "DcrOptionsAvailable" false, request code 180): its options list opens each delivery change.
 */
@RunWith(RobolectricTestRunner::class)
class WelviNixMainJobTest {
    private val myChoiceEnabled = AppValues.myChoiceEnabled

    private fun start(number: String, dcrOptions: HashMap<String, String>? = null): WelviNixMainActivity {
        Backend.start()
        AppValues.loggedIn = true
        val request = TrackRequest().apply { inquiryNumbers.add(number); trackingOption = "02"; upsLocale = AppValues.localeString }
        val xml = SoapTransport.send(request.buildXML(), AppValues.wsDomain, "Track", "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0",
            SoapTransport.DEFAULT_TIMEOUT, true)
        val extras = Bundle().apply {
            putSerializable("trackResponse", ParseTrackResponse.parseResponse(xml))
            if (dcrOptions != null) putSerializable("DCR_STATIC_LIST_MAP", dcrOptions)
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), WelviNixMainActivity::class.java)
            .putExtras(extras).putExtra("DcrOptionsAvailable", dcrOptions != null)
        Backend.calls.clear()
        val controller = Robolectric.buildActivity(WelviNixMainActivity::class.java, intent)
        // The manifest line's theme (a part run's packaged manifest is the last whole build's).
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar)
        return controller.setup().get().also { ShadowLooper.idleMainLooper() }
    }

    @After
    fun signOut() {
        AppValues.loggedIn = false
        AppValues.myChoiceEnabled = myChoiceEnabled
    }

    /** Idles until the screen has started the next one (a rate or locations call comes first for some options). */
    private fun nextStarted(activity: Activity): org.robolectric.shadows.ShadowActivity.IntentForResult {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            shadowOf(activity).nextStartedActivityForResult?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing started; calls: ${Backend.calls}")
    }

    private fun rows(activity: Activity): List<View> {
        val lists = mutableListOf<LinearLayout>()
        fun collect(v: View) {
            if (v.id == R.id.deliveryOptionsList && v is LinearLayout && v.isShown) lists.add(v)
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(activity.window.decorView)
        val list = lists.last()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(row: View) = row.findViewById<TextView>(R.id.deliveryOptionName)!!.text.toString()

    @Test
    fun eachOptionOpensItsDeliveryChangeAndAConfirmedChangeClosesTheHub() {
        val hub = start("1Z999AA10123456784")
        val options = rows(hub)
        assertEquals(listOf(R.string.redirect_package_desc, R.string.deliver_to_another_address_desc, R.string.rescheduleDelivery, R.string.returnToSender)
            .map { hub.getString(it) }, options.map { text(it) })

        options[3].performClick()
        val returnToSender = nextStarted(hub)
        assertEquals(ReturntoSenderActivity::class.java.name, returnToSender.intent.component!!.className)
        assertEquals(120, returnToSender.requestCode)

        // Another day is rated first; the screen gets the quote.
        options[2].performClick()
        val anotherDay = nextStarted(hub)
        assertEquals(RescheduleDeliveryActivity::class.java.name, anotherDay.intent.component!!.className)
        assertEquals(110, anotherDay.requestCode)
        assertNotNull(anotherDay.intent.getBundleExtra("Bundle")!!.getSerializable("rateResp"))

        // A location: the locations near the delivery address are searched first.
        options[0].performClick()
        val location = nextStarted(hub)
        assertEquals(WelviNixLocationsListActivity::class.java.name, location.intent.component!!.className)
        assertEquals(100, location.requestCode)

        // Another address offers the address or a neighbour.
        options[1].performClick()
        ShadowLooper.idleMainLooper()
        val redirect = rows(hub)
        assertEquals(listOf(hub.getString(R.string.deliver_to_another_address), hub.getString(R.string.leave_with_neighbor) + "\n(" + hub.getString(R.string.free) + ")"),
            redirect.map { text(it) })
        redirect[1].performClick()
        assertEquals(DravoVexActivity::class.java.name, nextStarted(hub).intent.component!!.className)
        redirect[0].performClick()
        val address = nextStarted(hub)
        assertEquals(DeliverToAnotherAddressActivity::class.java.name, address.intent.component!!.className)
        assertEquals(150, address.requestCode)

        // The return confirmed: the hub hands the result to its caller.
        shadowOf(hub).receiveResult(returnToSender.intent, Activity.RESULT_OK, Intent().putExtra("DCR", hub.getString(R.string.returnToSender)))
        assertTrue(hub.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(hub).resultCode)
        assertEquals(hub.getString(R.string.returnToSender), shadowOf(hub).resultIntent.getStringExtra("DCR"))
    }

    /** As the tracking details' change request starts it (RequestWelviNixFragment.launchOptions): the options its map names. */
    @Test
    fun aRequestsOptionsAreTheMapsAndOfferToJoinANonMember() {
        AppValues.myChoiceEnabled = true
        val hub = start("1Z999AA10123456784", hashMapOf("RMA" to "Deliver again", "FD" to "Another day", "RTS" to "Back to the sender"))
        assertEquals(listOf("Deliver again", "Back to the sender"), rows(hub).map { text(it) })
        assertEquals(View.VISIBLE, hub.findViewById<View>(R.id.i_m_done)!!.visibility)
        rows(hub)[0].performClick()
        val redeliver = nextStarted(hub)
        assertEquals(com.galberio.mobile.android.DCO.RedeliverToMyAddressActivity::class.java.name, redeliver.intent.component!!.className)
        assertEquals(170, redeliver.requestCode)
    }

    @Test
    fun aDeliveredPackageHasNoChangeToOfferAndTheHubSaysSo() {
        val hub = start("1Z999AA10123456795")
        assertEquals(hub.getString(R.string.issue_loading_dco_options), ShadowToast.getLatestToast().view?.findViewById<TextView>(R.id.messageText)?.text?.toString()
            ?: ShadowToast.getTextOfLatestToast().toString())
        assertTrue(hub.isFinishing)
    }
}

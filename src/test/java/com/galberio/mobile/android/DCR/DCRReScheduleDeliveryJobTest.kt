package com.galberio.mobile.android.DCR

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.backgroundtasks.GetBCDNEligiblity
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.android.util.LicenseKeyUtils
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.BCDNTrack.response.BCDNTrackResponse
import com.galberio.mobile.webservices.track.parse.ParseTrackResponse
import com.galberio.mobile.webservices.track.request.TrackRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.SoapTransport

/**
 * The older delivery-change request's delivery on another day, started as the request's option list
 * starts it for a notice's options (DCR/WelviNixRequestFragment, option "F": "trackResponse",
 * FROM_STATIC_LIST false and the notice's eligibility in BCDN_TRACK_RESPONSE, as GetBCDNEligiblity
 * fetches it from the XML track tool).
 */
@RunWith(RobolectricTestRunner::class)
class DCRReScheduleDeliveryJobTest {
    private val number = "1Z999AA10123456784"

    private fun start(number: String): DCRReScheduleDeliveryActivity {
        Backend.start()
        AppValues.loggedIn = true
        LicenseKeyUtils.getNewLicenseKey(ApplicationProvider.getApplicationContext())
        val request = TrackRequest().apply { inquiryNumbers.add(number); trackingOption = "02"; upsLocale = AppValues.localeString }
        val xml = SoapTransport.send(request.buildXML(), AppValues.wsDomain, "Track", "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0",
            SoapTransport.DEFAULT_TIMEOUT, true)
        // The task needs a screen for its progress dialog: the activity started bare shows nothing else.
        val host = Robolectric.buildActivity(DCRReScheduleDeliveryActivity::class.java).setup().get()
        var bcdn: BCDNTrackResponse? = null
        GetBCDNEligiblity(host) { bcdn = it as BCDNTrackResponse }.execute(number)
        val end = System.currentTimeMillis() + 10_000
        while (bcdn == null && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        Backend.calls.clear()
        val extras = Bundle().apply {
            putSerializable("trackResponse", ParseTrackResponse.parseResponse(xml))
            putBoolean("FROM_STATIC_LIST", false)
            putSerializable("BCDN_TRACK_RESPONSE", bcdn)
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), DCRReScheduleDeliveryActivity::class.java).putExtras(extras)
        return Robolectric.buildActivity(DCRReScheduleDeliveryActivity::class.java, intent).setup().get().also { settle(it) }
    }

    @After
    fun signOut() {
        AppValues.loggedIn = false
    }

    private fun settle(activity: Activity) {
        val end = System.currentTimeMillis() + 10_000
        do {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        } while (!activity.isFinishing && System.currentTimeMillis() < end && !(Backend.idle(1000) && Backend.calls.isNotEmpty()))
        ShadowLooper.idleMainLooper()
    }

    private fun shipment(number: String) = Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == number }

    private fun toastText(): String = ShadowToast.getLatestToast().view?.findViewById<TextView>(R.id.messageText)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast().toString()

    @Test
    fun anotherDayIsChosenAndThePackageIsDeliveredThen() {
        val activity = start(number)
        assertEquals("Alice Walker", activity.findViewById<ClearableEditText>(R.id.txtContactName)!!.text.toString())
        val dates = activity.findViewById<Spinner>(R.id.dateSpinner)!!
        assertEquals(listOf("Mon 03/16/2026", "Tue 03/17/2026", "Wed 03/18/2026"), (0 until dates.count).map { dates.getItemAtPosition(it) })
        assertTrue(activity.findViewById<TextView>(R.id.lblContactAddress)!!.text.toString().contains("55 Glenlake Pkwy NE"))
        activity.findViewById<ClearableEditText>(R.id.txtContactPhone)!!.setText("4045550100")
        dates.setSelection(1, false)
        ShadowLooper.idleMainLooper()
        Backend.calls.clear()
        activity.findViewById<View>(R.id.btnSelectAP)!!.performClick()
        settle(activity)
        assertTrue(Backend.calls.toString(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(activity.getString(R.string.rescheduleDelivery), shadowOf(activity).resultIntent.getStringExtra("DCR"))
        assertEquals("2026-03-17", shipment(number).path("deliveryDate").asText())
        assertEquals("The receiver rescheduled the delivery to 2026-03-17", shipment(number).path("events")[0].path("description").asText())
    }

    @Test
    fun anEmptyPhoneShowsTheCodesMessageAndADeliveredPackageOffersNoDay() {
        val activity = start(number)
        val quoted = Backend.calls.toList()
        activity.findViewById<View>(R.id.btnSelectAP)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.missing_required_fields_toast_text), toastText())
        assertTrue(activity.findViewById<ClearableEditText>(R.id.txtContactPhone)!!.hasError())
        assertEquals(quoted, Backend.calls.toList())
        assertTrue(!activity.isFinishing)

        val delivered = start("1Z999AA10123456795")
        assertEquals(View.VISIBLE, delivered.findViewById<View>(R.id.errorNoDatesFoundText)!!.visibility)
        assertEquals(View.GONE, delivered.findViewById<View>(R.id.dateSpinner)!!.visibility)
    }

    @Test
    fun aDayNoLongerOfferedIsRefusedWithTheCodesMessage() {
        val activity = start(number)
        activity.findViewById<ClearableEditText>(R.id.txtContactPhone)!!.setText("4045550100")
        // Meanwhile the delivery moved to the first of the offered days: the screen's first day is no longer one after it.
        (shipment(number) as com.fasterxml.jackson.databind.node.ObjectNode).put("deliveryDate", "2026-03-16")
        activity.findViewById<View>(R.id.btnSelectAP)!!.performClick()
        settle(activity)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()!!
        assertEquals(activity.getString(R.string.dcr_9400000), shadowOf(dialog).message.toString())
        assertTrue(!activity.isFinishing)
        assertEquals("2026-03-16", shipment(number).path("deliveryDate").asText())
        assertEquals("Handed to the postal service for delivery", shipment(number).path("events")[0].path("description").asText())
    }
}

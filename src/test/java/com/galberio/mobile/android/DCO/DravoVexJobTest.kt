package com.galberio.mobile.android.DCO

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.constants.AppValues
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.SoapTransport

/** The older leave-with-a-neighbour screen, started as the change-delivery options start it (extra "trackResponse", request 160). */
@RunWith(RobolectricTestRunner::class)
class DravoVexJobTest {
    private val number = "1Z999AA10123456784"

    private fun start(): DravoVexActivity {
        Backend.start()
        AppValues.loggedIn = true
        val request = TrackRequest().apply { inquiryNumbers.add(number); trackingOption = "02"; upsLocale = AppValues.localeString }
        val response = ParseTrackResponse.parseResponse(SoapTransport.send(request.buildXML(), AppValues.wsDomain, "Track",
            "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0", SoapTransport.DEFAULT_TIMEOUT, true))
        Backend.calls.clear()
        val intent = Intent(ApplicationProvider.getApplicationContext(), DravoVexActivity::class.java).putExtra("trackResponse", response)
        return Robolectric.buildActivity(DravoVexActivity::class.java, intent).setup().get()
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

    @Test
    fun thePackageIsLeftWithTheNeighbourNamed() {
        val activity = start()
        assertEquals(number, activity.findViewById<TextView>(R.id.dravoVexTrackingNumber)!!.text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.dravoVexTown)!!.text.toString().contains("30328"))
        activity.findViewById<ClearableEditText>(R.id.dravoVexNeighborName)!!.setText("Bob Rivera")
        activity.findViewById<ClearableEditText>(R.id.dravoVexNeighborAddress)!!.setText("57 Glenlake Pkwy NE")
        activity.findViewById<android.view.View>(R.id.submitDravoVex)!!.performClick()
        settle(activity)
        assertTrue(Backend.calls.toString(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val shipment = Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == number }
        assertEquals("Bob Rivera", shipment.path("neighbor").path("name").asText())
        assertEquals("The receiver asked to leave the package with a neighbour: Bob Rivera, 57 Glenlake Pkwy NE",
            shipment.path("events")[0].path("description").asText())
    }

    @Test
    fun anEmptyAddressShowsTheCodesMessageAndSendsNothing() {
        val activity = start()
        activity.findViewById<ClearableEditText>(R.id.dravoVexNeighborName)!!.setText("Bob Rivera")
        activity.findViewById<android.view.View>(R.id.submitDravoVex)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.missingRequiredField), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText)!!.text.toString())
        assertTrue(activity.findViewById<ClearableEditText>(R.id.dravoVexNeighborAddress)!!.hasError())
        assertTrue(Backend.calls.isEmpty())
        assertTrue(!activity.isFinishing)
    }
}

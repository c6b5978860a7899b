package com.galberio.mobile.android.DCO

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.track.parse.ParseTrackResponse
import com.galberio.mobile.webservices.track.request.TrackRequest
import com.galberio.mobile.webservices.track.response.TrackResponse
import unnamed.SoapTransport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The older return-to-sender screen, started as the change-delivery options start it (extra "trackResponse"). */
@RunWith(RobolectricTestRunner::class)
class ReturnToSenderJobTest {
    private val number = "1Z999AA10123456784"

    /** The package's tracking as the options screen has it: the Track service's answer for its number. */
    private fun trackResponse(): TrackResponse {
        val request = TrackRequest().apply { inquiryNumbers.add(number); trackingOption = "02"; upsLocale = AppValues.localeString }
        val xml = SoapTransport.send(request.buildXML(), AppValues.wsDomain, "Track", "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0",
            SoapTransport.DEFAULT_TIMEOUT, true)
        return ParseTrackResponse.parseResponse(xml)
    }

    private fun start(): ReturntoSenderActivity {
        Backend.start()
        AppValues.loggedIn = true // the options screen that starts this one is reached signed in
        val response = trackResponse()
        Backend.calls.clear()
        val intent = Intent(ApplicationProvider.getApplicationContext(), ReturntoSenderActivity::class.java)
            .putExtra("trackResponse", response)
        return Robolectric.buildActivity(ReturntoSenderActivity::class.java, intent).setup().get()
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
    fun returnIsRequestedAndTheShipmentShowsItReturning() {
        val activity = start()
        assertEquals("Alice Walker", activity.findViewById<ClearableEditText>(R.id.txtContactName)!!.text.toString())
        activity.findViewById<Spinner>(R.id.ReturntoSenderSpinner)!!.setSelection(1)
        ShadowLooper.idleMainLooper()
        activity.findViewById<android.view.View>(R.id.ContReturnButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(activity)
        assertTrue(Backend.calls.toString(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val shipment = Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == number }
        assertEquals("Returning to Sender", shipment.path("status").asText())
        assertEquals("The receiver asked to return the package to the sender (refused by receiver)", shipment.path("events")[0].path("description").asText())
    }

    @Test
    fun emptyNameShowsTheCodesMessageAndSendsNothing() {
        val activity = start()
        activity.findViewById<ClearableEditText>(R.id.txtContactName)!!.setText("")
        activity.findViewById<android.view.View>(R.id.ContReturnButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.missingRequiredField), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText)!!.text.toString())
        assertTrue(Backend.calls.isEmpty())
        assertTrue(!activity.isFinishing)
    }
}

package com.galberio.mobile.android.DCR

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
import com.galberio.mobile.android.util.LicenseKeyUtils
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.track.parse.ParseTrackResponse
import com.galberio.mobile.webservices.track.request.TrackRequest
import unnamed.SoapTransport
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

/**
 * The older delivery-change request's return to sender, started as the change-delivery hub's
 * option list starts it (changedelivery/WelviNixRequestFragment: "trackResponse", FROM_STATIC_LIST).
 */
@RunWith(RobolectricTestRunner::class)
class DCRReturnToSenderJobTest {
    private val number = "1Z999AA10123456784"

    private fun start(): DCRReturnToSenderActivity {
        Backend.start()
        AppValues.loggedIn = true
        // The start's access-license step (as InitializeApp runs it): the app's built-in key for the domain.
        LicenseKeyUtils.getNewLicenseKey(ApplicationProvider.getApplicationContext())
        val request = TrackRequest().apply { inquiryNumbers.add(number); trackingOption = "02"; upsLocale = AppValues.localeString }
        val xml = SoapTransport.send(request.buildXML(), AppValues.wsDomain, "Track", "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0",
            SoapTransport.DEFAULT_TIMEOUT, true)
        Backend.calls.clear()
        val intent = Intent(ApplicationProvider.getApplicationContext(), DCRReturnToSenderActivity::class.java)
            .putExtra("trackResponse", ParseTrackResponse.parseResponse(xml)).putExtra("FROM_STATIC_LIST", true)
        return Robolectric.buildActivity(DCRReturnToSenderActivity::class.java, intent).setup().get()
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
        assertEquals("Alice Walker", activity.findViewById<TextView>(R.id.lblContactOrCompanyName)!!.text.toString())
        activity.findViewById<ClearableEditText>(R.id.txtContactName)!!.setText("Alice Walker")
        activity.findViewById<ClearableEditText>(R.id.txtContactPhone)!!.setText("5550100")
        activity.findViewById<Spinner>(R.id.rtsSpinner)!!.setSelection(2)
        ShadowLooper.idleMainLooper()
        activity.findViewById<android.view.View>(R.id.btnSelectAP)!!.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(activity)
        assertTrue(Backend.calls.toString(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(activity.getString(R.string.returnToSender), shadowOf(activity).resultIntent.getStringExtra("DCR"))
        val shipment = Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == number }
        assertEquals("Returning to Sender", shipment.path("status").asText())
        assertEquals("The receiver asked to return the package to the sender (wrong item shipped)", shipment.path("events")[0].path("description").asText())
    }

    @Test
    fun emptyNameAndPhoneShowTheCodesMessagesAndSendNothing() {
        val activity = start()
        activity.findViewById<android.view.View>(R.id.btnSelectAP)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.missing_required_fields_toast_text), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText)!!.text.toString())
        assertTrue(activity.findViewById<ClearableEditText>(R.id.txtContactName)!!.hasError())
        assertTrue(activity.findViewById<ClearableEditText>(R.id.txtContactPhone)!!.hasError())
        assertTrue(Backend.calls.isEmpty())
        assertTrue(!activity.isFinishing)
    }
}

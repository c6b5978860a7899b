package com.galberio.mobile.android.changedelivery

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.android.util.LicenseKeyUtils
import com.galberio.mobile.android.util.Utils
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.DCO.request.ReturnToSenderRequest
import com.galberio.mobile.webservices.common.JsonRequest
import com.galberio.mobile.webservices.track.parse.ParseTrackResponse
import com.galberio.mobile.webservices.track.request.TrackRequest
import com.galberio.mobile.webservices.track.response.TrackResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.JsonTransport
import unnamed.SoapTransport

/** The older screen that takes back a pending delivery change, started as the options screen starts it. */
@RunWith(RobolectricTestRunner::class)
class CancelDeliveryChangeJobTest {
    private val number = "1Z999AA10123456784"

    private fun track(): TrackResponse {
        val request = TrackRequest().apply { inquiryNumbers.add(number) }
        return ParseTrackResponse.parseResponse(SoapTransport.send(request.buildXML(), AppValues.wsDomain, "Track",
            "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0", SoapTransport.DEFAULT_TIMEOUT, true))
    }

    /** The package with a return to sender pending (asked through the DCO service) and its options screen's extras. */
    private fun start(): CancelWelviNixActivity {
        Backend.start()
        AppValues.loggedIn = true
        // The start's access-license step (as InitializeApp runs it): the License service is an outside
        // server that this replacement doesn't answer, so the app's built-in key for the domain serves.
        LicenseKeyUtils.getNewLicenseKey(ApplicationProvider.getApplicationContext())
        val rts = ReturnToSenderRequest().apply {
            trackingNumber = number; returnReason = "03"; inquiryCode = "M"
            requesterContactInfo.requesterName = "Alice Walker"; requesterContactInfo.phone.number = "4045550123"
        }
        val json = Utils.toJson(JsonRequest().apply { webServiceRequest = rts }, "ReturnToSenderRequest")
        JsonTransport.send(json, AppValues.wsDomain, "DCO", SoapTransport.DEFAULT_TIMEOUT, true, false)
        val response = track()
        Backend.calls.clear()
        val intent = Intent(ApplicationProvider.getApplicationContext(), CancelWelviNixActivity::class.java)
            .putExtra("TRACK_NUMBER", number).putExtra("DELIVERY_OPTION", response.myChoiceResponse.dcoOptionInfo.dcoType)
            .putExtra("trackPackage", response)
        return Robolectric.buildActivity(CancelWelviNixActivity::class.java, intent).setup().get()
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
        } while (!activity.isFinishing && System.currentTimeMillis() < end && !(Backend.idle(1000) && Backend.calls.isNotEmpty()))
        ShadowLooper.idleMainLooper()
    }

    private fun shipment() = Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == number }

    @Test
    fun pendingReturnIsCancelledAndThePackageIsOnItsWayAgain() {
        val activity = start()
        assertEquals("Returning to Sender", shipment().path("status").asText())
        activity.findViewById<android.view.View>(R.id.btndcoSubmitCancelAddressChange)!!.performClick()
        settle(activity)
        assertTrue(Backend.calls.toString(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("On the Way", shipment().path("status").asText())
        assertTrue(track().myChoiceResponse.dcoOptionInfo.dcoType.isNullOrEmpty())
    }

    @Test
    fun nameWithAnAmpersandCancelsThePendingReturn() {
        val activity = start()
        activity.findViewById<ClearableEditText>(R.id.txtContactName)!!.setText("Tom & Ann's Shop")
        activity.findViewById<android.view.View>(R.id.btndcoSubmitCancelAddressChange)!!.performClick()
        settle(activity)
        assertTrue(Backend.calls.toString(), activity.isFinishing)
        assertEquals("On the Way", shipment().path("status").asText())
    }

    @Test
    fun emptyPhoneShowsTheCodesMessageAndSendsNothing() {
        val activity = start()
        activity.findViewById<ClearableEditText>(R.id.txtContactPhone)!!.setText("")
        activity.findViewById<android.view.View>(R.id.btndcoSubmitCancelAddressChange)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.missingRequiredField),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText)!!.text.toString())
        assertTrue(Backend.calls.isEmpty())
    }
}

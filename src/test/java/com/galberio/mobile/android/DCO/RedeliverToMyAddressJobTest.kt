package com.galberio.mobile.android.DCO

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.android.util.LicenseKeyUtils
import com.galberio.mobile.android.util.Utils
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.DCO.request.DCORateRequest
import com.galberio.mobile.webservices.DCO.response.DCORateResponseExt
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry
import com.galberio.mobile.webservices.DCO.type.RateRequest
import com.galberio.mobile.webservices.common.JsonRequest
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
import unnamed.JsonTransport
import unnamed.SoapTransport

/**
 * The older "deliver again to my address" screen, started as the change-delivery options start it
 * (changedelivery/WelviNixOptionsFragment.redeliverToMyAddress: the package's tracking and the RA
 * rate in extra "Bundle").
 */
@RunWith(RobolectricTestRunner::class)
class RedeliverToMyAddressJobTest {
    private val number = "1Z999AA10123456784"

    private fun start(): RedeliverToMyAddressActivity {
        Backend.start()
        AppValues.loggedIn = true
        LicenseKeyUtils.getNewLicenseKey(ApplicationProvider.getApplicationContext())
        val track = TrackRequest().apply { inquiryNumbers.add(number); trackingOption = "02"; upsLocale = AppValues.localeString }
        val trackResponse = ParseTrackResponse.parseResponse(SoapTransport.send(track.buildXML(), AppValues.wsDomain, "Track",
            "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0", SoapTransport.DEFAULT_TIMEOUT, true))
        val shipment = trackResponse.shipments[0]
        val rate = DCORateRequest().apply {
            locale = AppValues.localeString; trackingNumber = number; inquiryCode = "M"
            rateRequest.add(RateRequest().apply {
                interceptOption = "RA"; trackingNumber = number
                redirectAddress = AddressBookEntry().apply { addressInformation = shipment.deliveryAddress.clone() }
            })
        }
        val json = Utils.toJson(JsonRequest().apply { webServiceRequest = rate }, "DCORateRequest")
        val rateResponse = (Utils.parseJsonResponse(JsonTransport.send(json, AppValues.wsDomain, "DCO", 30000, true, false),
            DCORateResponseExt::class.java) as DCORateResponseExt).dcoRateResponse
        Backend.calls.clear()
        val extras = Bundle().apply {
            putSerializable("trackResponse", trackResponse)
            putBoolean("SERIALIZED_SUREPOST", false)
            putBoolean("ISSUREPOSTPENDING", false)
            putString("TRACK_NUMBER", number)
            putSerializable("trackPackage", shipment.packages[0])
            putBoolean("DcrOptionsAvailable", false)
            putSerializable("rateResp", rateResponse)
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), RedeliverToMyAddressActivity::class.java).putExtra("Bundle", extras)
        return Robolectric.buildActivity(RedeliverToMyAddressActivity::class.java, intent).setup().get()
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

    private fun shipment() = Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == number }

    private fun toastText(): String = ShadowToast.getLatestToast().view?.findViewById<TextView>(R.id.messageText)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast().toString()

    @Test
    fun anotherDeliveryToTheAddressIsRequestedAndPendingOnTheShipment() {
        val activity = start()
        val to = shipment().path("to")
        assertEquals("Alice Walker", activity.findViewById<ClearableEditText>(R.id.txtContactName)!!.text.toString())
        activity.findViewById<ClearableEditText>(R.id.txtContactPhone)!!.setText("5550100")
        activity.findViewById<android.view.View>(R.id.submitRedeliverButton)!!.performClick()
        settle(activity)
        assertTrue(Backend.calls.toString(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("RA", shipment().path("pendingChange").path("type").asText())
        assertEquals("The receiver asked for another delivery to ${to.path("line1").asText()}, ${to.path("city").asText()}; contact: Alice Walker, 5550100",
            shipment().path("events")[0].path("description").asText())
    }

    @Test
    fun emptyNameShowsTheCodesMessageAndSendsNothing() {
        val activity = start()
        val name = activity.findViewById<ClearableEditText>(R.id.txtContactName)!!
        name.setText("  ")
        activity.findViewById<android.view.View>(R.id.submitRedeliverButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.missingRequiredField), toastText())
        assertTrue(name.hasError())
        assertTrue(Backend.calls.isEmpty())
        assertTrue(!activity.isFinishing)
    }
}

package com.galberio.mobile.android.changedelivery.locations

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
import com.galberio.mobile.webservices.DCO.request.GetLocationsRequest
import com.galberio.mobile.webservices.DCO.response.DCORateResponseExt
import com.galberio.mobile.webservices.DCO.response.GetLocationsResponseExt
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
 * The older "pick up at a location" screen, started as the change-delivery locations list starts it
 * (WelviNixLocationsListActivity: the location chosen from the DCO location search, its "UR" rate
 * and the package's tracking in extra "Bundle").
 */
@RunWith(RobolectricTestRunner::class)
class DeliverToLocationJobTest {
    private val number = "1Z999AA10123456784"

    private fun json(request: com.galberio.mobile.webservices.base.WebServiceRequest, name: String) = Utils.toJson(JsonRequest().apply { webServiceRequest = request }, name)

    private fun start(): WelviNixLocationsPaymentInfoActivity {
        Backend.start()
        AppValues.loggedIn = true
        LicenseKeyUtils.getNewLicenseKey(ApplicationProvider.getApplicationContext())
        val track = TrackRequest().apply { inquiryNumbers.add(number); trackingOption = "02"; upsLocale = AppValues.localeString }
        val trackResponse = ParseTrackResponse.parseResponse(SoapTransport.send(track.buildXML(), AppValues.wsDomain, "Track",
            "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0", SoapTransport.DEFAULT_TIMEOUT, true))
        val search = GetLocationsRequest().apply { trackingNumber = number; locale = AppValues.localeString; interceptOption = "UR"; inquiryCode = "M" }
        val location = (Utils.parseJsonResponse(JsonTransport.send(json(search, "GetLocationsRequest"), AppValues.wsDomain, "DCO", 30000, true, false),
            GetLocationsResponseExt::class.java) as GetLocationsResponseExt).getLocationsResponse.locationList[0]
        val addBook = AddressBookEntry().apply { addressInformation = location.address }
        val rate = DCORateRequest().apply {
            locale = AppValues.localeString; trackingNumber = number; inquiryCode = "M"
            rateRequest.add(RateRequest().apply { interceptOption = "UR"; trackingNumber = number; redirectAddress = addBook })
        }
        val rateResponse = (Utils.parseJsonResponse(JsonTransport.send(json(rate, "DCORateRequest"), AppValues.wsDomain, "DCO", 30000, true, false),
            DCORateResponseExt::class.java) as DCORateResponseExt).dcoRateResponse
        Backend.calls.clear()
        val extras = Bundle().apply {
            putBoolean("SERIALIZED_SUREPOST", false)
            putBoolean("ISSUREPOSTPENDING", false)
            putBoolean("DcrOptionsAvailable", false)
            putString("trackingNumber", number)
            putSerializable("PaymentOptions", null)
            putSerializable("trackResponse", trackResponse)
            putSerializable("rateResp", rateResponse)
            putSerializable("SERIALIZED_ADDRESS", addBook)
            putSerializable("DCO_LOCATION", location)
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), WelviNixLocationsPaymentInfoActivity::class.java).putExtra("Bundle", extras)
        return Robolectric.buildActivity(WelviNixLocationsPaymentInfoActivity::class.java, intent).setup().get()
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
        } while (!activity.isFinishing && System.currentTimeMillis() < end && !(Backend.idle() && Backend.calls.isNotEmpty()))
        ShadowLooper.idleMainLooper()
    }

    private fun shipment() = Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == number }

    private fun toastText(): String = ShadowToast.getLatestToast().view?.findViewById<TextView>(R.id.messageText)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast().toString()

    @Test
    fun theNearestLocationIsChosenAndThePackageWaitsThere() {
        val activity = start()
        val nearest = Backend.data.path("locations").path("places").first { it.path("locationId").asText() == "AP100" }
        assertEquals(nearest.path("locationName").asText(), activity.findViewById<TextView>(R.id.lblContactOrCompanyName)!!.text.toString())
        assertEquals("Alice Walker", activity.findViewById<ClearableEditText>(R.id.txtContactName)!!.text.toString())
        activity.findViewById<ClearableEditText>(R.id.txtContactPhone)!!.setText("5550100")
        activity.findViewById<android.view.View>(R.id.submitWelviNix)!!.performClick()
        settle(activity)
        assertTrue(Backend.calls.toString(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("AP100", shipment().path("pendingChange").path("locationId").asText())
        assertEquals("The receiver asked to pick up the package at Perimeter Pack & Ship, 1155 Mount Vernon Hwy, Atlanta",
            shipment().path("events")[0].path("description").asText())
    }

    @Test
    fun emptyPhoneShowsTheCodesMessageAndSendsNothing() {
        val activity = start()
        val phone = activity.findViewById<ClearableEditText>(R.id.txtContactPhone)!!
        phone.setText("")
        activity.findViewById<android.view.View>(R.id.submitWelviNix)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.missingRequiredField), toastText())
        assertTrue(phone.hasError())
        assertTrue(Backend.calls.isEmpty())
        assertTrue(!activity.isFinishing)
    }
}

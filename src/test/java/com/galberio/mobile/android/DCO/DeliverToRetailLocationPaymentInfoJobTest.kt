package com.galberio.mobile.android.DCO

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.android.util.LicenseKeyUtils
import com.galberio.mobile.android.util.Utils
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.DCO.parse.ParseDCORateResponse
import com.galberio.mobile.webservices.DCO.request.DCORateRequest
import com.galberio.mobile.webservices.DCO.request.GetLocationsRequest
import com.galberio.mobile.webservices.DCO.response.GetLocationsResponseExt
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry
import com.galberio.mobile.webservices.DCO.type.RateRequest
import com.galberio.mobile.webservices.common.JsonRequest
import com.galberio.mobile.webservices.track.parse.ParseTrackResponse
import com.galberio.mobile.webservices.track.request.TrackRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.JsonTransport
import unnamed.SoapTransport

/**
 * The delivery-change request's "deliver to a retail location" payment screen, started as
 * DCR/DCRLocationsListActivity.displayDCOpages starts it (request code 105): the location chosen from
 * the DCO location search, its "UR" rate (a SOAP DCORateRequest) and the package's tracking in extra
 * "Bundle".
 */
@RunWith(RobolectricTestRunner::class)
class DeliverToRetailLocationPaymentInfoJobTest {
    private val number = "1Z999AA10123456784"

    private fun start(): DeliverToRetailLocationPaymentInfoActivity {
        Backend.start()
        AppValues.loggedIn = true
        LicenseKeyUtils.getNewLicenseKey(ApplicationProvider.getApplicationContext())
        val track = TrackRequest().apply { inquiryNumbers.add(number); trackingOption = "02"; upsLocale = AppValues.localeString }
        val trackResponse = ParseTrackResponse.parseResponse(SoapTransport.send(track.buildXML(), AppValues.wsDomain, "Track",
            "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0", SoapTransport.DEFAULT_TIMEOUT, true))
        val search = GetLocationsRequest().apply { trackingNumber = number; locale = AppValues.localeString; interceptOption = "UR"; inquiryCode = "M" }
        val location = (Utils.parseJsonResponse(JsonTransport.send(Utils.toJson(JsonRequest().apply { webServiceRequest = search }, "GetLocationsRequest"),
            AppValues.wsDomain, "DCO", 30000, true, false), GetLocationsResponseExt::class.java) as GetLocationsResponseExt).getLocationsResponse.locationList[0]
        val addressBookEntry = AddressBookEntry().apply { companyName = location.name; addressInformation = location.address }
        // The list's rate request, as displayDCOpages sends it.
        val rate = DCORateRequest().apply {
            locale = AppValues.localeString; trackingNumber = number
            rateRequest.add(RateRequest().apply { interceptOption = "UR"; trackingNumber = number; redirectAddress = addressBookEntry })
        }
        val rateResponse = ParseDCORateResponse.parseResponse(SoapTransport.send(rate.buildXML(), AppValues.wsDomain, "DCO",
            "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0", SoapTransport.DEFAULT_TIMEOUT, true))
        Backend.calls.clear()
        val extras = Bundle().apply {
            putBoolean("SERIALIZED_SUREPOST", false)
            putBoolean("ISSUREPOSTPENDING", false)
            putString("trackingNumber", number)
            putSerializable("PaymentOptions", null)
            putSerializable("trackResponse", trackResponse)
            putSerializable("rateResp", rateResponse)
            putSerializable("SERIALIZED_ADDRESS", addressBookEntry)
            putSerializable("DCO_LOCATION", location)
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), DeliverToRetailLocationPaymentInfoActivity::class.java).putExtra("Bundle", extras)
        val controller = Robolectric.buildActivity(DeliverToRetailLocationPaymentInfoActivity::class.java, intent)
        // The manifest line's theme (a part run's packaged manifest is the last whole build's).
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar)
        return controller.setup().get()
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

    @Test
    fun thePackageWaitsAtTheChosenLocation() {
        val activity = start()
        assertEquals("Perimeter Pack & Ship", activity.findViewById<TextView>(R.id.lblContactOrCompanyName)!!.text.toString())
        assertEquals("Alice Walker", activity.findViewById<ClearableEditText>(R.id.txtContactName)!!.text.toString())
        activity.findViewById<ClearableEditText>(R.id.txtContactPhone)!!.setText("4045550100")
        activity.findViewById<View>(R.id.submitWelviNix)!!.performClick()
        settle(activity)
        assertTrue(Backend.calls.toString(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(activity.getString(R.string.delivery_option_pickup_at_ups), shadowOf(activity).resultIntent.getStringExtra("DCR"))
        assertEquals("UR", shipment().path("pendingChange").path("type").asText())
        assertEquals("AP100", shipment().path("pendingChange").path("locationId").asText())
    }

    @Test
    fun anEmptyPhoneIsMarkedAndNothingIsSent() {
        val activity = start()
        val phone = activity.findViewById<ClearableEditText>(R.id.txtContactPhone)!!
        phone.setText("")
        activity.findViewById<View>(R.id.submitWelviNix)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(phone.hasError())
        assertTrue(Backend.calls.isEmpty())
        assertFalse(activity.isFinishing)
    }
}

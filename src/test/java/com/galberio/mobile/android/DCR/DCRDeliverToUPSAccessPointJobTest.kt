package com.galberio.mobile.android.DCR

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.android.locator.common.DropLocation
import com.galberio.mobile.android.util.LicenseKeyUtils
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.common.Address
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
import java.time.LocalDate

/**
 * The older delivery-change request's delivery to an access point, started with what the request's
 * access point list hands the chosen location (DCRAccessPointLocationsFragment.displayLocationDetails:
 * "trackResponse", FROM_STATIC_LIST, the access point in "LOCATION").
 */
@RunWith(RobolectricTestRunner::class)
class DCRDeliverToUPSAccessPointJobTest {
    private val number = "1Z999AA10123456784"

    private fun start(): DCRDeliverToUPSAccessPointActivity {
        Backend.start()
        AppValues.loggedIn = true
        LicenseKeyUtils.getNewLicenseKey(ApplicationProvider.getApplicationContext())
        val request = TrackRequest().apply { inquiryNumbers.add(number); trackingOption = "02"; upsLocale = AppValues.localeString }
        val xml = SoapTransport.send(request.buildXML(), AppValues.wsDomain, "Track", "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0",
            SoapTransport.DEFAULT_TIMEOUT, true)
        val place = Backend.data.path("locations").path("places").first { it.path("locationId").asText() == "AP100" }
        val accessPoint = DropLocation().apply {
            setLocationID(place.path("locationId").asText())
            setConsigneeName(place.path("locationName").asText())
            setAddress(Address().apply {
                setAddressLine1(place.path("address").path("addressLine1").asText())
                setCity(place.path("address").path("city").asText())
                setStateProvince(place.path("address").path("state").asText())
                setPostalCode(place.path("address").path("postalCode").asText())
                setCountry(place.path("address").path("country").asText())
            })
        }
        Backend.calls.clear()
        val extras = Bundle().apply {
            putSerializable("trackResponse", ParseTrackResponse.parseResponse(xml))
            putBoolean("FROM_STATIC_LIST", true)
            putSerializable("LOCATION", accessPoint)
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), DCRDeliverToUPSAccessPointActivity::class.java).putExtras(extras)
        return Robolectric.buildActivity(DCRDeliverToUPSAccessPointActivity::class.java, intent).setup().get().also { settle(it) }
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
    fun theChosenAccessPointIsRequestedAndThePackageGoesThere() {
        val activity = start()
        assertEquals(number, activity.findViewById<TextView>(R.id.dcrDeliverToAPTrackingNumber)!!.text.toString())
        assertEquals("Perimeter Pack & Ship", activity.findViewById<TextView>(R.id.lblContactOrCompanyName)!!.text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.lblContactAddress)!!.text.toString().contains("1155 Mount Vernon Hwy"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.dcrChargeEdit)!!.visibility)
        activity.findViewById<ClearableEditText>(R.id.txtContactName)!!.setText("Alice Walker")
        activity.findViewById<ClearableEditText>(R.id.txtContactPhone)!!.setText("4045550100")
        Backend.calls.clear()
        activity.findViewById<View>(R.id.btnSelectAP)!!.performClick()
        settle(activity)
        assertTrue(Backend.calls.toString(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(activity.getString(R.string.deliverToAccessPoint), shadowOf(activity).resultIntent.getStringExtra("DCR"))
        assertEquals("U", shipment().path("pendingChange").path("type").asText())
        assertEquals("AP100", shipment().path("pendingChange").path("locationId").asText())
        assertEquals("The receiver asked to deliver the package to the access point Perimeter Pack & Ship, 1155 Mount Vernon Hwy, Atlanta",
            shipment().path("events")[0].path("description").asText())
        assertEquals(LocalDate.now().toString(), shipment().path("events")[0].path("date").asText())
    }

    @Test
    fun missingOrMalformedContactShowsTheCodesMessagesAndSendsNothing() {
        val activity = start()
        val quoted = Backend.calls.toList()
        activity.findViewById<View>(R.id.btnSelectAP)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.missing_required_fields_toast_text), toastText())
        assertTrue(activity.findViewById<ClearableEditText>(R.id.txtContactName)!!.hasError())
        assertTrue(activity.findViewById<ClearableEditText>(R.id.txtContactPhone)!!.hasError())

        activity.findViewById<ClearableEditText>(R.id.txtContactName)!!.setText("Alice Walker")
        activity.findViewById<ClearableEditText>(R.id.txtContactPhone)!!.setText("5550100")
        activity.findViewById<View>(R.id.btnSelectAP)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.mc_9600511), toastText())
        assertEquals(quoted, Backend.calls.toList())
        assertTrue(!activity.isFinishing)
    }
}

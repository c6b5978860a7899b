package com.galberio.mobile.android.DCO

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.ILocationManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.android.util.LicenseKeyUtils
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.DCO.parse.ParseGetLocationsResponse
import com.galberio.mobile.webservices.DCO.request.GetLocationsRequest
import com.galberio.mobile.webservices.DCO.type.LocationList
import com.galberio.mobile.webservices.common.Address
import com.galberio.mobile.webservices.track.parse.ParseTrackResponse
import com.galberio.mobile.webservices.track.request.TrackRequest
import geocoder.GeocoderStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast
import unnamed.SoapTransport

/**
 * The older "deliver to a retail location" list, started as backgroundtasks/LoadDeliverToUPSRetail starts it
 * for the tracking details' RETAIL choice (request code 100): extra "Bundle" with the package's tracking, the
 * receiver's payment options and the locations its SOAP GetLocationsRequest found near the delivery address.
 * The device's geocoder (the map's user marker) is the stand-in the start program registers, which places the data's postal codes.
 */
@RunWith(RobolectricTestRunner::class)
class DeliverToUPSRetailLocationJobTest {
    private val number = "1Z999AA10123456784"
    private val dco = "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0"

    private fun start(): DeliverToUPSRetailLocationActivity {
        Backend.start()
        ShadowServiceManager.addBinderService(Context.LOCATION_SERVICE, ILocationManager::class.java, GeocoderStandIn.locationService)
        AppValues.loggedIn = true
        LicenseKeyUtils.getNewLicenseKey(ApplicationProvider.getApplicationContext())
        val track = TrackRequest().apply { inquiryNumbers.add(number); trackingOption = "02"; upsLocale = AppValues.localeString }
        val trackResponse = ParseTrackResponse.parseResponse(SoapTransport.send(track.buildXML(), AppValues.wsDomain, "Track",
            "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0", SoapTransport.DEFAULT_TIMEOUT, true))
        // LoadDeliverToUPSRetail's search: near the delivery address, 10 at most within 50 miles.
        val search = GetLocationsRequest().apply {
            locale = AppValues.localeString; maxResults = "10"; searchRadius = "50"; searchRadiusUnit = "MI"; trackingNumber = number; interceptOption = "UR"
            searchAddress.addressInformation = Address().apply { postalCode = "30328" }
        }
        val found = ParseGetLocationsResponse.parseResponse(SoapTransport.send(search.buildXML(), AppValues.wsDomain, "DCO", dco,
            SoapTransport.DEFAULT_TIMEOUT, true)).locationList
        Backend.calls.clear()
        val data = Bundle().apply {
            putSerializable("trackResponse", trackResponse)
            putBoolean("SERIALIZED_SUREPOST", false)
            putString("TRACK_NUMBER", number)
            putSerializable("PaymentOptions", null)
            putBoolean("ISSUREPOSTPENDING", false)
            putBoolean("CANCELLING_UPS_RETAIL", false)
            putSerializable("locationListResponse", ArrayList<LocationList>(found))
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), DeliverToUPSRetailLocationActivity::class.java).putExtra("Bundle", data)
        val controller = Robolectric.buildActivity(DeliverToUPSRetailLocationActivity::class.java, intent)
        // The manifest line's theme (a part run's packaged manifest may be the last whole build's).
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar)
        return controller.setup().get()
    }

    @After
    fun signOut() {
        AppValues.loggedIn = false
    }

    private fun names(activity: Activity): List<String> {
        val rows = activity.findViewById<LinearLayout>(R.id.upsLocationsLayout)!!
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.locationName)!!.text.toString() }
    }

    private fun shipment() = Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == number }

    /** The chosen location is rated (SOAP DCORateRequest), its payment screen confirms the change, and the list closes with it. */
    @Test
    fun aChosenRetailLocationIsConfirmedThroughItsPaymentScreen() {
        val list = start()
        ShadowLooper.idleMainLooper()
        assertEquals(number, list.findViewById<TextView>(R.id.deliverToUPSRetailTrackingNumber)!!.text.toString())
        assertEquals("Perimeter Pack & Ship", names(list)[0])
        val row = list.findViewById<LinearLayout>(R.id.upsLocationsLayout)!!.getChildAt(0)
        assertEquals("7705550110", row.findViewById<TextView>(R.id.locationPhone)!!.text.toString())
        row.findViewById<View>(R.id.pickAddressLayout)!!.performClick()
        list.findViewById<View>(R.id.btnSelectUPSLocation)!!.performClick()
        StartProgram.waitUntil(30) { shadowOf(list).peekNextStartedActivityForResult() != null }
        val started = shadowOf(list).nextStartedActivityForResult
        assertEquals(DeliverToRetailLocationPaymentInfoActivity::class.java.name, started.intent.component!!.className)
        assertEquals(105, started.requestCode)
        assertNotNull(started.intent.getBundleExtra("Bundle")!!.getSerializable("rateResp"))

        val controller = Robolectric.buildActivity(DeliverToRetailLocationPaymentInfoActivity::class.java, started.intent)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar)
        val payment = controller.setup().get()
        assertEquals("Perimeter Pack & Ship", payment.findViewById<TextView>(R.id.lblContactOrCompanyName)!!.text.toString())
        payment.findViewById<ClearableEditText>(R.id.txtContactPhone)!!.setText("4045550100")
        payment.findViewById<View>(R.id.submitWelviNix)!!.performClick()
        StartProgram.waitUntil(30) { payment.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(payment).resultCode)
        assertEquals("UR", shipment().path("pendingChange").path("type").asText())
        assertEquals("AP100", shipment().path("pendingChange").path("locationId").asText())

        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(payment).resultIntent)
        assertTrue(list.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
    }

    /** Choosing another location moves the mark to it: the one chosen first is no longer marked. */
    @Test
    fun choosingAnotherLocationUnmarksTheFirst() {
        val list = start()
        ShadowLooper.idleMainLooper()
        val rows = list.findViewById<LinearLayout>(R.id.upsLocationsLayout)!!
        rows.getChildAt(0).performClick()
        rows.getChildAt(1).performClick()
        assertFalse(rows.getChildAt(0).isSelected)
        assertTrue(rows.getChildAt(1).isSelected)
    }

    /** A search near another postal code runs the list's own SOAP search (LoadRetailLocations). */
    @Test
    fun aSearchNearAnotherPostalCodeListsTheLocationsThere() {
        val list = start()
        list.findViewById<ClearableEditText>(R.id.SearchZip)!!.setText("98101")
        list.findViewById<View>(R.id.searchButton)!!.performClick()
        StartProgram.waitUntil(30) { ShadowLooper.idleMainLooper(); names(list) == listOf("Pike Street Pack & Ship") }
        assertEquals(listOf("Pike Street Pack & Ship"), names(list))
    }

    /** An empty postal code or no chosen location shows the code's message and sends nothing. */
    @Test
    fun anEmptyPostalCodeOrNoChosenLocationShowsItsMessage() {
        val list = start()
        list.findViewById<View>(R.id.searchButton)!!.performClick()
        assertEquals(list.getString(R.string.enterValidZip), ShadowToast.getTextOfLatestToast())
        list.findViewById<View>(R.id.btnSelectUPSLocation)!!.performClick()
        assertEquals(list.getString(R.string.selectAUPSLocation), ShadowToast.getTextOfLatestToast())
        ShadowLooper.idleMainLooper()
        assertTrue(Backend.calls.toString(), Backend.calls.isEmpty())
    }
}

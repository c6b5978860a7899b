package com.galberio.mobile.android.changedelivery.locations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.DCO.SearchLocationsFragment
import com.galberio.mobile.android.R
import com.galberio.mobile.android.registration.OlderRegistrationJobTest
import com.galberio.mobile.android.common.LocatorType
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.android.util.LicenseKeyUtils
import com.galberio.mobile.android.util.Utils
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.DCO.request.DCORateRequest
import com.galberio.mobile.webservices.DCO.request.GetLocationsRequest
import com.galberio.mobile.webservices.DCO.response.DCORateResponseExt
import com.galberio.mobile.webservices.DCO.response.GetLocationsResponseExt
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry
import com.galberio.mobile.webservices.DCO.type.LocationList
import com.galberio.mobile.webservices.DCO.type.RateRequest
import com.galberio.mobile.webservices.common.JsonRequest
import com.galberio.mobile.webservices.track.parse.ParseTrackResponse
import com.galberio.mobile.webservices.track.request.TrackRequest
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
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

    /** Signs in and reads the package's tracking and the DCO locations near its delivery address, as the options screen does. */
    private fun trackAndLocations(): Pair<com.galberio.mobile.webservices.track.response.TrackResponse, List<LocationList>> {
        Backend.start()
        AppValues.loggedIn = true
        LicenseKeyUtils.getNewLicenseKey(ApplicationProvider.getApplicationContext())
        val track = TrackRequest().apply { inquiryNumbers.add(number); trackingOption = "02"; upsLocale = AppValues.localeString }
        val trackResponse = ParseTrackResponse.parseResponse(SoapTransport.send(track.buildXML(), AppValues.wsDomain, "Track",
            "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0", SoapTransport.DEFAULT_TIMEOUT, true))
        val search = GetLocationsRequest().apply { trackingNumber = number; locale = AppValues.localeString; interceptOption = "UR"; inquiryCode = "M" }
        val locations = (Utils.parseJsonResponse(JsonTransport.send(json(search, "GetLocationsRequest"), AppValues.wsDomain, "DCO", 30000, true, false),
            GetLocationsResponseExt::class.java) as GetLocationsResponseExt).getLocationsResponse.locationList
        return trackResponse to locations
    }

    private fun start(): WelviNixLocationsPaymentInfoActivity {
        val (trackResponse, locations) = trackAndLocations()
        val location = locations[0]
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

    /** The locations list, started as the options screen's openLocationsList starts it, with the locations found. */
    private fun openList(): WelviNixLocationsListActivity {
        val (trackResponse, locations) = trackAndLocations()
        Backend.calls.clear()
        val extras = Bundle().apply {
            putSerializable("trackResponse", trackResponse)
            putBoolean("FROM_STATIC_LIST", false)
            putBoolean("SERIALIZED_SUREPOST", false)
            putBoolean("ISSUREPOSTPENDING", false)
            putSerializable("FROM_LOCATION_TYPE", LocatorType.FROM_DCO_LOCATIONS)
            putBoolean("DcrOptionsAvailable", false)
            putSerializable("LOCATION", ArrayList(locations))
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), WelviNixLocationsListActivity::class.java).putExtras(extras)
        val list = Robolectric.buildActivity(WelviNixLocationsListActivity::class.java, intent).setup().get()
        // The list is filled a second after the screen is laid out.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return list
    }

    @After
    fun signOut() {
        AppValues.loggedIn = false
        System.clearProperty("robolectric.useRealSpinnerSelection")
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
    fun theNearestLocationIsChosenFromTheListAndThePackageWaitsThere() {
        val list = openList()
        val rows = list.findViewById<LinearLayout>(R.id.upsLocationsLayout)!!
        val names = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.locationName)!!.text.toString() }
        assertEquals(listOf("Perimeter Pack & Ship", "Sandy Springs Market", "Buckhead Locker\n" + list.getString(R.string.parcel_locker_caps)), names)
        rows.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        list.findViewById<android.view.View>(R.id.btnSelectAP)!!.performClick()
        settle(list)
        val form = shadowOf(list).nextStartedActivityForResult!!
        assertEquals(105, form.requestCode)
        val activity = Robolectric.buildActivity(WelviNixLocationsPaymentInfoActivity::class.java, form.intent).setup().get()
        Backend.calls.clear()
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
        shadowOf(list).receiveResult(form.intent, Activity.RESULT_OK, shadowOf(activity).resultIntent)
        assertTrue(list.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
    }

    /** The search form's state spinner reports its selection at its next layout, as on a device. */
    @Test
    fun aSearchNearAnotherPostalCodeListsTheLocationsThere() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val list = openList()
        list.findViewById<android.view.View>(R.id.upsRetailEditLocation)!!.performClick()
        ShadowLooper.idleMainLooper()
        val search = list.supportFragmentManager.fragments.filterIsInstance<SearchLocationsFragment>().single()
        // Only the postal code is asked for, filled with the delivery address's.
        val postal = search.requireView().findViewById<ClearableEditText>(R.id.addressPostal)!!
        assertEquals("30328", postal.text.toString())
        postal.setText("98101")
        search.onOptionsItemSelected(RoboMenuItem(R.id.save_item))
        settle(list)
        ShadowLooper.idleMainLooper()
        val rows = list.findViewById<LinearLayout>(R.id.upsLocationsLayout)!!
        assertEquals(listOf("Pike Street Pack & Ship"),
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.locationName)!!.text.toString() })
        assertTrue(list.findViewById<TextView>(R.id.upsRetailHomeAddress)!!.text.toString().contains("98101"))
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

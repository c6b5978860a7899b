package com.galberio.mobile.android.DCR

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.DCO.SearchLocationsFragment
import com.galberio.mobile.android.R
import com.galberio.mobile.android.common.LocatorType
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper
import unnamed.JsonTransport
import unnamed.SoapTransport
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.DCO.DeliverToRetailLocationPaymentInfoActivity
import com.galberio.mobile.android.util.Utils
import com.galberio.mobile.webservices.DCO.request.GetLocationsRequest
import com.galberio.mobile.webservices.DCO.response.GetLocationsResponseExt
import com.galberio.mobile.webservices.DCO.type.LocationList
import com.galberio.mobile.webservices.common.JsonRequest
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf

/**
 * The older delivery-change request's access point list, started as its request screen starts it
 * for option "U" (DCR/WelviNixRequestFragment.onRetrieveLocations: "trackResponse", FROM_STATIC_LIST,
 * the access points found near the delivery address in "LOCATION", FROM_LOCATION_TYPE
 * FROM_DCR_LOCATIONS; request code 223).
 */
@RunWith(RobolectricTestRunner::class)
class DCRLocationsListJobTest {
    private val number = "1Z999AA10123456784"

    /** The access point of data.json's places as the request's location search hands it (a trailing '-' on the name, as the locator sends some). */
    private fun accessPoint(id: String, suffix: String = "") = Backend.data.path("locations").path("places").first { it.path("locationId").asText() == id }.let { place ->
        DropLocation().apply {
            setLocationID(id)
            setConsigneeName(place.path("locationName").asText() + suffix)
            setDistance("1.2")
            distanceInfo.code = "MI"
            setAddress(Address().apply {
                setAddressLine1(place.path("address").path("addressLine1").asText())
                setCity(place.path("address").path("city").asText())
                setStateProvince(place.path("address").path("state").asText())
                setPostalCode(place.path("address").path("postalCode").asText())
                setCountry(place.path("address").path("country").asText())
            })
        }
    }

    private fun start(dco: Boolean = false): DCRLocationsListActivity {
        Backend.start()
        AppValues.loggedIn = true
        LicenseKeyUtils.getNewLicenseKey(ApplicationProvider.getApplicationContext())
        val request = TrackRequest().apply { inquiryNumbers.add(number); trackingOption = "02"; upsLocale = AppValues.localeString }
        val xml = SoapTransport.send(request.buildXML(), AppValues.wsDomain, "Track", "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0",
            SoapTransport.DEFAULT_TIMEOUT, true)
        // The retail locations the options screen's GetLocationsRequest finds (FROM_DCO_LOCATIONS).
        val retail = if (!dco) null else (Utils.parseJsonResponse(JsonTransport.send(Utils.toJson(JsonRequest().apply {
            webServiceRequest = GetLocationsRequest().apply { trackingNumber = number; locale = AppValues.localeString; interceptOption = "UR"; inquiryCode = "M" }
        }, "GetLocationsRequest"), AppValues.wsDomain, "DCO", 30000, true, false), GetLocationsResponseExt::class.java) as GetLocationsResponseExt).getLocationsResponse.locationList
        Backend.calls.clear()
        val extras = Bundle().apply {
            putSerializable("trackResponse", ParseTrackResponse.parseResponse(xml))
            putBoolean("FROM_STATIC_LIST", !dco)
            putBoolean("SERIALIZED_SUREPOST", false)
            putBoolean("ISSUREPOSTPENDING", false)
            if (dco) putSerializable("LOCATION", ArrayList<LocationList>(retail!!))
            else putSerializable("LOCATION", arrayListOf(accessPoint("AP100", "-"), accessPoint("AP200")))
            putSerializable("FROM_LOCATION_TYPE", if (dco) LocatorType.FROM_DCO_LOCATIONS else LocatorType.FROM_DCR_LOCATIONS)
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), DCRLocationsListActivity::class.java).putExtras(extras)
        return Robolectric.buildActivity(DCRLocationsListActivity::class.java, intent).setup().get()
    }

    @After
    fun signOut() {
        AppValues.loggedIn = false
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    private fun names(activity: Activity): List<String> {
        val rows = activity.findViewById<LinearLayout>(R.id.upsLocationsLayout)!!
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.locationName)!!.text.toString() }
    }

    @Test
    fun theAccessPointsFoundNearTheDeliveryAddressAreListed() {
        val list = start()
        ShadowLooper.idleMainLooper()
        assertEquals(number, list.findViewById<TextView>(R.id.deliverToUPSRetailTrackingNumber)!!.text.toString())
        // The trailing '-' the locator leaves on a name is dropped.
        assertEquals(listOf("Perimeter Pack & Ship", "Sandy Springs Market"), names(list))
        val rows = list.findViewById<LinearLayout>(R.id.upsLocationsLayout)!!
        assertEquals("1.2 MI", rows.getChildAt(0).findViewById<TextView>(R.id.locationDistance)!!.text.toString())
        assertTrue(rows.getChildAt(1).findViewById<TextView>(R.id.locationAddress)!!.text.toString().contains("6125 Roswell Rd"))
        assertEquals(View.GONE, list.findViewById<View>(R.id.noLocationsFoundText)!!.visibility)
    }

    /** The search form's state spinner reports its selection at its next layout, as on a device. */
    @Test
    fun aSearchNearAnotherPostalCodeListsTheAccessPointsTheLocatorFindsThere() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val list = start()
        ShadowLooper.idleMainLooper()
        list.findViewById<View>(R.id.upsRetailEditLocation)!!.performClick()
        ShadowLooper.idleMainLooper()
        val search = list.supportFragmentManager.fragments.filterIsInstance<SearchLocationsFragment>().single()
        val postal = search.requireView().findViewById<ClearableEditText>(R.id.addressPostal)!!
        postal.setText("98101")
        search.onOptionsItemSelected(RoboMenuItem(R.id.save_item))
        StartProgram.waitUntil(30) {
            ShadowLooper.idleMainLooper()
            names(list) == listOf("Pike Street Pack & Ship")
        }
        assertEquals(listOf("Pike Street Pack & Ship"), names(list))
        val row = list.findViewById<LinearLayout>(R.id.upsLocationsLayout)!!.getChildAt(0)
        assertTrue(row.findViewById<TextView>(R.id.locationAddress)!!.text.toString().contains("Seattle"))
        assertTrue(row.findViewById<TextView>(R.id.locationDistance)!!.text.toString().endsWith(" MI"))
        assertTrue(list.findViewById<TextView>(R.id.upsRetailHomeAddress)!!.text.toString().contains("98101"))
    }

    /** A retail location chosen from the list is rated (SOAP DCORateRequest) and its payment screen opened; its confirmation closes the list. */
    @Test
    fun aChosenRetailLocationIsRatedAndItsPaymentScreenOpened() {
        val list = start(dco = true)
        ShadowLooper.idleMainLooper()
        assertEquals("Perimeter Pack & Ship", names(list)[0])
        list.findViewById<LinearLayout>(R.id.upsLocationsLayout)!!.getChildAt(0).findViewById<View>(R.id.pickAddressLayout)!!.performClick()
        ShadowLooper.idleMainLooper()
        list.findViewById<View>(R.id.btnSelectAP)!!.performClick()
        StartProgram.waitUntil(30) { shadowOf(list).peekNextStartedActivityForResult() != null }
        val payment = shadowOf(list).nextStartedActivityForResult
        assertEquals(DeliverToRetailLocationPaymentInfoActivity::class.java.name, payment.intent.component!!.className)
        assertEquals(105, payment.requestCode)
        val data = payment.intent.getBundleExtra("Bundle")!!
        assertNotNull(data.getSerializable("rateResp"))
        assertEquals("Perimeter Pack & Ship", (data.getSerializable("DCO_LOCATION") as LocationList).name)
        assertEquals(number, data.getString("trackingNumber"))
        shadowOf(list).receiveResult(payment.intent, Activity.RESULT_OK, Intent().putExtra("DCR", "done"))
        assertTrue(list.isFinishing)
        assertEquals("done", shadowOf(list).resultIntent.getStringExtra("DCR"))
    }
}

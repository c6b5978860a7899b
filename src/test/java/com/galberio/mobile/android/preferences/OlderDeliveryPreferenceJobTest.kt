package com.galberio.mobile.android.preferences

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.common.AccessPointLocation
import com.galberio.mobile.android.common.mychoice.preferences.AccessPointLoadType
import com.galberio.mobile.android.common.mychoice.preferences.AccessPointLocationSelectionActivity
import com.galberio.mobile.android.common.mychoice.preferences.AccessPointType
import com.galberio.mobile.android.common.mychoice.preferences.UPSLocationRequestType
import com.galberio.mobile.android.mychoice.preferences.deliverypreference.JalviRixLocationMainActivity
import com.galberio.mobile.android.util.LicenseKeyUtils
import com.galberio.mobile.android.util.UPSMobileApplicationData
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.common.Address
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse
import com.galberio.mobile.webservices.security.UsernameToken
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

/**
 * The older access point choice of the delivery preferences, started as the destination preference
 * screen starts it for a preferred access point (its locations request for the member's delivery
 * address), through the MCEnrollment service's locations and their details; and the destination
 * preference itself, started as the preferences summary starts it, saved and shown.
 */
@RunWith(RobolectricTestRunner::class)
class OlderDeliveryPreferenceJobTest {

    @After
    fun signOut() = UsernameToken.setSessionToken("")

    /** Idles the main looper until the replacement has answered [calls] calls in all and is idle. */
    private fun settle(calls: Int) {
        val end = System.currentTimeMillis() + 10_000
        do {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        } while (System.currentTimeMillis() < end && !(Backend.idle() && Backend.calls.size >= calls))
        repeat(3) { ShadowLooper.idleMainLooper() }
    }

    private fun home(postalCode: String) = Address().apply {
        addressLine1 = "55 Glenlake Pkwy NE"; city = "Atlanta"; stateProvince = "GA"; this.postalCode = postalCode; country = "US"
    }

    /** Signed in as alice; answers her enrollment, as the preferences screens hold it when they start these. */
    private fun signIn(postalCode: String): MCEnrollmentResponse {
        Backend.start()
        AppValues.loggedIn = true
        UsernameToken.setSessionToken(Backend.issueToken("alice"))
        // The start's access-license step (as InitializeApp runs it): the app's built-in key for the domain.
        LicenseKeyUtils.getNewLicenseKey(ApplicationProvider.getApplicationContext())
        UPSMobileApplicationData.setRetailLocations(null)
        return MCEnrollmentResponse().apply {
            enrollmentInfo.enrollmentNumber = "MC40455501"; enrollmentInfo.deliveryAddress = home(postalCode)
        }
    }

    private fun start(postalCode: String): AccessPointLocationSelectionActivity {
        val enrollment = signIn(postalCode)
        val home = enrollment.enrollmentInfo.deliveryAddress
        // As DeliveryPreferencesFragment.buildLocationRequest builds it for a US preferred location.
        val request = UPSLocationRequestType().apply {
            state = "01"; this.postalCode = "02"; city = "100"; address = home; locationIds.add("000")
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), AccessPointLocationSelectionActivity::class.java)
            .putExtra("UAP_LOAD_TYPE", AccessPointLoadType.SELECT_UAP).putExtra("UAP_TYPE", AccessPointType.PREFERRED)
            .putExtra("UAP_LOCATIONS_REQUEST", request)
        val controller = Robolectric.buildActivity(AccessPointLocationSelectionActivity::class.java, intent)
        // The member's enrollment, as the preferences screens hold it when they start the choice.
        controller.get().setEnrollmentResponse(enrollment)
        val activity = controller.setup().get()
        settle(2)
        return activity
    }

    @Test
    fun theAccessPointsNearTheMembersAddressAreListedAndOneIsChosen() {
        val activity = start("30328")
        val list = activity.findViewById<ListView>(R.id.lstAccessPointLocations)!!
        val names = (0 until list.adapter.count).map {
            (list.adapter.getItem(it) as AccessPointLocation).details.retailLocation.locationName
        }
        assertEquals(Backend.calls.toString(), listOf("Perimeter Pack & Ship", "Sandy Springs Market", "Buckhead Locker"), names)
        val row = list.adapter.getView(0, null, list)
        assertEquals("0.6MI", row.findViewById<TextView>(R.id.locationDistance)!!.text.toString())

        // The first row's details, and its Select button hands it back.
        shadowOf(list).performItemClick(0)
        ShadowLooper.idleMainLooper()
        assertEquals("Perimeter Pack & Ship", activity.findViewById<TextView>(R.id.txtTitle)!!.text.toString())
        activity.findViewById<android.view.View>(R.id.btnSelectAP)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val chosen = shadowOf(activity).resultIntent.getSerializableExtra("LOCATION") as AccessPointLocation
        assertEquals("AP100", chosen.location.locationID)
    }

    @Test
    fun anAddressWithNoAccessPointKnownShowsTheServicesMessageAndClosesCancelled() {
        val activity = start("10001")
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText)!!.text.toString()
        assertEquals("No access points are known near postal code 10001", toast)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun allPackagesSentToAnAccessPointChosenInTheChoiceAreSavedAndShown() {
        val enrollment = signIn("30328").apply { enrollmentInfo.enrollmentTypeCode = "01" }
        // As the preferences summary starts it: the member's subcategories, no preference saved yet.
        val intent = Intent(ApplicationProvider.getApplicationContext(), JalviRixLocationMainActivity::class.java)
            .putExtra("SUBCATEGORIES", arrayListOf("002", "003", "004"))
        val controller = Robolectric.buildActivity(JalviRixLocationMainActivity::class.java, intent)
        controller.get().setEnrollmentResponse(enrollment)
        val activity = controller.setup().get()
        settle(2)
        val sendAll = activity.findViewById<TextView>(R.id.del_pref_send_all)!!
        assertEquals(activity.getString(R.string.destination_pref_uap_for_all_pkgs) + "\n(" + activity.getString(R.string.free) + ")",
            sendAll.text.toString())

        // The option opens the access point choice; its nearest point is chosen there and handed back.
        sendAll.performClick()
        val choice = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(AccessPointLocationSelectionActivity::class.java, choice.intent).setup().get()
        settle(Backend.calls.size + 2)
        shadowOf(picker.findViewById<ListView>(R.id.lstAccessPointLocations)!!).performItemClick(0)
        ShadowLooper.idleMainLooper()
        picker.findViewById<View>(R.id.btnSelectAP)!!.performClick()
        shadowOf(activity).receiveResult(choice.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settle(Backend.calls.size + 2)

        val saved = Backend.data.path("memberships").first { it.path("userId").asText() == "alice" }.path("packageDeliveryOptions")
        assertEquals("01" to "AP100", saved.path("deliveryPreference").asText() to saved.path("preferredAccessPointId").asText())
        assertEquals(activity.getString(R.string.destination_pref_uap_for_all_pkgs),
            activity.findViewById<TextView>(R.id.selected_del_preference)!!.text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.delivery_preference_location)!!.text.startsWith("Perimeter Pack & Ship\n"))
    }
}

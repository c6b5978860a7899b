package com.galberio.mobile.android.changedelivery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.DCO.DeliverToAnotherAddressActivity
import com.galberio.mobile.android.R
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.android.registration.OlderRegistrationJobTest
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.track.parse.ParseTrackResponse
import com.galberio.mobile.webservices.track.request.TrackRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.SoapTransport

/**
 * The older "deliver to another address" screen, started as the change-delivery options start it
 * (WelviNixOptionsFragment.deliverToAnotherAddress: extra "Bundle" with the package's tracking,
 * its number and the SurePost flags, request code 150). Its address form's spinners report a
 * selection at their next layout, as on a device (OlderRegistrationJobTest.DeviceSpinner).
 */
@RunWith(RobolectricTestRunner::class)
class DeliverToAnotherAddressJobTest {
    @get:Rule val deviceSpinner = OlderRegistrationJobTest.DeviceSpinner()

    private val number = "1Z999AA10123456784"

    private fun start(): DeliverToAnotherAddressActivity {
        Backend.start()
        AppValues.loggedIn = true
        val request = TrackRequest().apply { inquiryNumbers.add(number); trackingOption = "02"; upsLocale = AppValues.localeString }
        val xml = SoapTransport.send(request.buildXML(), AppValues.wsDomain, "Track", "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0",
            SoapTransport.DEFAULT_TIMEOUT, true)
        val bundle = Bundle().apply {
            putSerializable("trackResponse", ParseTrackResponse.parseResponse(xml))
            putBoolean("SERIALIZED_SUREPOST", false); putBoolean("ISSUREPOSTPENDING", false); putString("TRACK_NUMBER", number)
            putBoolean("DcrOptionsAvailable", false); putBoolean("USER_AUTHENTICATED", false)
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), DeliverToAnotherAddressActivity::class.java).putExtra("Bundle", bundle)
        Backend.calls.clear()
        val controller = Robolectric.buildActivity(DeliverToAnotherAddressActivity::class.java, intent)
        // The manifest line's theme (a part run's packaged manifest is the last whole build's).
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar)
        return controller.setup().get().also { ShadowLooper.idleMainLooper() }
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

    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<ClearableEditText>(id)!!.setText(text)

    @Test
    fun thePackageGoesToTheAddressEnteredAndTrackingShowsIt() {
        val activity = start()
        type(activity, R.id.txtContactName, "Alice Walker")
        type(activity, R.id.txtContactPhone, "4045550100")
        type(activity, R.id.addressLine1, "12 Peachtree St")
        type(activity, R.id.addressCity, "Atlanta")
        type(activity, R.id.addressPostal, "30303")
        val states = activity.findViewById<Spinner>(R.id.addressStateUS)!!
        states.setSelection((0 until states.count).first { states.getItemAtPosition(it).toString().contains("Georgia") }, false)
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.submitRedeliverButton)!!.performClick()
        settle(activity)
        assertTrue(Backend.calls.toString(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val shipment = Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == number }
        assertEquals("AA", shipment.path("pendingChange").path("type").asText())
        assertEquals("The receiver asked to deliver the package to 12 Peachtree St, Atlanta GA 30303", shipment.path("events")[0].path("description").asText())
    }

    @Test
    fun anEmptyAddressShowsTheCodesMessageAndSendsNothing() {
        val activity = start()
        type(activity, R.id.txtContactName, "Alice Walker")
        type(activity, R.id.txtContactPhone, "4045550100")
        activity.findViewById<View>(R.id.submitRedeliverButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.missingRequiredField), ShadowToast.getLatestToast().view?.findViewById<TextView>(R.id.messageText)?.text?.toString()
            ?: ShadowToast.getTextOfLatestToast().toString())
        assertTrue(activity.findViewById<ClearableEditText>(R.id.addressLine1)!!.hasError())
        assertTrue(Backend.calls.isEmpty())
        assertTrue(!activity.isFinishing)
    }
}

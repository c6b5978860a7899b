package com.galberio.mobile.android.DCO

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.ChangeDeliveryHandlers
import com.galberio.mobile.android.R
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.android.util.LicenseKeyUtils
import com.galberio.mobile.android.util.Utils
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.DCO.request.DCORateRequest
import com.galberio.mobile.webservices.DCO.response.DCORateResponseExt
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
 * The older delivery-on-another-day screen, started as the change-delivery options start it
 * (changedelivery/WelviNixOptionsFragment: the package's tracking and the FD rate in extra "Bundle").
 */
@RunWith(RobolectricTestRunner::class)
class RescheduleDeliveryJobTest {
    private val number = "1Z999AA10123456784"

    private fun start(): RescheduleDeliveryActivity {
        Backend.start()
        AppValues.loggedIn = true
        // The start's access-license step (as InitializeApp runs it): the app's built-in key for the domain.
        LicenseKeyUtils.getNewLicenseKey(ApplicationProvider.getApplicationContext())
        val track = TrackRequest().apply { inquiryNumbers.add(number); trackingOption = "02"; upsLocale = AppValues.localeString }
        val trackResponse = ParseTrackResponse.parseResponse(SoapTransport.send(track.buildXML(), AppValues.wsDomain, "Track",
            "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0", SoapTransport.DEFAULT_TIMEOUT, true))
        val rate = DCORateRequest().apply {
            locale = AppValues.localeString; trackingNumber = number; inquiryCode = "M"
            rateRequest.add(RateRequest().apply { interceptOption = "FD"; trackingNumber = number })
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
            putSerializable("trackPackage", trackResponse.shipments[0].packages[0])
            putBoolean("DcrOptionsAvailable", false)
            putSerializable("rateResp", rateResponse)
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), RescheduleDeliveryActivity::class.java).putExtra("Bundle", extras)
        return Robolectric.buildActivity(RescheduleDeliveryActivity::class.java, intent).setup().get()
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
    fun anotherDayIsRequestedAndTheShipmentIsDeliveredThen() {
        val activity = start()
        val offered = ChangeDeliveryHandlers.dateOptions(shipment())
        val spinner = activity.findViewById<Spinner>(R.id.dateSpinner)!!
        assertEquals(offered.size, spinner.count)
        assertEquals("Alice Walker", activity.findViewById<ClearableEditText>(R.id.txtContactName)!!.text.toString())
        // As a user's pick reaches the screen: the spinner lays out the picked date and reports it with its view.
        spinner.setSelection(1, false)
        val exactly = { size: Int -> android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY) }
        activity.window.decorView.apply { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
        ShadowLooper.idleMainLooper()
        activity.findViewById<android.view.View>(R.id.submitRescheduleButton)!!.performClick()
        settle(activity)
        assertTrue(Backend.calls.toString(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(offered[1], shipment().path("deliveryDate").asText())
        assertEquals("The receiver rescheduled the delivery to ${offered[1]}", shipment().path("events")[0].path("description").asText())
    }

    private fun toastText(): String = ShadowToast.getLatestToast().view?.findViewById<TextView>(R.id.messageText)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast().toString()

    @Test
    fun aDateNoLongerOfferedIsRefusedWithTheCodesMessage() {
        val activity = start()
        val offered = ChangeDeliveryHandlers.dateOptions(shipment())
        // Meanwhile the delivery moved to the last of those days, so none of them is offered any more.
        (shipment() as com.fasterxml.jackson.databind.node.ObjectNode).put("deliveryDate", offered.last())
        activity.findViewById<android.view.View>(R.id.submitRescheduleButton)!!.performClick()
        settle(activity)
        assertEquals(activity.getString(R.string.mc_default), toastText())
        assertTrue(!activity.isFinishing)
        assertEquals(offered.last(), shipment().path("deliveryDate").asText())
    }

    @Test
    fun emptyPhoneShowsTheCodesMessageAndSendsNothing() {
        val activity = start()
        val phone = activity.findViewById<ClearableEditText>(R.id.txtContactPhone)!!
        phone.setText("")
        activity.findViewById<android.view.View>(R.id.submitRescheduleButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.missingRequiredField), toastText())
        assertTrue(phone.hasError())
        assertTrue(Backend.calls.isEmpty())
        assertTrue(!activity.isFinishing)
    }
}

package com.galberio.mobile.android.mychoice

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.fasterxml.jackson.databind.node.ObjectNode
import com.galberio.mobile.android.R
import com.galberio.mobile.android.lib.CheckedItemView
import com.galberio.mobile.android.util.LicenseKeyUtils
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.DCO.parse.ParseDCORateResponse
import com.galberio.mobile.webservices.DCO.request.DCORateRequest
import com.galberio.mobile.webservices.DCO.type.RateRequest
import com.galberio.mobile.webservices.track.parse.ParseTrackResponse
import com.galberio.mobile.webservices.track.request.TrackRequest
import com.galberio.mobile.webservices.track.response.TrackPackage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.SoapTransport

/**
 * The member's confirmed delivery window, started as LoadConfirmedDeliveryWindow starts it from the
 * older tracking details: the package's tracking in "trackResponse" and the window's rate, asked for
 * as the task asks for it, in "rateResp".
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmedDeliveryWindowJobTest {
    private val number = "1Z999AA10123456784"
    private val schema = "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0"

    private fun start(confirmed: Pair<String, String>? = null, packages: Int = 1): ConfirmedDeliveryWindowActvity {
        Backend.start()
        confirmed?.let { shipment().putObject("deliveryWindow").put("startTime", it.first).put("endTime", it.second) }
        AppValues.loggedIn = true
        LicenseKeyUtils.getNewLicenseKey(ApplicationProvider.getApplicationContext())
        val track = TrackRequest().apply { inquiryNumbers.add(number); trackingOption = "02"; upsLocale = AppValues.localeString }
        val trackResponse = ParseTrackResponse.parseResponse(SoapTransport.send(track.buildXML(), AppValues.wsDomain, "Track",
            "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0", SoapTransport.DEFAULT_TIMEOUT, true))
        (2..packages).forEach { n -> trackResponse.shipments[0].packages.add(TrackPackage().apply { trackingNumber = number.dropLast(1) + n }) }
        val rate = DCORateRequest().apply {
            trackingNumber = number; locale = AppValues.localeString
            rateRequest.add(RateRequest().apply { setCDWIndicator(true); trackingNumber = number })
        }
        val rateResponse = ParseDCORateResponse.parseResponse(SoapTransport.send(rate.buildXML(), AppValues.wsDomain, "DCO", schema,
            SoapTransport.DEFAULT_TIMEOUT, false))
        Backend.calls.clear()
        val intent = Intent(ApplicationProvider.getApplicationContext(), ConfirmedDeliveryWindowActvity::class.java)
            .putExtra("trackResponse", trackResponse).putExtra("rateResp", rateResponse)
        return Robolectric.buildActivity(ConfirmedDeliveryWindowActvity::class.java, intent).setup().get()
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

    private fun shipment() = Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == number } as ObjectNode

    private fun rows(activity: Activity): List<CheckedItemView> {
        val list = activity.findViewById<LinearLayout>(R.id.cdwList)!!
        return (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<CheckedItemView>()
    }

    @Test
    fun aWindowChosenIsConfirmedOnTheShipment() {
        val activity = start()
        val rows = rows(activity)
        assertEquals(listOf("09:00 AM - 11:00 AM", "11:00 AM - 01:00 PM", "01:00 PM - 03:00 PM", "03:00 PM - 05:00 PM", "05:00 PM - 07:00 PM",
            activity.getString(R.string.no_preference)), rows.map { it.text })
        assertTrue(rows.last().checked)
        rows[2].performClick()
        activity.findViewById<View>(R.id.submitCDW)!!.performClick()
        settle(activity)
        assertTrue(Backend.calls.toString(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("1300", shipment().path("deliveryWindow").path("startTime").asText())
        assertEquals("The receiver confirmed the delivery window 13:00-15:00 on 2026-03-13", shipment().path("events")[0].path("description").asText())
    }

    @Test
    fun aShipmentOfTwoPackagesOffersItsWindowsAndConfirmsOne() {
        val activity = start(packages = 2)
        val rows = rows(activity)
        assertFalse(activity.isFinishing)
        assertEquals(6, rows.size)
        rows[2].performClick()
        activity.findViewById<View>(R.id.submitCDW)!!.performClick()
        settle(activity)
        assertTrue(Backend.calls.toString(), activity.isFinishing)
        assertEquals("1300", shipment().path("deliveryWindow").path("startTime").asText())
    }

    @Test
    fun theConfirmedWindowIsShownAndNoPreferenceCancelsIt() {
        val activity = start("1100" to "1300")
        val rows = rows(activity)
        assertTrue(rows[1].checked)
        assertFalse(rows.last().checked)
        rows.last().performClick()
        activity.findViewById<View>(R.id.submitCDW)!!.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(activity)
        assertTrue(Backend.calls.toString(), activity.isFinishing)
        assertFalse(shipment().has("deliveryWindow"))
        assertEquals("The receiver cancelled the confirmed delivery window", shipment().path("events")[0].path("description").asText())
    }
}

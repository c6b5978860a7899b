package com.galberio.mobile.android.changedelivery.locations

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.android.util.LicenseKeyUtils
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.locator.type.DropLocation
import com.galberio.mobile.webservices.track.parse.ParseTrackResponse
import com.galberio.mobile.webservices.track.request.TrackRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.SoapTransport

/**
 * The change-delivery's access point form, started as the chosen access point's details start it
 * (locator/GlobalLocationDetails' select: "trackingNumber", "trackResponse", "trackPackage", the
 * access point in "LOCATION", FROM_STATIC_LIST).
 */
@RunWith(RobolectricTestRunner::class)
class DeliverToUPSAccessPointJobTest {
    private val number = "1Z999AA10123456784"

    @After
    fun signOut() {
        AppValues.loggedIn = false
    }

    @Test
    fun emptyNameAndPhoneShowTheCodesMessagesAndSendNothing() {
        Backend.start()
        AppValues.loggedIn = true
        LicenseKeyUtils.getNewLicenseKey(ApplicationProvider.getApplicationContext())
        val request = TrackRequest().apply { inquiryNumbers.add(number); trackingOption = "02"; upsLocale = AppValues.localeString }
        val trackResponse = ParseTrackResponse.parseResponse(SoapTransport.send(request.buildXML(), AppValues.wsDomain, "Track",
            "http://www.galberio.com/XMLSchema/XOLTWS/Track/v3.0", SoapTransport.DEFAULT_TIMEOUT, true))
        Backend.calls.clear()
        val extras = Bundle().apply {
            putString("trackingNumber", number)
            putSerializable("trackResponse", trackResponse)
            putSerializable("trackPackage", trackResponse.shipments[0].packages[0])
            putSerializable("LOCATION", DropLocation())
            putBoolean("FROM_STATIC_LIST", true)
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), DeliverToUPSAccessPointActivity::class.java).putExtras(extras)
        val activity = Robolectric.buildActivity(DeliverToUPSAccessPointActivity::class.java, intent).setup().get()

        activity.findViewById<View>(R.id.btnSelectAP)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.missing_required_fields_toast_text),
            ShadowToast.getLatestToast().view?.findViewById<TextView>(R.id.messageText)?.text?.toString() ?: ShadowToast.getTextOfLatestToast().toString())
        assertTrue(activity.findViewById<ClearableEditText>(R.id.txtContactName)!!.hasError())
        assertTrue(activity.findViewById<ClearableEditText>(R.id.txtContactPhone)!!.hasError())
        assertTrue(Backend.calls.isEmpty())
        assertFalse(activity.isFinishing)
    }
}

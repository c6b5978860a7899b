package com.galberio.mobile.android.preferences

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.fasterxml.jackson.databind.node.ObjectNode
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.common.AlertTypeView
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.android.mychoice.preferences.PreferencesMainActivity
import com.galberio.mobile.android.mychoice.preferences.alerts.MyChoiceSyleRixActivity
import com.galberio.mobile.android.util.LicenseKeyUtils
import com.galberio.mobile.android.util.UPSMobileApplicationData
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.security.UsernameToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The membership's delivery alerts, opened from the older preferences' alerts row where the MyChoice
 * alerts service ("888") is offered at the member's address: alice's alert types show with the media
 * they are sent by; the types chosen go on to their recipients, whose emails are saved to every alert
 * through the MCEnrollment service; an email that is no address is refused with the code's message.
 */
@RunWith(RobolectricTestRunner::class)
class OlderMemberAlertsJobTest {

    @After
    fun signOut() {
        UsernameToken.setSessionToken("")
        AppValues.loggedIn = false
    }

    private fun alicesMembership() = Backend.data.path("memberships").first { it.path("userId").asText() == "alice" } as ObjectNode

    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText)!!.text.toString()

    /** Signed in as alice, with the alerts service offered at her address, the preferences' alerts row opens the alerts screen. */
    private fun openAlerts(): MyChoiceSyleRixActivity {
        Backend.start()
        (Backend.data.path("myChoiceSubcategories").path("US") as com.fasterxml.jackson.databind.node.ArrayNode).add("888")
        AppValues.loggedIn = true
        UsernameToken.setSessionToken(Backend.issueToken("alice"))
        LicenseKeyUtils.getNewLicenseKey(ApplicationProvider.getApplicationContext())
        UPSMobileApplicationData.getInstance().setEnrollments(null)
        val controller = Robolectric.buildActivity(PreferencesMainActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), PreferencesMainActivity::class.java).putExtra("PACKAGE_BUNDLE", Bundle()))
        controller.get().setEnrollmentResponse(null)
        val preferences = controller.setup().get()
        assertTrue(StartProgram.waitUntil(20) { preferences.findViewById<View>(R.id.alertsHeader)?.visibility == View.VISIBLE })

        preferences.findViewById<View>(R.id.alertsHeader)!!.performClick()
        val started = shadowOf(preferences).nextStartedActivityForResult
        assertEquals(210, started.requestCode)
        assertEquals(MyChoiceSyleRixActivity::class.java.name, started.intent.component!!.className)
        return Robolectric.buildActivity(MyChoiceSyleRixActivity::class.java, started.intent).setup().get()
    }

    private fun types(alerts: Activity) = alerts.findViewById<LinearLayout>(R.id.alertTypeContainer)!!.let { c ->
        (0 until c.childCount).map { c.getChildAt(it) as AlertTypeView }
    }

    /** The alert types' selection sent on: the recipients page, once it shows its email fields. */
    private fun chooseTypes(alerts: Activity): LinearLayout {
        alerts.findViewById<View>(R.id.btnAlertTypesSelect)!!.performClick()
        assertTrue(StartProgram.waitUntil(20) { (alerts.findViewById<LinearLayout>(R.id.alertEmailIdLayout)?.childCount ?: 0) > 0 })
        return alerts.findViewById(R.id.alertEmailIdLayout)!!
    }

    private fun emails(container: LinearLayout) = (0 until container.childCount).map { (container.getChildAt(it) as ClearableEditText).getString() }

    @Test
    fun theMembersAlertsShowHowTheyAreSentAndTheirNewRecipientIsSavedToEachAlert() {
        val alerts = openAlerts()
        assertTrue(StartProgram.waitUntil(10) { types(alerts).size == 2 })
        val (planned, today) = types(alerts)
        assertEquals(listOf("01", "02"), listOf(planned.alertTypeCode, today.alertTypeCode))
        assertEquals(listOf(true, true, false), listOf(planned.isEmailChecked, planned.isSmsChecked, planned.isVoiceChecked))
        assertEquals(listOf(true, false, false), listOf(today.isEmailChecked, today.isSmsChecked, today.isVoiceChecked))

        // No more text messages for the planned delivery; the recipients then ask for emails alone.
        planned.findViewById<CheckBox>(R.id.chkText)!!.performClick()
        val emails = chooseTypes(alerts)
        assertEquals(listOf("alice@example.com"), emails(emails))
        assertEquals(View.GONE, alerts.findViewById<View>(R.id.smsRecipientSection)!!.visibility)

        alerts.findViewById<View>(R.id.addEmail)!!.performClick()
        (emails.getChildAt(1) as ClearableEditText).setText("bob@example.com")
        shadowOf(alerts).clickMenuItem(R.id.save_item)
        assertTrue(StartProgram.waitUntil(20) { alerts.isFinishing })

        assertEquals(Activity.RESULT_OK, shadowOf(alerts).resultCode)
        assertEquals(alerts.getString(R.string.delivery_alerts_updated), toast())
        val saved = alicesMembership().path("syleRix").associate { a ->
            a.path("type").asText() to a.path("alertDestinations").map { d -> d.path("sendBy").asText() + ":" + d.path("sendTo").joinToString { it.asText() } }
        }
        assertEquals(listOf("04:alice@example.com", "04:bob@example.com"), saved["01"])
        assertEquals(listOf("04:alice@example.com", "04:bob@example.com"), saved["02"])
    }

    @Test
    fun anEmailThatIsNoAddressShowsTheCodesMessageAndSendsNothing() {
        val alerts = openAlerts()
        assertTrue(StartProgram.waitUntil(10) { types(alerts).size == 2 })
        types(alerts)[0].findViewById<CheckBox>(R.id.chkText)!!.performClick()
        val emails = chooseTypes(alerts)
        (emails.getChildAt(0) as ClearableEditText).setText("alice@")
        val calls = Backend.calls.size

        shadowOf(alerts).clickMenuItem(R.id.save_item)
        StartProgram.waitIdle()
        assertEquals(alerts.getString(R.string.notvalidemailid), toast())
        assertFalse(alerts.isFinishing)
        assertEquals(calls, Backend.calls.size)
        assertEquals("alice@example.com", alicesMembership().path("syleRix")[0].path("alertDestinations")[0].path("sendTo")[0].asText())
    }
}

package com.galberio.mobile.android.preferences

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.enrollment.MyChoiceEnrollmentMainActivity
import com.galberio.mobile.android.lib.UPSSpinner
import com.galberio.mobile.android.mychoice.preferences.PreferencesActionActivity
import com.galberio.mobile.android.mychoice.preferences.PreferencesMainActivity
import com.galberio.mobile.android.mychoice.preferences.PreferencesMainFragment
import com.galberio.mobile.android.mychoice.preferences.PreferencesSummaryFragment
import com.galberio.mobile.android.mychoice.preferences.vacation.EditVacationActivity
import com.galberio.mobile.android.util.LicenseKeyUtils
import com.galberio.mobile.android.util.UPSMobileApplicationData
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.enrollment.type.EnrollmentSummary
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
import org.robolectric.shadows.ShadowDialog
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * The older membership preferences' main screen, started with the package bundle its onCreate reads
 * (nothing in the code starts it): signed in as alice, it lists her memberships as the MCEnrollment
 * service sums them up, reads the selected one and shows the sections its services offer (the
 * delivery options and the vacations; no alerts, which the service does not offer); the membership's
 * header opens its information, which shows the member's name and address; the vacations open their
 * editor once the member has agreed to the latest MyChoice terms.
 */
@RunWith(RobolectricTestRunner::class)
class OlderPreferencesMainJobTest {

    @After
    fun signOut() {
        UsernameToken.setSessionToken("")
        AppValues.loggedIn = false
    }

    private fun visible(activity: android.app.Activity, id: Int) = activity.findViewById<View>(id)?.visibility == View.VISIBLE

    /** Signed in as alice, the main screen started with its package bundle, once her membership's sections show (or [ready]). */
    private fun start(
        ready: (PreferencesMainActivity) -> Boolean = { it.findViewById<View>(R.id.membershipDetailsHeader) != null },
        beforeStart: () -> Unit = {},
    ): PreferencesMainActivity {
        Backend.start()
        beforeStart()
        AppValues.loggedIn = true
        UsernameToken.setSessionToken(Backend.issueToken("alice"))
        LicenseKeyUtils.getNewLicenseKey(ApplicationProvider.getApplicationContext())
        UPSMobileApplicationData.getInstance().setEnrollments(null)
        val intent = Intent(ApplicationProvider.getApplicationContext(), PreferencesMainActivity::class.java)
            .putExtra("PACKAGE_BUNDLE", Bundle())
        val controller = Robolectric.buildActivity(PreferencesMainActivity::class.java, intent)
        controller.get().setEnrollmentResponse(null)
        val activity = controller.setup().get()
        assertTrue(StartProgram.waitUntil(30) { ready(activity) })
        return activity
    }

    private fun alicesMembership() = Backend.data.path("memberships").first { it.path("userId").asText() == "alice" } as ObjectNode

    @Test
    fun theMembersPreferencesShowHerMembershipAndItsHeaderOpensItsInformation() {
        val activity = start()
        val spinner = activity.findViewById<UPSSpinner>(R.id.enrollmentNameSpinner)!!
        assertEquals("Home", (spinner.selectedItem as EnrollmentSummary).enrollmentDescription)
        assertEquals("MC40455501", activity.enrollmentResponse.enrollmentInfo.enrollmentNumber)
        assertEquals(listOf(true, true, false), listOf(R.id.pref_alt_del_locationHeaderText, R.id.prefVacationsHeader, R.id.alertsHeader).map { visible(activity, it) })

        activity.findViewById<View>(R.id.membershipDetailsHeader)!!.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PreferencesActionActivity::class.java.name, started.component!!.className)
        assertEquals("MY_CHOICE_MEMBERSHIP_INFORMATION", started.getStringExtra("PREFERENCE_ACTION"))
        val information = Robolectric.buildActivity(PreferencesActionActivity::class.java, started).setup().get()
        assertTrue(StartProgram.waitUntil(30) { information.findViewById<TextView>(R.id.prefName)?.text?.toString() == "Alice Walker" })
        assertTrue(information.findViewById<TextView>(R.id.prefAddress)!!.text.toString().contains("55 Glenlake Pkwy NE"))
    }

    /** The selected membership is handed on to the preferences' summary, which shows its name and address and hides the rows of the services not offered. */
    @Test
    fun theSelectedMembershipsSummaryShowsItsNameAndAddress() {
        val activity = start()
        assertTrue(StartProgram.waitUntil(30) { (activity.summaryFragment as? PreferencesSummaryFragment)?.view?.findViewById<TextView>(R.id.profileEnrollmentName)?.text?.isNotEmpty() == true })
        val summary = activity.summaryFragment.view!!
        assertEquals("Home", summary.findViewById<TextView>(R.id.profileEnrollmentName)!!.text.toString())
        assertTrue(summary.findViewById<TextView>(R.id.prefAddress)!!.text.toString().contains("55 Glenlake Pkwy NE"))
        // The security code ("014") is not offered at her address: its row stays hidden.
        assertEquals(View.GONE, summary.findViewById<View>(R.id.prefSecurityCodeLayout)!!.visibility)
    }

    /** A member who has not agreed to the latest terms is asked first; agreeing saves it and opens the vacation editor. */
    @Test
    fun theVacationsOfAMemberWhoHasNotAgreedToTheTermsOpenOnceSheAgrees() {
        val activity = start { alicesMembership().put("acceptedLatestTerms", false) }
        activity.findViewById<View>(R.id.prefVacationsHeader)!!.performClick()
        StartProgram.waitIdle()
        assertEquals(null, shadowOf(activity).peekNextStartedActivityForResult())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val agree = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        assertFalse(agree.isEnabled)
        dialog.findViewById<CheckBox>(R.id.termsAndConditions_checkbox)!!.isChecked = true
        agree.performClick()
        assertTrue(StartProgram.waitUntil(30) { shadowOf(activity).peekNextStartedActivityForResult() != null })

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(240, started.requestCode)
        assertEquals(EditVacationActivity::class.java.name, started.intent.component!!.className)
        assertTrue(alicesMembership().path("acceptedLatestTerms").asBoolean())
    }

    /** A membership that is no longer active (status 03) shows the reactivation, whose button opens her enrollment again. */
    @Test
    fun theReactivationOfAnInactiveMembershipOpensItsEnrollmentAgain() {
        fun reactivate(activity: PreferencesMainActivity) = activity.supportFragmentManager.fragments
            .filterIsInstance<PreferencesMainFragment>().firstOrNull()?.view?.findViewById<View>(R.id.btnReactivateEnrollment)
        val activity = start({ reactivate(it) != null }) { alicesMembership().put("enrollmentStatus", "03") }

        reactivate(activity)!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MyChoiceEnrollmentMainActivity::class.java.name, started?.component?.className)
        assertTrue(started!!.getBooleanExtra("ENROLL_RENEW", false))
    }
}

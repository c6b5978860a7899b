package com.galberio.mobile.android.mychoice

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.android.registration.RegistrationActivity
import com.galberio.mobile.android.util.LicenseKeyUtils
import com.galberio.mobile.android.enrollment.MyChoiceEnrollmentMainActivity
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.enrollment.response.MCUserEligibilityResponse
import com.galberio.mobile.webservices.security.UsernameToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The older MyChoice availability check, started as the enrollment start starts it for a guest
 * (a hybrid enrollment): the postal code asked, checked by the MCEnrollment service, and the
 * registration opened with it where MyChoice is offered; for a signed-in user, the enrollment opened
 * with her eligibility.
 */
@RunWith(RobolectricTestRunner::class)
class OlderMyChoiceAvailabilityJobTest {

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

    @After
    fun signOut() = UsernameToken.setSessionToken("")

    private fun start(): MyChoiceAvailabilityActivity {
        Backend.start()
        LicenseKeyUtils.getNewLicenseKey(ApplicationProvider.getApplicationContext())
        val intent = Intent(ApplicationProvider.getApplicationContext(), MyChoiceAvailabilityActivity::class.java)
            .putExtra("HYBRID_ENROLLMENT", true)
        val activity = Robolectric.buildActivity(MyChoiceAvailabilityActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun aGuestsPostalCodeIsCheckedAndTheRegistrationOpensWhereMyChoiceIsOffered() {
        AppValues.loggedIn = false
        val activity = start()
        val postalCode = activity.findViewById<ClearableEditText>(R.id.txtPostalCode)!!
        val done = activity.findViewById<View>(R.id.i_m_done)!!

        // No postal code: the field's error, and nothing asked.
        done.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(postalCode.hasError())
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        // A postal code where MyChoice is not offered: the screen's message, and it stays.
        postalCode.setText("10001")
        done.performClick()
        settle(Backend.calls.size + 1)
        assertEquals(activity.getString(R.string.myChoice_postal_unavailable).format("10001"),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText)!!.text.toString())
        assertFalse(activity.isFinishing)

        postalCode.setText("30328")
        done.performClick()
        settle(Backend.calls.size + 1)
        val registration = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RegistrationActivity::class.java.name, registration.intent.component!!.className)
        assertEquals("30328" to "US", registration.intent.getStringExtra("ENROLLMENT_POSTAL") to registration.intent.getStringExtra("ENROLLMENT_COUNTRY"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSignedInUsersCheckOpensTheEnrollmentWithHerEligibility() {
        AppValues.loggedIn = true
        val activity = start()
        UsernameToken.setSessionToken(Backend.issueToken("alice"))
        activity.findViewById<ClearableEditText>(R.id.txtPostalCode)!!.setText("30328")
        activity.findViewById<View>(R.id.i_m_done)!!.performClick()
        settle(Backend.calls.size + 2)
        val enrollment = shadowOf(activity).nextStartedActivity
        assertEquals(MyChoiceEnrollmentMainActivity::class.java.name, enrollment.component!!.className)
        val eligibility = enrollment.getSerializableExtra("ELIGIBILITY_RESPONSE") as MCUserEligibilityResponse
        assertEquals("alice" to "Alice", eligibility.userInformation.userID to eligibility.userInformation.firstName)
        assertEquals(listOf("US"), eligibility.eligibleCountries.map { it.code })
        assertEquals("30328", enrollment.getStringExtra("ENROLLMENT_POSTAL"))
    }
}

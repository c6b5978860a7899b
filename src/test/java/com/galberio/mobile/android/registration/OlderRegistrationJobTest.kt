package com.galberio.mobile.android.registration

import android.content.Intent
import android.view.View
import android.widget.AbsSpinner
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.constants.AppValues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import unnamed.LanguageItem

/**
 * The older registration screen, started as the login selection's register button starts it, through its Login service:
 * a completed form registers and signs in the new user; an empty one is refused.
 * Its spinners report a selection at their next layout, as on a device ([DeviceSpinner]).
 */
@RunWith(RobolectricTestRunner::class)
class OlderRegistrationJobTest {

    /**
     * Spinners report a selection at their next layout, as on a device: Robolectric's AbsSpinner shadow reports it at once,
     * before the spinner has any view, unless robolectric.useRealSpinnerSelection is set (a shadow of our own in its place
     * leaked into later test classes).
     */
    class DeviceSpinner : ExternalResource() {
        override fun before() { System.setProperty("robolectric.useRealSpinnerSelection", "true") }
        override fun after() { System.clearProperty("robolectric.useRealSpinnerSelection") }
    }

    @get:Rule val deviceSpinner = DeviceSpinner()

    private fun start(): RegistrationActivity {
        Backend.start()
        AppValues.loggedIn = false
        val intent = Intent(ApplicationProvider.getApplicationContext(), RegistrationActivity::class.java)
            .putExtra("HYBRID_ENROLLMENT", false).putExtra("PREMIUM_MC_ENROLL", false)
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
        settle(activity)
        return activity
    }

    /** Runs the screen and its service calls until the replacement has been quiet a while. */
    private fun settle(activity: RegistrationActivity) {
        val end = System.currentTimeMillis() + 10_000
        do {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        } while (!activity.isFinishing && System.currentTimeMillis() < end && (System.currentTimeMillis() < end - 8_500 || !Backend.idle(300)))
        ShadowLooper.idleMainLooper()
    }

    private fun toast(): String = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText)!!.text.toString()

    /** Types into a field of the form (or of its address part) as the user does, focusing it first. */
    private fun type(activity: RegistrationActivity, id: Int, text: String) {
        val field = activity.findViewById<ClearableEditText>(id)!!
        assertTrue(field.requestEditFocus())
        settle(activity)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the screen's delayed focus work (the password rules' popup)
        field.setText(text)
    }

    @Test
    fun aCompletedFormRegistersTheUserAndSignsItIn() {
        val activity = start()
        type(activity, R.id.registrationFirstName, "Dana")
        type(activity, R.id.registrationLastName, "Reyes")
        type(activity, R.id.registrationEmail, "dana.reyes@example.com")
        type(activity, R.id.addressLine1, "12 Peachtree St")
        type(activity, R.id.addressCity, "Atlanta")
        activity.findViewById<AbsSpinner>(R.id.addressStateUS)!!.apply {
            setSelection((0 until adapter.count).first { (adapter.getItem(it) as LanguageItem).code == "GA" }); measure(0, 0); layout(0, 0, 400, 100)
        }
        type(activity, R.id.addressPostal, "30303")
        type(activity, R.id.registrationUserID, "danareyes")
        type(activity, R.id.registrationPassword, "Parcel#2027")
        type(activity, R.id.registrationReEnterPassword, "Parcel#2027")
        activity.findViewById<AbsSpinner>(R.id.registrationPurposeSpinner)!!.apply { setSelection(2); measure(0, 0); layout(0, 0, 400, 100) }
        activity.findViewById<android.widget.CheckBox>(R.id.techAgreementCheckbox)!!.isChecked = true
        settle(activity)
        activity.findViewById<View>(R.id.submitButton)!!.performClick()
        settle(activity)
        val message = activity.findViewById<TextView>(R.id.link_message_text)
        assertTrue(Backend.calls.toString() + " " + runCatching { toast() }.getOrNull() + " " + AppValues.localeString + " " +
            listOf(R.id.registrationEmail, R.id.registrationUserID, R.id.registrationPassword, R.id.registrationReEnterPassword, R.id.addressPostal).map { activity.findViewById<ClearableEditText>(it)?.hasError() }, message != null)
        assertEquals(activity.getString(R.string.registrationSuccess) + ".", message!!.text.toString())
        assertEquals("danareyes", activity.findViewById<TextView>(R.id.link_userID)!!.text.toString())
        assertTrue(AppValues.loggedIn)
        val user = Backend.user("danareyes")!!
        assertEquals(listOf("Dana", "Reyes", "Atlanta", "GA", "30303", "false"), listOf(user["firstName"].asText(), user["lastName"].asText(),
            user["address"]["city"].asText(), user["address"]["state"].asText(), user["address"]["postalCode"].asText(), user["business"].asText()))
    }

    @Test
    fun emptyRequiredFieldsShowTheCodesMessageAndSendNothing() {
        val activity = start()
        val before = Backend.calls.size
        activity.findViewById<View>(R.id.submitButton)!!.performClick()
        settle(activity)
        assertEquals(Backend.calls.toString(), before, Backend.calls.size)
        assertEquals(activity.getString(R.string.reviewInputs), toast())
        assertTrue(activity.findViewById<ClearableEditText>(R.id.registrationFirstName)!!.hasError())
        assertFalse(activity.isFinishing)
    }
}

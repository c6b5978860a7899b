package com.galberio.mobile.android.registration

import android.content.Intent
import android.view.View
import android.widget.AbsSpinner
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.constants.AppValues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAdapterView
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * The older registration screen, started as the login selection's register button starts it, through its Login service.
 * Its spinners report a selection at their next layout, as on a device ([DeviceSpinner]).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OlderRegistrationJobTest.DeviceSpinner::class])
class OlderRegistrationJobTest {

    /** The platform's own AbsSpinner, in place of Robolectric's one that reports a selection before the spinner has any view. */
    @Implements(AbsSpinner::class)
    class DeviceSpinner : ShadowAdapterView<SpinnerAdapter>()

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

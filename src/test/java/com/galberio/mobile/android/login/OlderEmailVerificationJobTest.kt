package com.galberio.mobile.android.login

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.common.EmailVerificationActivity
import com.galberio.mobile.android.util.LicenseKeyUtils
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.security.UsernameToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * The older e-mail verification screen, started as the sign-in starts it for a member whose address
 * is not verified: it looks the member up through the Profile service and asks the Login service to
 * send the verification e-mail.
 */
@RunWith(RobolectricTestRunner::class)
class OlderEmailVerificationJobTest {

    @After
    fun signOut() = UsernameToken.setSessionToken("")

    /** Runs the screen and its service calls until the replacement has been quiet a while. */
    private fun settle(activity: EmailVerificationActivity) {
        val end = System.currentTimeMillis() + 10_000
        do {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        } while (!activity.isFinishing && System.currentTimeMillis() < end && (System.currentTimeMillis() < end - 8_500 || !Backend.idle(300)))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theSignedInMemberIsSentTheVerificationEmail() {
        Backend.start()
        // The start's access-license step (as InitializeApp runs it): the app's built-in key for the domain.
        LicenseKeyUtils.getNewLicenseKey(ApplicationProvider.getApplicationContext())
        AppValues.loggedIn = true
        UsernameToken.setSessionToken(Backend.issueToken("alice"))
        val intent = Intent(ApplicationProvider.getApplicationContext(), EmailVerificationActivity::class.java)
        val activity = Robolectric.buildActivity(EmailVerificationActivity::class.java, intent).setup().get()
        settle(activity)

        val send = activity.findViewById<TextView>(R.id.sendToEmailId)!!
        assertEquals(activity.getString(R.string.send_verify_email) + " alice@example.com", send.text.toString())
        send.performClick()
        settle(activity)
        assertTrue(activity.isFinishing)
        assertEquals("EMAIL VERIFICATION REQUESTED", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText)!!.text.toString())
        assertEquals("alice@example.com", Backend.user("alice")!!.path("verificationEmailSentTo").asText())
    }
}

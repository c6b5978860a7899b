package com.galberio.mobile.android.login

import android.app.Activity
import backend.Backend
import bridge.NavControllerHolder
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sign-up from MainActivity: a user ID that is taken and a password outside the code's rules are refused with the code's messages. */
@RunWith(RobolectricTestRunner::class)
class SignUpJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The sign-up tab of the login and sign-up screen, with the form filled in. */
    private fun fillSignUp(userId: String, password: String): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        NavControllerHolder.navControllerRef!!.get()!!.navigate(LoginAndSignUpDestination.CreateProfileScreen())
        StartProgram.waitIdle()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.signup_tab_create_profile)};wait;" +
            "type:${context.getString(R.string.email_address)}=bob@example.com;type:${context.getString(R.string.signup_user_id)}=$userId;" +
            "type:${context.getString(R.string.signup_password)}=$password;type:${context.getString(R.string.full_name)}=Bob Stone;" +
            "type:${context.getString(R.string.phone)}=4045550188;click:${context.getString(R.string.signup_create_profile_button)};wait")
        return activity
    }

    private fun texts(activity: Activity) = StartProgram.texts(activity.window.decorView)

    @Test
    fun aUserIdThatIsTakenShowsTheCodesMessage() {
        val activity = fillSignUp("alice", "Secret#Pass2026")
        repeat(50) { if (Backend.calls.isEmpty()) { Thread.sleep(100); StartProgram.waitIdle() } }
        repeat(5) { Thread.sleep(100); StartProgram.waitIdle() }
        assertTrue(Backend.calls.toString(), "GET /checkUserIdAvailable 200" in Backend.calls)
        assertTrue(texts(activity).toString(), context.getString(R.string.signup_user_id_taken) in texts(activity))
        assertTrue(Backend.calls.none { it.startsWith("POST /signUp") })
    }

    @Test
    fun aPasswordOutsideTheRulesIsRefusedWithTheCodesMessage() {
        val activity = fillSignUp("bobby", "secret#pass2026")
        assertTrue(texts(activity).toString(), context.getString(R.string.sign_error_password_rules) in texts(activity))
        assertTrue(Backend.calls.toString(), Backend.calls.isEmpty())
        assertFalse(Backend.user("bobby") != null)
    }
}

package com.galberio.mobile.android.login

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.lib.ClearableEditText
import com.galberio.mobile.constants.AppValues
import com.galberio.mobile.webservices.security.UsernameToken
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
import org.robolectric.shadows.ShadowToast

/** The older sign-in screen, started as AppBase.loginOrLogout starts it, through its Login service. */
@RunWith(RobolectricTestRunner::class)
class OlderLoginJobTest {

    private fun start(): LoginMainActivity {
        Backend.start()
        AppValues.loggedIn = false // loginOrLogout opens the screen only when signed out
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoginMainActivity::class.java)
            .putExtra("HYBRID_ENROLLMENT", false).putExtra("PREMIUM_MC_ENROLL", false)
        val activity = Robolectric.buildActivity(LoginMainActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.btnMyUPSLogin)!!.performClick()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun submit(activity: Activity, userId: String, password: String) {
        activity.findViewById<ClearableEditText>(R.id.username)!!.setText(userId)
        activity.findViewById<ClearableEditText>(R.id.password)!!.setText(password)
        activity.findViewById<View>(R.id.btnLogin)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun logIn(activity: Activity, userId: String, password: String) {
        submit(activity, userId, password)
        val end = System.currentTimeMillis() + 10_000
        do {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        } while (!activity.isFinishing && System.currentTimeMillis() < end && !(Backend.idle() && Backend.calls.isNotEmpty()))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun signsInAndClosesWithTheSessionLive() {
        val activity = start()
        logIn(activity, "alice", "Parcel#2026")
        assertTrue(Backend.calls.toString(), activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(AppValues.loggedIn)
        assertEquals("alice", Backend.userForToken(UsernameToken.getSessionToken())!!.path("userId").asText())
    }

    @Test
    fun wrongPasswordShowsTheServicesMessageAndStays() {
        val activity = start()
        logIn(activity, "alice", "wrong")
        assertEquals(listOf("POST /rest/Login 200"), Backend.calls.toList())
        assertFalse(activity.isFinishing)
        assertFalse(AppValues.loggedIn)
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.error_code_9610002), shadowOf(dialog).message.toString())
    }

    @Test
    fun emptyFieldsShowTheCodesMessageAndSendNothing() {
        val activity = start()
        submit(activity, "", "")
        assertTrue(Backend.calls.isEmpty())
        assertEquals(activity.getString(R.string.missing_required_fields_toast_text),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText)!!.text.toString())
        assertFalse(activity.isFinishing)
    }
}

package com.galberio.mobile.android.login

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.Backend
import bridge.NavControllerHolder
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The login and sign-up graph's login jobs from MainActivity: the data's user logs in and the profile shows her
 * name; a wrong password shows the code's message; a password reset by the mailed PIN, after which the new password
 * logs in; a forgotten user ID mailed to the account's address.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Opens the login and sign-up screen, as the profile's and the other screens' log-in links do. */
    private fun openLogin(activity: Activity? = null): Activity {
        val started = activity ?: StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        NavControllerHolder.navControllerRef!!.get()!!.navigate(LoginAndSignUpDestination.CreateProfileScreen())
        StartProgram.waitIdle()
        return started
    }

    private fun texts(activity: Activity) = StartProgram.texts(activity.window.decorView)

    /** Waits until the replacement has answered [count] calls (the requests run off the main thread). */
    private fun waitForCalls(count: Int) {
        repeat(80) { if (Backend.calls.size < count) { Thread.sleep(100); StartProgram.waitIdle() } }
        repeat(5) { Thread.sleep(100); StartProgram.waitIdle() }
    }

    private fun logIn(activity: Activity, userId: String, password: String) {
        val before = Backend.calls.size
        StartProgram.runSteps(activity, "type:${context.getString(2131826767)}=$userId;" +
            "type:${context.getString(2131826753)}=$password;click:${context.getString(2131823788)};wait")
        waitForCalls(before + 1)
    }

    private fun onLogin() = StartProgram.route().orEmpty().startsWith(LoginAndSignUpDestination.CreateProfileScreen::class.qualifiedName!!)

    /** Clicks what shows [text] in any window: the forgotten-credentials sheet opens in a window of its own. */
    @Suppress("UNCHECKED_CAST")
    private fun clickInWindows(text: String) {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<View>
        fun tree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { tree(it) }
        var n: SemanticsNode? = views.reversed().mapNotNull { StartProgram.composeRoot(it) }.flatMap { tree(it) }
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.waitIdle()
    }

    /** The forgotten user ID or password, from the login tab's link and its sheet. */
    private fun forgot(activity: Activity, which: Int) {
        StartProgram.runSteps(activity, "click:${context.getString(2131823439)};wait")
        clickInWindows(context.resources.getStringArray(R.array.forgotIdPasswordDialogList)[which])
    }

    @Test
    fun theDataUserLogsInAndTheProfileShowsHerName() {
        val activity = openLogin()
        logIn(activity, "alice", "Parcel#2026")
        assertTrue(Backend.calls.toString(), "POST /api/login/v3/authentication/login 200" in Backend.calls)
        repeat(30) { if (onLogin()) { Thread.sleep(100); StartProgram.waitIdle() } }
        // Signed in, the login closes and goes back to where it was opened from.
        assertFalse(StartProgram.route(), onLogin())
        NavControllerHolder.navControllerRef!!.get()!!.navigate(PersonalInfoDestination.PersonalInfoRoute)
        StartProgram.waitIdle()
        repeat(20) { if ("Alice Walker" !in texts(activity)) { Thread.sleep(100); StartProgram.waitIdle() } }
        assertTrue(texts(activity).toString(), "Alice Walker" in texts(activity))
        assertTrue(texts(activity).toString(), "alice@example.com" in texts(activity))
    }

    @Test
    fun aWrongPasswordShowsTheCodesMessage() {
        val activity = openLogin()
        logIn(activity, "alice", "Wrong#Pass2026")
        assertTrue(Backend.calls.toString(), "POST /api/login/v3/authentication/login 401" in Backend.calls)
        // The failed login's snackbar, and the login stays open.
        assertTrue(texts(activity).toString(), context.getString(R.string.err_ui_water_click) in texts(activity))
        assertTrue(StartProgram.route(), onLogin())
    }

    @Test
    fun aPasswordResetByTheMailedPinLetsTheUserLogInWithTheNewPassword() {
        val activity = openLogin()
        forgot(activity, 1)
        StartProgram.runSteps(activity, "type:${context.getString(R.string.username_error_value)}=alice;" +
            "type:${context.getString(R.string.any_error_value)}=alice@example.com;click:${context.getString(R.string.submit)};wait")
        waitForCalls(1)
        assertTrue(Backend.calls.toString(), "POST /api/login/v2/password/forgot 200" in Backend.calls)
        // The PIN the replacement mailed, typed a digit a box.
        val pin = Backend.data.path("login").path("mail").last { it.path("kind").asText() == "password-reset" }.path("pin").asText()
        val boxes = listOf(R.string.location_auth_first_pin, R.string.location_auth_second_pin, R.string.location_auth_third_pin,
            R.string.location_auth_fourth_pin, R.string.location_auth_fifth_pin, R.string.location_auth_sixth_pin)
        StartProgram.runSteps(activity, pin.mapIndexed { i, digit -> "type:${context.getString(boxes[i])}=$digit" }.joinToString(";") +
            ";click:${context.getString(R.string.login_button)};wait")
        waitForCalls(2)
        assertTrue(Backend.calls.toString(), "POST /api/login/v2/pin 200" in Backend.calls)
        StartProgram.runSteps(activity, "type:${context.getString(R.string.password_label)}=Harbor#Lights2027;" +
            "click:${context.getString(R.string._1326)};wait")
        waitForCalls(3)
        assertTrue(Backend.calls.toString(), "POST /api/login/v2/password/new 200" in Backend.calls)
        assertEquals("Harbor#Lights2027", Backend.user("alice")!!.path("password").asText())
        // The new password logs in.
        openLogin(activity)
        logIn(activity, "alice", "Harbor#Lights2027")
        assertTrue(Backend.calls.toString(), "POST /api/login/v3/authentication/login 200" in Backend.calls)
    }

    @Test
    fun aForgottenUserIdIsMailedToTheAccountsAddress() {
        val activity = openLogin()
        forgot(activity, 0)
        StartProgram.runSteps(activity, "type:${context.getString(2131822730)}=alice@example.com;click:${context.getString(2131825660)};wait")
        waitForCalls(1)
        assertTrue(Backend.calls.toString(), "POST /requestPelleNor 200" in Backend.calls)
        val mail = Backend.data.path("login").path("mail").last()
        assertEquals("user-id", mail.path("kind").asText())
        assertEquals("alice", mail.path("userId").asText())
        assertEquals("alice@example.com", mail.path("to").asText())
    }
}

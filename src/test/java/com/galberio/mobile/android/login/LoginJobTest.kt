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
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination
import com.galberio.mobile.android.navigation.destination.ProfileDestination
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
 * logs in; a forgotten user ID mailed to the account's address; the changed terms accepted on the way in; a temporary password replaced (a confirmation that differs refused).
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
        repeat(200) { if (Backend.calls.size < count) { Thread.sleep(100); StartProgram.waitIdle() } }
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
    private fun clickInWindows(text: String) {
        StartProgram.click(text)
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
        StartProgram.waitUntil(30) { "POST /api/login/v3/authentication/login 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /api/login/v3/authentication/login 200" in Backend.calls)
        repeat(200) { if (onLogin()) { Thread.sleep(100); StartProgram.waitIdle() } }
        // Signed in, the login closes and goes back to where it was opened from.
        assertFalse(StartProgram.route(), onLogin())
        NavControllerHolder.navControllerRef!!.get()!!.navigate(PersonalInfoDestination.PersonalInfoRoute)
        StartProgram.waitIdle()
        repeat(200) { if ("Alice Walker" !in texts(activity)) { Thread.sleep(100); StartProgram.waitIdle() } }
        assertTrue(texts(activity).toString(), "Alice Walker" in texts(activity))
        assertTrue(texts(activity).toString(), "alice@example.com" in texts(activity))
    }

    @Test
    fun signedInFromTheMoreTabsProfileCardGoesOnToHerAccountAndTheCardThenOpensIt() {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        // The agreement and the consent accepted, the welcome's no-account link leads to home as a guest.
        StartProgram.startAsGuest(activity)
        StartProgram.runSteps(activity, "click:${context.getString(2131824120)};wait;wait;click:${context.getString(R.string.profile)};wait;wait")
        assertTrue(StartProgram.route(), onLogin())
        logIn(activity, "alice", "Parcel#2026")
        val onAccount = { StartProgram.route().orEmpty().startsWith(ProfileDestination.UserAccountScreen::class.qualifiedName!!) && "Alice Walker" in texts(activity) }
        // Opened from the card, the login goes on to her account.
        repeat(200) { if (!onAccount()) { Thread.sleep(100); StartProgram.waitIdle() } }
        assertTrue(StartProgram.route() + texts(activity), onAccount())
        // Back on home, which reads her sign-in again: the card opens her account, no longer the login.
        StartProgram.runSteps(activity, "back;wait;click:${context.getString(2131824120)};wait;wait;click:${context.getString(R.string.profile)};wait;wait")
        repeat(200) { if (!onAccount()) { Thread.sleep(100); StartProgram.waitIdle() } }
        assertTrue(StartProgram.route() + texts(activity), onAccount())
    }

    /** Dana, whose membership the service keeps no details of, signs in from the card: her account reads it as her sign-in lists it, and her home shows no error. */
    @Test
    fun aUserWithNoMembershipDetailsSignsInAndHerHomeShowsNoError() {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        Backend.data.withArray("memberships").let { it.remove(it.indexOfFirst { m -> m.path("userId").asText() == "dana" }) }
        StartProgram.startAsGuest(activity)
        StartProgram.runSteps(activity, "click:${context.getString(2131824120)};wait;wait;click:${context.getString(R.string.profile)};wait;wait")
        logIn(activity, "dana", "Parcel#2026")
        StartProgram.waitUntil(30) { Backend.calls.any { it.startsWith("GET /getPreferences/") } && "Dana Reyes" in texts(activity) }
        StartProgram.runSteps(activity, "back;wait;wait;wait")
        assertTrue(StartProgram.route(), StartProgram.route().orEmpty().startsWith(HomeDestination.HomeScreen::class.qualifiedName!!))
        assertTrue(Backend.calls.toString(), Backend.calls.filter { it.startsWith("GET /getPreferences/") }.let { it.isNotEmpty() && it.all { c -> c.endsWith(" 200") } })
        assertFalse(texts(activity).toString(), context.getString(R.string.err_ui_water_click) in texts(activity))
    }

    @Test
    fun aWrongPasswordShowsTheCodesMessage() {
        val activity = openLogin()
        logIn(activity, "alice", "Wrong#Pass2026")
        StartProgram.waitUntil(30) { "POST /api/login/v3/authentication/login 401" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /api/login/v3/authentication/login 401" in Backend.calls)
        // The failed login's snackbar, and the login stays open.
        StartProgram.waitUntil(30) { context.getString(R.string.err_ui_water_click) in texts(activity) }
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
        StartProgram.waitUntil(30) { "POST /api/login/v2/password/forgot 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /api/login/v2/password/forgot 200" in Backend.calls)
        // The PIN the replacement mailed, typed a digit a box.
        val pin = Backend.data.path("login").path("mail").last { it.path("kind").asText() == "password-reset" }.path("pin").asText()
        val boxes = listOf(R.string.location_auth_first_pin, R.string.location_auth_second_pin, R.string.location_auth_third_pin,
            R.string.location_auth_fourth_pin, R.string.location_auth_fifth_pin, R.string.location_auth_sixth_pin)
        StartProgram.runSteps(activity, pin.mapIndexed { i, digit -> "type:${context.getString(boxes[i])}=$digit" }.joinToString(";") +
            ";click:${context.getString(R.string.login_button)};wait")
        waitForCalls(2)
        StartProgram.waitUntil(30) { "POST /api/login/v2/pin 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /api/login/v2/pin 200" in Backend.calls)
        StartProgram.runSteps(activity, "type:${context.getString(R.string.password_label)}=Harbor#Lights2027;" +
            "click:${context.getString(R.string._1326)};wait")
        waitForCalls(3)
        StartProgram.waitUntil(30) { "POST /api/login/v2/password/new 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /api/login/v2/password/new 200" in Backend.calls)
        assertEquals("Harbor#Lights2027", Backend.user("alice")!!.path("password").asText())
        // The new password logs in.
        openLogin(activity)
        logIn(activity, "alice", "Harbor#Lights2027")
        StartProgram.waitUntil(30) { "POST /api/login/v3/authentication/login 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /api/login/v3/authentication/login 200" in Backend.calls)
    }

    @Test
    fun aForgottenUserIdIsMailedToTheAccountsAddress() {
        val activity = openLogin()
        forgot(activity, 0)
        StartProgram.runSteps(activity, "type:${context.getString(2131822730)}=alice@example.com;click:${context.getString(2131825660)};wait")
        waitForCalls(1)
        StartProgram.waitUntil(30) { "POST /requestPelleNor 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /requestPelleNor 200" in Backend.calls)
        val mail = Backend.data.path("login").path("mail").last()
        assertEquals("user-id", mail.path("kind").asText())
        assertEquals("alice", mail.path("userId").asText())
        assertEquals("alice@example.com", mail.path("to").asText())
    }

    @Test
    fun changedTermsAcceptedLogTheUserInAndEndOnHome() {
        val activity = openLogin()
        Backend.user("alice")!!.put("termsAccepted", false)
        logIn(activity, "alice", "Parcel#2026")
        StartProgram.waitUntil(30) { "POST /api/login/v3/authentication/login 403" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /api/login/v3/authentication/login 403" in Backend.calls)
        // The service asks for the changed terms: the login opens them.
        repeat(200) { if (!StartProgram.route().orEmpty().startsWith(LoginAndSignUpDestination.ReAcceptanceUTAScreen::class.qualifiedName!!)) { Thread.sleep(100); StartProgram.waitIdle() } }
        assertTrue(StartProgram.route(), StartProgram.route().orEmpty().startsWith(LoginAndSignUpDestination.ReAcceptanceUTAScreen::class.qualifiedName!!))
        val before = Backend.calls.size
        StartProgram.runSteps(activity, "click:${context.getString(R.string.accept)};wait")
        waitForCalls(before + 2)
        StartProgram.waitUntil(30) { "POST /api/login/v3/authentication/accept/agreement 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /api/login/v3/authentication/accept/agreement 200" in Backend.calls)
        assertTrue(Backend.user("alice")!!.path("termsAccepted").asBoolean())
        // Accepted, the login that asked for them is made again and ends on home.
        StartProgram.waitUntil(30) { "POST /api/login/v3/authentication/login 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /api/login/v3/authentication/login 200" in Backend.calls)
        repeat(200) { if (!StartProgram.route().orEmpty().startsWith(HomeDestination.HomeScreen::class.qualifiedName!!)) { Thread.sleep(100); StartProgram.waitIdle() } }
        assertTrue(StartProgram.route(), StartProgram.route().orEmpty().startsWith(HomeDestination.HomeScreen::class.qualifiedName!!))
    }

    @Test
    fun aTemporaryPasswordIsReplacedAndTheNewOneLogsIn() {
        val activity = openLogin()
        Backend.user("alice")!!.put("temporaryPassword", true)
        logIn(activity, "alice", "Parcel#2026")
        StartProgram.waitUntil(30) { "POST /api/login/v3/authentication/login 403" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /api/login/v3/authentication/login 403" in Backend.calls)
        // The service asks for a new password: the login opens the new-password form.
        repeat(200) { if (!StartProgram.route().orEmpty().startsWith(PersonalInfoDestination.EditPasswordScreen::class.qualifiedName!!)) { Thread.sleep(100); StartProgram.waitIdle() } }
        assertTrue(StartProgram.route(), StartProgram.route().orEmpty().startsWith(PersonalInfoDestination.EditPasswordScreen::class.qualifiedName!!))
        val before = Backend.calls.size
        StartProgram.runSteps(activity, "type:${context.getString(2131824284)}=Harbor#Lights2027;" +
            "type:${context.getString(2131822073)}=Harbor#Lights2027;click:${context.getString(2131825445)};wait")
        waitForCalls(before + 1)
        StartProgram.waitUntil(30) { "POST /api/login/v2/password/update 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /api/login/v2/password/update 200" in Backend.calls)
        assertEquals("Harbor#Lights2027", Backend.user("alice")!!.path("password").asText())
        // Replaced, the form says so; its button goes back to the login, where the new password logs in.
        StartProgram.waitUntil(30) { context.getString(2131824303) in texts(activity) }
        assertTrue(texts(activity).toString(), context.getString(2131824303) in texts(activity))
        StartProgram.runSteps(activity, "click:${context.getString(2131824287)};wait")
        assertTrue(StartProgram.route(), onLogin())
        logIn(activity, "alice", "Harbor#Lights2027")
        StartProgram.waitUntil(30) { "POST /api/login/v3/authentication/login 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "POST /api/login/v3/authentication/login 200" in Backend.calls)
    }

    @Test
    fun aNewPasswordThatItsConfirmationDoesNotMatchIsRefused() {
        val activity = openLogin()
        Backend.user("alice")!!.put("temporaryPassword", true)
        logIn(activity, "alice", "Parcel#2026")
        repeat(200) { if (!StartProgram.route().orEmpty().startsWith(PersonalInfoDestination.EditPasswordScreen::class.qualifiedName!!)) { Thread.sleep(100); StartProgram.waitIdle() } }
        StartProgram.runSteps(activity, "type:${context.getString(2131824284)}=Harbor#Lights2027;" +
            "type:${context.getString(2131822073)}=Harbor#Lights2028;click:${context.getString(2131825445)};wait")
        // The form says the two differ and sends nothing; the temporary password stays.
        assertTrue(texts(activity).toString(), context.getString(2131824267) in texts(activity))
        assertFalse(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /api/login/v2/password/update") })
        assertEquals("Parcel#2026", Backend.user("alice")!!.path("password").asText())
    }
}

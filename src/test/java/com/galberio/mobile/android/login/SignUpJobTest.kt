package com.galberio.mobile.android.login

import android.app.Activity
import backend.Backend
import bridge.NavControllerHolder
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination
import app.support.TokenProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Sign-up from MainActivity: a new profile is made, its e-mail address checked by the PIN mailed to it, and its user logs in; a user ID that is taken and a password
 * outside the code's rules are refused with the code's messages. The app's country (the locale's, from the
 * countries asset) is the United States, of terms group A: its form asks for the terms and the profile is sent at once.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The sign-up tab of the login and sign-up screen, with the form filled in and the terms accepted. */
    private fun fillSignUp(userId: String, password: String, terms: Int = R.string.sign_utas_section_header_1, welcomed: Boolean = true): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        // A first start: the agreement and the consent accepted, the welcome loads the countries the app serves.
        StartProgram.runSteps(activity, "wait;click:${context.getString(2131826795)};click:${context.getString(2131826800)};wait")
        // The consent screen shows only its loading dialog while the start-up fetches its token and configuration.
        repeat(200) { if (context.getString(2131826800) !in texts(activity)) { Thread.sleep(100); StartProgram.waitIdle() } }
        StartProgram.runSteps(activity, "click:${context.getString(2131826800)};wait")
        // The start-up ends on the welcome; a screen opened before it lands would be covered by it. (In Canada the
        // consent stays on its screen after the click, and no welcome comes.)
        if (welcomed) StartProgram.waitUntil(30) { context.getString(R.string.continue_as_guest) in texts(activity) }
        NavControllerHolder.navControllerRef!!.get()!!.navigate(LoginAndSignUpDestination.CreateProfileScreen())
        StartProgram.waitIdle()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.signup_tab_create_profile)};wait;" +
            "type:${context.getString(R.string.email_address)}=bob@example.com;type:${context.getString(R.string.signup_user_id)}=$userId;" +
            "type:${context.getString(R.string.signup_password)}=$password;type:${context.getString(R.string.full_name)}=Bob Stone;" +
            "type:${context.getString(R.string.phone)}=4045550188;click:${context.getString(terms)};" +
            "click:${context.getString(R.string.signup_create_profile_button)};wait")
        return activity
    }

    private fun texts(activity: Activity) = StartProgram.texts(activity.window.decorView)

    /** Waits until the replacement has answered [call] (the requests run off the main thread; the start-up's own calls go alongside). */
    private fun waitForCall(call: String) {
        repeat(200) { if (call !in Backend.calls) { Thread.sleep(100); StartProgram.waitIdle() } }
        repeat(5) { Thread.sleep(100); StartProgram.waitIdle() }
    }

    /** The calls of the sign-up itself, less the start-up's (its token, configuration and start-up answer). */
    private fun signUpCalls() = Backend.calls.filterNot { "/distributed-apps/" in it || "/getConfiguration" in it || "/molws/" in it }

    @Test
    fun aNewProfileIsCreatedItsEmailCheckedByTheMailedPinAndItsUserLogsIn() {
        val activity = fillSignUp("bobstone", "Secret#Pass2026")
        waitForCall("POST /signUp/basic/v1 200")
        assertTrue(Backend.calls.toString(), "POST /signUp/basic/v1 200" in Backend.calls)
        assertEquals("bob@example.com", Backend.user("bobstone")!!.path("email").asText())
        assertFalse(Backend.user("bobstone")!!.path("emailVerified").asBoolean())
        // Made, the profile goes on to the check of its e-mail address: the PIN the replacement mailed, a digit a box.
        StartProgram.waitUntil(30) { StartProgram.route().orEmpty().startsWith(LoginAndSignUpDestination.SignupPinValidationScreen::class.qualifiedName!!) }
        assertTrue(StartProgram.route(), StartProgram.route().orEmpty().startsWith(LoginAndSignUpDestination.SignupPinValidationScreen::class.qualifiedName!!))
        val pin = Backend.data.path("login").path("mail").last { it.path("kind").asText() == "email-verification" }.path("pin").asText()
        val boxes = listOf(R.string.pin_1field_label, R.string.pin_2field_label, R.string.pin_3field_label, R.string.pin_4field_label,
            R.string.pin_5field_label, R.string.pin_input_six_pin_description)
        StartProgram.runSteps(activity, pin.mapIndexed { i, digit -> "type:${context.getString(boxes[i])}=$digit" }.joinToString(";") +
            ";click:${context.getString(R.string.common_combine_text)};wait")
        waitForCall("POST /verifyEmailWithPin 200")
        assertTrue(Backend.calls.toString(), "POST /verifyEmailWithPin 200" in Backend.calls)
        assertTrue(Backend.user("bobstone")!!.path("emailVerified").asBoolean())
        // Checked, the sub-categories of her country are asked for with her own token: the app's App Check token
        // validated, a code for her user ID and password, the token for the code and its verifier. Her prompt to add
        // an address shows, and the token kept for her is the one the replacement issued to her.
        waitForCall("POST /getSubCategories/subcategories 200")
        assertTrue(Backend.calls.toString(), Backend.calls.containsAll(listOf("POST /security/v1/distributed-apps/validation 200",
            "GET /security/v1/distributed-apps/authorize 200", "POST /security/v1/distributed-apps/token 200", "POST /getSubCategories/subcategories 200")))
        // The prompt is a bottom sheet, in a window of its own.
        StartProgram.waitUntil(30) { ShadowDialog.getLatestDialog()?.isShowing == true && context.getString(R.string.ma_button_text) in StartProgram.texts(ShadowDialog.getLatestDialog()!!.window!!.decorView) }
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        val sheet = StartProgram.texts(ShadowDialog.getLatestDialog()!!.window!!.decorView)
        assertTrue(sheet.toString(), context.getString(R.string.ma_button_text) in sheet)
        val token = runBlocking { TokenProvider.getTokenData(DataStoreManager(context)) }
        assertEquals("bobstone", Backend.userForToken(token.accessToken)?.path("userId")?.asText())
        // Back on the create-profile screen, the new user logs in and personal information shows her name.
        StartProgram.runSteps(activity, "click:${context.getString(R.string.common_icon_description)};wait")
        assertTrue(StartProgram.route(), StartProgram.route().orEmpty().startsWith(LoginAndSignUpDestination.CreateProfileScreen::class.qualifiedName!!))
        StartProgram.runSteps(activity, "click:${context.getString(R.string.login_tab_signin)};wait;type:${context.getString(2131826767)}=bobstone;" +
            "type:${context.getString(2131826753)}=Secret#Pass2026;click:${context.getString(2131823788)};wait")
        waitForCall("POST /api/login/v3/authentication/login 200")
        assertTrue(Backend.calls.toString(), "POST /api/login/v3/authentication/login 200" in Backend.calls)
        NavControllerHolder.navControllerRef!!.get()!!.navigate(PersonalInfoDestination.PersonalInfoRoute)
        StartProgram.waitIdle()
        repeat(200) { if ("Bob Stone" !in texts(activity)) { Thread.sleep(100); StartProgram.waitIdle() } }
        assertTrue(texts(activity).toString(), "Bob Stone" in texts(activity))
    }

    /**
     * A device in Canada, of terms group B: its form asks for the delivery terms, the user ID is checked first, and the terms
     * screen then asks for the regulatory agreement before it sends the profile.
     */
    @Test
    @Config(qualifiers = "en-rCA")
    fun outsideTermsGroupAAFreeUserIdLeadsToTheTermsScreenWhoseAgreementSendsTheProfile() {
        val activity = fillSignUp("carlcanuck", "Secret#Pass2026", R.string.sign_delivery_terms, welcomed = false)
        waitForCall("GET /checkUserIdAvailable 200")
        assertEquals(Backend.calls.toString(), listOf("GET /checkUserIdAvailable 200"), signUpCalls())
        StartProgram.waitUntil(30) { StartProgram.route().orEmpty().startsWith(LoginAndSignUpDestination.SignUpUTAScreen::class.qualifiedName!!) }
        assertTrue(StartProgram.route(), StartProgram.route().orEmpty().startsWith(LoginAndSignUpDestination.SignUpUTAScreen::class.qualifiedName!!))
        // Sent without the agreement, the terms screen asks for it and sends nothing.
        StartProgram.runSteps(activity, "click:${context.getString(2131825981)};wait")
        StartProgram.waitUntil(30) { context.getString(R.string.sign_agreement_consent_refused_terms) in texts(activity) }
        assertTrue(texts(activity).toString(), context.getString(R.string.sign_agreement_consent_refused_terms) in texts(activity))
        assertEquals(1, signUpCalls().size)
        StartProgram.runSteps(activity, "click:${context.getString(2131826017)};click:${context.getString(2131825981)};wait")
        waitForCall("POST /signUp/basic/v1 200")
        assertTrue(Backend.calls.toString(), "POST /signUp/basic/v1 200" in Backend.calls)
        assertEquals("bob@example.com", Backend.user("carlcanuck")!!.path("email").asText())
        // The profile made, the check of its e-mail address.
        StartProgram.waitUntil(30) { StartProgram.route().orEmpty().startsWith(LoginAndSignUpDestination.SignupPinValidationScreen::class.qualifiedName!!) }
        assertTrue(StartProgram.route(), StartProgram.route().orEmpty().startsWith(LoginAndSignUpDestination.SignupPinValidationScreen::class.qualifiedName!!))
    }

    @Test
    fun aUserIdThatIsTakenShowsTheCodesMessage() {
        val activity = fillSignUp("alice", "Secret#Pass2026")
        waitForCall("POST /signUp/basic/v1 409")
        // The replacement refuses the profile with 20023, the code the view model reads as an existing account.
        assertTrue(Backend.calls.toString(), "POST /signUp/basic/v1 409" in Backend.calls)
        StartProgram.waitUntil(30) { context.getString(R.string.signup_user_id_taken) in texts(activity) }
        assertTrue(texts(activity).toString(), context.getString(R.string.signup_user_id_taken) in texts(activity))
        assertEquals("alice@example.com", Backend.user("alice")!!.path("email").asText())
    }

    @Test
    fun aPasswordOutsideTheRulesIsRefusedWithTheCodesMessage() {
        val activity = fillSignUp("bobby", "secret#pass2026")
        assertTrue(texts(activity).toString(), context.getString(R.string.sign_error_password_rules) in texts(activity))
        assertTrue(Backend.calls.toString(), signUpCalls().isEmpty())
        assertFalse(Backend.user("bobby") != null)
    }
}

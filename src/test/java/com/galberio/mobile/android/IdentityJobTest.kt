package com.galberio.mobile.android

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.navigation.NavDestination.Companion.hasRoute
import app.login.session.SessionManager
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import bridge.NavControllerHolder
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Identity verification from MainActivity: a PIN sent by text to the profile's phone and typed in,
 * or the security quiz answered from what the user's record holds.
 */
private const val PIN = "/api/mychoice/v2/enrollment/authentication/pin2phone"
private const val QUIZ = "/submitSecurityQuiz"
private const val CITY_QUESTION = "In which city is your address?"

@RunWith(RobolectricTestRunner::class)
class IdentityJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Launches the app with alice signed in as the sign-in leaves her, then opens the choice of
     * methods as an enrollment that asks for it does (ShowVerifyIdentityScreenAction): the methods
     * the service offers and the enrollment's token.
     */
    private fun verifyYourIdentity(profilePhone: String = "4045550123"): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val token = Backend.issueToken("alice")
        val login = SignInHandlers.loginResponse(Backend.user("alice")!!, token)
        runBlocking {
            val store = DataStoreManager(context)
            store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = token, tokenType = "Bearer")))
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(
                authToken = token, loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice",
                profileName = login["profileName"] as String, profileEmail = login["profileEmail"] as String,
                profilePhoneNumber = profilePhone, upsUserID = login["UPSUserID"] as String,
                uuid = login["uuid"] as String,
            ))
        }
        NavControllerHolder.navControllerRef!!.get()!!.navigate(IdentityVerificationDestination.VerifyYourIdentityScreen(
            authenticationMethods = listOf("KBQ", "PIN2PHONE_SMS").toString(), enrollmentTokenIVUI = "enrollment-token-1",
        ))
        StartProgram.waitIdle()
        return activity
    }

    @After
    fun signOut() = runBlocking {
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    private fun onRoute(route: kotlin.reflect.KClass<*>) =
        NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(route) == true

    /** Asks for a PIN by text to the phone ending in 0123 and waits for the PIN screen. */
    private fun sendPinByText(activity: Activity) {
        StartProgram.runSteps(activity, "click:${context.getString(R.string.sms_pin_last_four_digit, "0123")};wait")
        // The PIN is sent off the main thread; wait for its answer and the PIN screen.
        repeat(200) { if (Backend.calls.none { it.startsWith("POST $PIN") } || !onRoute(IdentityVerificationDestination.SMSPinVerificationScreen::class)) StartProgram.waitIdle() }
        assertTrue(Backend.calls.toString(), "POST $PIN 200" in Backend.calls)
        assertTrue(StartProgram.route(), onRoute(IdentityVerificationDestination.SMSPinVerificationScreen::class))
    }

    /** Types the six digits and taps Verify, then waits for the service's answer to be shown. */
    private fun typePin(activity: Activity, pin: String) {
        val checks = Backend.calls.count { it.startsWith("PUT $PIN") }
        val labels = listOf(R.string.pin_1field_label, R.string.pin_2field_label, R.string.pin_3field_label,
            R.string.pin_4field_label, R.string.pin_5field_label, R.string.pin_6field_label)
        StartProgram.runSteps(activity, pin.mapIndexed { i, digit -> "type:${context.getString(labels[i])}=$digit" }.joinToString(";") +
            ";click:${context.getString(R.string.btn_verify)};wait")
        repeat(200) { if (Backend.calls.count { it.startsWith("PUT $PIN") } == checks) StartProgram.waitIdle() }
        StartProgram.waitIdle()
    }

    private fun sentPin() = Backend.data.path("identity").path("sentPins").path("alice").path("pin").asText()

    @Test
    fun theTextedPinVerifiesTheUser() {
        val activity = verifyYourIdentity()
        sendPinByText(activity)
        assertEquals("4045550123", Backend.data.path("identity").path("sentPins").path("alice").path("phone").asText())
        typePin(activity, sentPin())
        assertTrue(Backend.calls.toString(), "PUT $PIN 200" in Backend.calls)
        assertTrue(Backend.user("alice")!!.path("identityVerified").asBoolean())
        // The verification is done: its screens are left.
        StartProgram.waitUntil(30) { !onRoute(IdentityVerificationDestination.SMSPinVerificationScreen::class) && !onRoute(IdentityVerificationDestination.VerifyYourIdentityScreen::class) }
        assertFalse(StartProgram.route(), onRoute(IdentityVerificationDestination.SMSPinVerificationScreen::class))
        assertFalse(StartProgram.route(), onRoute(IdentityVerificationDestination.VerifyYourIdentityScreen::class))
    }

    @Test
    fun aWrongPinShowsTheAttemptsLeftAndTheLastOneEndsThePin() {
        val activity = verifyYourIdentity()
        sendPinByText(activity)
        val wrong = sentPin().map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        typePin(activity, wrong)
        StartProgram.waitUntil(30) { "The PIN is not correct. 2 attempts left." in StartProgram.texts(activity.window.decorView) }
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), "The PIN is not correct. 2 attempts left." in texts)
        assertFalse(Backend.user("alice")!!.path("identityVerified").asBoolean())
        assertTrue(onRoute(IdentityVerificationDestination.SMSPinVerificationScreen::class))
        typePin(activity, wrong)
        typePin(activity, wrong)
        // The third wrong PIN spends it: back to the choice of methods, to ask for a new one.
        StartProgram.waitUntil(30) { onRoute(IdentityVerificationDestination.VerifyYourIdentityScreen::class) }
        assertTrue(StartProgram.route(), onRoute(IdentityVerificationDestination.VerifyYourIdentityScreen::class))
        assertTrue(Backend.data.path("identity").path("sentPins").path("alice").isMissingNode)
        assertFalse(Backend.user("alice")!!.path("identityVerified").asBoolean())
    }

    @Test
    fun withNoPhoneOnTheProfileThePinGoesToTheNumberAddedAndVerifiesIt() {
        val activity = verifyYourIdentity(profilePhone = "")
        StartProgram.runSteps(activity, "click:${context.getString(R.string.sms_pin_no_number_login)};wait")
        assertTrue(StartProgram.route(), onRoute(IdentityVerificationDestination.VerifyIdentityAddPhoneScreen::class))
        StartProgram.runSteps(activity, "type:${context.getString(R.string.phone_number_tf_hint)}=6175550188;" +
            "click:${context.getString(R.string.vic_sdui_bottom_nav_action_button_text)};wait")
        // The PIN is sent off the main thread; wait for its answer and the PIN screen.
        repeat(200) { if (Backend.calls.none { it.startsWith("POST /addPhoneNumber") } || !onRoute(IdentityVerificationDestination.SMSPinVerificationScreen::class)) StartProgram.waitIdle() }
        assertTrue(Backend.calls.toString(), "POST /addPhoneNumber 200" in Backend.calls)
        assertEquals("6175550188", Backend.data.path("identity").path("sentPins").path("alice").path("phone").asText())
        assertTrue(StartProgram.route(), onRoute(IdentityVerificationDestination.SMSPinVerificationScreen::class))
        typePin(activity, sentPin())
        assertTrue(Backend.user("alice")!!.path("identityVerified").asBoolean())
        assertEquals("6175550188", Backend.user("alice")!!.path("phone").asText())
    }

    @Test
    fun aNumberTheServiceRefusesShowsItsMessageAndStaysOnTheForm() {
        val activity = verifyYourIdentity(profilePhone = "")
        StartProgram.runSteps(activity, "click:${context.getString(R.string.sms_pin_no_number_login)};wait")
        StartProgram.runSteps(activity, "type:${context.getString(R.string.phone_number_tf_hint)}=61755;" +
            "click:${context.getString(R.string.vic_sdui_bottom_nav_action_button_text)};wait")
        // Too short a number: the service answers 1003 and sends no PIN; the failure snackbar shows and the form stays open.
        val message = context.getString(R.string.err_ui_water_click)
        StartProgram.waitUntil(30) { message in StartProgram.screenTexts() }
        assertTrue(Backend.calls.toString(), "POST /addPhoneNumber 200" in Backend.calls)
        assertTrue(Backend.data.path("identity").path("sentPins").path("alice").isMissingNode)
        assertTrue(StartProgram.screenTexts().toString(), message in StartProgram.screenTexts())
        assertTrue(StartProgram.route(), onRoute(IdentityVerificationDestination.VerifyIdentityAddPhoneScreen::class))
    }

    /** Chooses the security quiz and waits for its questions. */
    private fun openQuiz(activity: Activity) {
        StartProgram.runSteps(activity, "click:${context.getString(R.string.kbq_method_details)};wait")
        repeat(200) { if (CITY_QUESTION !in StartProgram.texts(activity.window.decorView)) StartProgram.waitIdle() }
        assertTrue(StartProgram.route(), onRoute(IdentityVerificationDestination.KnowledgeBasedQuizScreen::class))
        assertTrue(Backend.calls.toString(), "POST $QUIZ 200" in Backend.calls)
    }

    /** Picks [answers] (their texts), scrolls to the end of the quiz and taps Continue. */
    private fun answerQuiz(activity: Activity, vararg answers: String, sends: Boolean = true) {
        val calls = Backend.calls.count { it.startsWith("POST $QUIZ") }
        StartProgram.runSteps(activity, answers.joinToString(";") { "click:$it" })
        StartProgram.runSteps(activity, "scroll:${context.getString(R.string.Common_Continue)};click:${context.getString(R.string.Common_Continue)};wait")
        repeat(if (sends) 200 else 20) { if (Backend.calls.count { it.startsWith("POST $QUIZ") } == calls) StartProgram.waitIdle() }
        StartProgram.waitIdle()
    }

    private fun address(field: String) = Backend.user("alice")!!.path("address").path(field).asText()

    @Test
    fun theQuizAnsweredFromTheRecordVerifiesTheUser() {
        val activity = verifyYourIdentity()
        openQuiz(activity)
        answerQuiz(activity, address("city"), address("line1"))
        assertTrue(Backend.calls.toString(), Backend.calls.count { it == "POST $QUIZ 200" } == 2)
        assertTrue(Backend.user("alice")!!.path("identityVerified").asBoolean())
        // The verification is done: its screens are left.
        StartProgram.waitUntil(30) { !onRoute(IdentityVerificationDestination.KnowledgeBasedQuizScreen::class) && !onRoute(IdentityVerificationDestination.VerifyYourIdentityScreen::class) }
        assertFalse(StartProgram.route(), onRoute(IdentityVerificationDestination.KnowledgeBasedQuizScreen::class))
        assertFalse(StartProgram.route(), onRoute(IdentityVerificationDestination.VerifyYourIdentityScreen::class))
    }

    @Test
    fun aWrongQuizAnswerShowsTheCodesMessageAndStaysOnTheQuiz() {
        val activity = verifyYourIdentity()
        openQuiz(activity)
        val wrongCity = Backend.data.path("identity").path("cityChoices").map { it.asText() }.first { it != address("city") }
        answerQuiz(activity, wrongCity, address("line1"))
        // The code's failure snackbar; the user stays on the quiz to answer again.
        StartProgram.waitUntil(30) { context.getString(R.string.err_ui_water_click) in StartProgram.texts(activity.window.decorView) }
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), context.getString(R.string.err_ui_water_click) in texts)
        assertEquals(Backend.calls.toString(), 2, Backend.calls.count { it == "POST $QUIZ 200" })
        assertFalse(Backend.user("alice")!!.path("identityVerified").asBoolean())
        assertTrue(StartProgram.route(), onRoute(IdentityVerificationDestination.KnowledgeBasedQuizScreen::class))
    }

    @Test
    fun anUnansweredQuestionSendsNothingAndAsksForEveryAnswer() {
        val activity = verifyYourIdentity()
        openQuiz(activity)
        answerQuiz(activity, address("city"), sends = false)
        assertEquals(Backend.calls.toString(), 1, Backend.calls.count { it.startsWith("POST $QUIZ") })
        val texts = StartProgram.screenTexts()
        assertTrue(texts.toString(), context.getString(R.string.Completed) in texts)
        assertTrue(StartProgram.route(), onRoute(IdentityVerificationDestination.KnowledgeBasedQuizScreen::class))
    }
}

package com.galberio.mobile.android

import android.app.Activity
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
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

private const val PIN = "/api/mychoice/v2/enrollment/authentication/pin2phone"

/**
 * The identity check that a change to the membership's name asks of a member whose identity is not
 * verified, from MainActivity: the name edit saved, the check's choice of methods, a PIN sent by text
 * and typed in, and the waiting change completed with the check's token.
 */
@RunWith(RobolectricTestRunner::class)
class IdentityCheckJobTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun signOut() = runBlocking {
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    private fun onRoute(route: kotlin.reflect.KClass<*>) =
        NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(route) == true

    private fun nicknames() = Backend.data.withArray("memberships").first { it.path("userId").asText() == "alice" }
        .path("primaryName").path("nicknames").map { it.asText() }

    @Test
    fun anUnverifiedMembersNameChangeAsksForTheTextedPinWhichVerifiesThem() {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val token = Backend.issueToken("alice")
        val login = SignInHandlers.loginResponse(Backend.user("alice")!!, token)
        runBlocking {
            val store = DataStoreManager(context)
            store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = token, tokenType = "Bearer")))
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(
                authToken = token, loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice",
                profileName = login["profileName"] as String, profileEmail = login["profileEmail"] as String,
                profilePhoneNumber = "4045550123", upsUserID = login["UPSUserID"] as String, uuid = login["uuid"] as String,
            ))
        }
        // As the profile's membership card does.
        NavControllerHolder.navControllerRef!!.get()!!.navigate(MembershipDetailsDestination.MembershipDetailsScreen)
        StartProgram.waitUntil(30) { StartProgram.waitIdle(); "Alice Walker" in StartProgram.texts(activity.window.decorView) }

        StartProgram.runSteps(activity, "click:${context.getString(R.string.editFullName)};wait;" +
            "type:${context.getString(R.string.name_variations_edit_hint)}=Ally;click:${context.getString(R.string.button_save)};wait")
        StartProgram.waitUntil(30) { StartProgram.waitIdle(); onRoute(IdentityVerificationDestination.VerifyYourIdentityScreen::class) }
        assertTrue(StartProgram.route(), onRoute(IdentityVerificationDestination.VerifyYourIdentityScreen::class))
        assertTrue(Backend.calls.toString(), "PUT /api/mychoice/v2/enrollments 200" in Backend.calls)
        // The change waits for the check.
        assertEquals(emptyList<String>(), nicknames())

        StartProgram.runSteps(activity, "click:${context.getString(R.string.sms_pin_last_four_digit, "0123")};wait")
        StartProgram.waitUntil(30) { StartProgram.waitIdle(); onRoute(IdentityVerificationDestination.SMSPinVerificationScreen::class) }
        assertTrue(Backend.calls.toString(), "POST $PIN 200" in Backend.calls)
        val sent = Backend.data.path("identity").path("sentPins").path("alice")
        assertEquals("4045550123", sent.path("phone").asText())
        val labels = listOf(R.string.pin_1field_label, R.string.pin_2field_label, R.string.pin_3field_label,
            R.string.pin_4field_label, R.string.pin_5field_label, R.string.pin_6field_label)
        StartProgram.runSteps(activity, sent.path("pin").asText().mapIndexed { i, digit -> "type:${context.getString(labels[i])}=$digit" }.joinToString(";") +
            ";click:${context.getString(R.string.btn_verify)};wait")
        StartProgram.waitUntil(30) { StartProgram.waitIdle(); onRoute(MembershipDetailsDestination.MembershipDetailsScreen::class) && "Ally" in StartProgram.texts(activity.window.decorView) }
        assertTrue(Backend.calls.toString(), "PUT $PIN 200" in Backend.calls)
        assertTrue(Backend.user("alice")!!.path("identityVerified").asBoolean())
        // The check is done: the name edit completes the waiting change with the check's token, with no second save.
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /api/mychoice/v2/enrollment/completion/membershipupdate") && it.endsWith(" 200") })
        assertEquals(1, Backend.calls.count { it.startsWith("PUT /api/mychoice/v2/enrollments ") })
        assertEquals(listOf("Ally"), nicknames())
        assertTrue(StartProgram.texts(activity.window.decorView).toString(), "Ally" in StartProgram.texts(activity.window.decorView))
    }
}

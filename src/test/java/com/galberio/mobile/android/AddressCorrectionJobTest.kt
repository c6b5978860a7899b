package com.galberio.mobile.android

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.navigation.NavDestination.Companion.hasRoute
import app.address.model.Address
import app.address.model.RequestorDetails
import app.validation.InputValidator
import app.login.session.SessionManager
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import bridge.NavControllerHolder
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The address correction from MainActivity: alice corrects the delivery address of her package
 * from its tracking details; the corrected address is verified by the service, saved on the
 * shipment and shown on the package's details.
 */
@RunWith(RobolectricTestRunner::class)
class AddressCorrectionJobTest {
    private val context = RuntimeEnvironment.getApplication()
    private val number = "1Z999AA10123456784"
    private val json = jacksonObjectMapper()

    /** Launches the app with alice signed in and opens the details of [number] from the widget's track card. */
    private fun openDetailsSignedIn(): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val token = Backend.issueToken("alice")
        val login = SignInHandlers.loginResponse(Backend.user("alice")!!, token)
        runBlocking {
            val store = DataStoreManager(context)
            store.putSecureString("Oauth_preference_Known", json.writeValueAsString(TokenData(accessToken = token, tokenType = "Bearer")))
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(
                authToken = token, loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice",
                profileName = login["profileName"] as String, profileEmail = login["profileEmail"] as String,
                upsUserID = login["UPSUserID"] as String, uuid = login["uuid"] as String,
            ))
        }
        val tap = Intent(context, MainActivity::class.java).putExtra("mellaTia", "fromTrackCard").putExtra("fromTrackCardNumber", number)
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, tap)
        waitFor { Backend.calls.any { "/tracking/details/$number " in it } }
        return activity
    }

    @After
    fun signOut() = runBlocking {
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(20) { if (!done()) StartProgram.waitIdle() }
        StartProgram.waitIdle()
    }

    private fun onRoute(route: kotlin.reflect.KClass<*>) =
        NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(route) == true

    private fun savedLine1() = Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == number }
        .path("to").path("line1").asText()

    private val original = Address(consigneeName = "Alice Walker", addressLine1 = "55 Glenlake Pkwy NE", city = "Atlanta",
        state = "GA", postalCode = "30328", countryCode = "US")

    /** The carrier's notice on the package asking for the correction (data.json), which the details show with its action. */
    private var notice = ""

    /** Opens the correction's input screen from the package's details: the notice's action. */
    private fun openInput(activity: Activity) {
        notice = Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == number }
            .path("notifications").first { it.path("type").asInt() == 16 }.path("message").asText()
        StartProgram.runSteps(activity, "click:$notice;wait")
        StartProgram.waitUntil(30) { onRoute(TrackDestination.JaldeLinInputScreen::class) }
        assertTrue(StartProgram.route(), onRoute(TrackDestination.JaldeLinInputScreen::class))
    }

    /** The texts of the dialog shown last, which has a window of its own. */
    private fun dialogTexts() = StartProgram.texts(ShadowDialog.getLatestDialog()!!.window!!.decorView).joinToString("\n")

    private val streetNumber get() = context.getString(R.string.com_galberio_street_number_required)
    private val continueLabel get() = context.getString(R.string.common_title_support)

    /** Alice types the right street number on the input screen; it is verified, saved and shows on the package. */
    @Test
    fun anAddressTypedOnTheInputScreenIsVerifiedAndShowsOnThePackage() {
        val activity = openDetailsSignedIn()
        openInput(activity)
        StartProgram.runSteps(activity, "type:$streetNumber=57;click:$continueLabel;wait")
        StartProgram.waitUntil(30) { onRoute(TrackDestination.JaldeLinVerifyScreen::class) }
        assertTrue(onRoute(TrackDestination.JaldeLinVerifyScreen::class))
        assertTrue("57 Glenlake Pkwy NE" in StartProgram.texts(activity.window.decorView))
        StartProgram.runSteps(activity, "click:${context.getString(R.string.btn_verify)};wait")
        waitFor { Backend.calls.any { "correctAddress/$number" in it } }
        assertEquals("57 Glenlake Pkwy NE", savedLine1())
        waitFor { Backend.calls.count { "/tracking/details/$number" in it } >= 2 }
        StartProgram.waitUntil(30) { onRoute(TrackDestination.TrackingDetailsScreen::class) }
        assertTrue(onRoute(TrackDestination.TrackingDetailsScreen::class))
        val shown = StartProgram.texts(activity.window.decorView).joinToString("\n")
        assertTrue(shown, "57 Glenlake Pkwy NE" in shown)
        // The corrected address answered the notice.
        assertFalse(shown, notice in shown)
    }

    /** The requester's e-mail, which the details bring to the input screen: an address passes; a reserved symbol in its name part does not. */
    @Test
    fun theRequestersEmailIsCheckedInItsNamePart() {
        assertNull(InputValidator.validateInput("alice@example.com"))
        assertEquals(2131825984, InputValidator.validateInput("al!ce@example.com"))
    }

    /** An emptied street number is named in the code's message; nothing goes on, nothing is sent. */
    @Test
    fun anEmptiedStreetNumberIsRefusedWithTheCodesMessage() {
        val activity = openDetailsSignedIn()
        openInput(activity)
        StartProgram.runSteps(activity, "type:$streetNumber=;click:$continueLabel;wait")
        StartProgram.waitUntil(30) { onRoute(TrackDestination.JaldeLinInputScreen::class) }
        assertTrue(onRoute(TrackDestination.JaldeLinInputScreen::class))
        val shown = dialogTexts()
        assertTrue(shown, context.getString(R.string.validation_error_message_dialog, streetNumber) in shown)
        assertEquals(0, Backend.calls.count { "correctAddress/$number" in it })
    }

    /** The row that keeps the original address reads unticked until it is ticked. */
    @Test
    fun theOriginalAddressRowReadsAsItsTick() {
        val activity = openDetailsSignedIn()
        openInput(activity)
        fun row() = StartProgram.nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Checkbox }
        assertEquals(ToggleableState.Off, row().config[SemanticsProperties.ToggleableState])
        row().config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.waitIdle()
        assertEquals(ToggleableState.On, row().config[SemanticsProperties.ToggleableState])
    }

    /** Continuing with the address as it was asks for a change instead. */
    @Test
    fun continuingWithTheAddressUnchangedShowsTheNoChangeMessage() {
        val activity = openDetailsSignedIn()
        openInput(activity)
        StartProgram.runSteps(activity, "click:$continueLabel;wait")
        StartProgram.waitUntil(30) { onRoute(TrackDestination.JaldeLinInputScreen::class) }
        assertTrue(onRoute(TrackDestination.JaldeLinInputScreen::class))
        val shown = dialogTexts()
        assertTrue(shown, context.getString(R.string.confirm_change_dialog_message_dialog) in shown)
    }

    /** Opens the verify screen with [corrected], as the correction's input screen does on continue. */
    private fun verify(activity: Activity, corrected: Address) {
        activity.runOnUiThread {
            NavControllerHolder.navControllerRef!!.get()!!.navigate(TrackDestination.JaldeLinVerifyScreen(
                originalAddress = json.writeValueAsString(original),
                correctAddress = json.writeValueAsString(corrected),
                requesterDetails = json.writeValueAsString(RequestorDetails(name = "Alice Walker")),
                trackingNumber = number))
        }
        StartProgram.waitIdle()
        StartProgram.waitUntil(30) { onRoute(TrackDestination.JaldeLinVerifyScreen::class) }
        assertTrue(onRoute(TrackDestination.JaldeLinVerifyScreen::class))
        assertTrue(corrected.addressLine1 in StartProgram.texts(activity.window.decorView))
        StartProgram.runSteps(activity, "click:${context.getString(R.string.btn_verify)};wait")
        waitFor { Backend.calls.any { "correctAddress/$number" in it } }
    }

    /**
     * An address the service does not know but finds near ones for, typed on the input screen opened
     * from the package's details: the suggestions show, one is chosen, verified and saved, and the
     * package shows it.
     */
    @Test
    fun aSuggestedAddressIsChosenAndShowsOnThePackage() {
        val activity = openDetailsSignedIn()
        openInput(activity)
        StartProgram.runSteps(activity, "type:$streetNumber=56;click:$continueLabel;wait")
        StartProgram.waitUntil(30) { onRoute(TrackDestination.JaldeLinVerifyScreen::class) }
        assertTrue(onRoute(TrackDestination.JaldeLinVerifyScreen::class))
        StartProgram.runSteps(activity, "click:${context.getString(R.string.btn_verify)};wait")
        waitFor { Backend.calls.any { "correctAddress/$number" in it } }
        StartProgram.waitUntil(30) { Backend.calls.any { it.endsWith("correctAddress/$number 200") } }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.endsWith("correctAddress/$number 200") })
        StartProgram.waitUntil(30) { onRoute(TrackDestination.JaldeLinSuggestionsScreen::class) }
        assertTrue(onRoute(TrackDestination.JaldeLinSuggestionsScreen::class))
        val shown = StartProgram.texts(activity.window.decorView).joinToString("\n")
        assertTrue(shown, "57 Glenlake Pkwy NE, Atlanta, GA 30328" in shown && "1 Glenlake Pkwy, Atlanta, GA 30328" in shown)
        assertEquals("55 Glenlake Pkwy NE", savedLine1())
        StartProgram.runSteps(activity, "click:57 Glenlake Pkwy NE, Atlanta, GA 30328;click:${context.getString(R.string.jalde_lin_primary_label)};wait")
        StartProgram.waitUntil(30) { onRoute(TrackDestination.JaldeLinVerifyScreen::class) }
        assertTrue(onRoute(TrackDestination.JaldeLinVerifyScreen::class))
        StartProgram.runSteps(activity, "click:${context.getString(R.string.btn_verify)};wait")
        waitFor { Backend.calls.count { it.endsWith("correctAddress/$number 200") } >= 2 }
        assertEquals("57 Glenlake Pkwy NE", savedLine1())
        waitFor { Backend.calls.count { "/tracking/details/$number" in it } >= 2 }
        StartProgram.waitUntil(30) { onRoute(TrackDestination.TrackingDetailsScreen::class) }
        assertTrue(onRoute(TrackDestination.TrackingDetailsScreen::class))
        assertTrue("57 Glenlake Pkwy NE" in StartProgram.texts(activity.window.decorView).joinToString("\n"))
    }

    /** Confirming the suggestions with none chosen goes nowhere and sends nothing. */
    @Test
    fun confirmingWithNoSuggestionChosenStaysOnTheSuggestions() {
        val activity = openDetailsSignedIn()
        verify(activity, original.copy(addressLine1 = "14 Harbor Road", city = "Savannah", postalCode = "31401"))
        StartProgram.waitUntil(30) { onRoute(TrackDestination.JaldeLinSuggestionsScreen::class) }
        assertTrue(onRoute(TrackDestination.JaldeLinSuggestionsScreen::class))
        StartProgram.runSteps(activity, "click:${context.getString(R.string.jalde_lin_primary_label)};wait")
        StartProgram.waitUntil(30) { onRoute(TrackDestination.JaldeLinSuggestionsScreen::class) }
        assertTrue(onRoute(TrackDestination.JaldeLinSuggestionsScreen::class))
        assertEquals(1, Backend.calls.count { "correctAddress/$number" in it })
        assertEquals("55 Glenlake Pkwy NE", savedLine1())
    }

    /** An address the carrier does not deliver to, with none near it: the service refuses it, and the app goes on. */
    @Test
    fun anAddressTheServiceCannotVerifyIsNotSaved() {
        val activity = openDetailsSignedIn()
        var crash: Throwable? = null
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        verify(activity, original.copy(addressLine1 = "9 Nowhere Rd", city = "Boise", state = "ID", postalCode = "83701"))
        StartProgram.waitUntil(30) { Backend.calls.any { it.endsWith("correctAddress/$number 400") } }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.endsWith("correctAddress/$number 400") })
        assertEquals("55 Glenlake Pkwy NE", savedLine1())
        // The screen stays, with the address entered, for another try.
        StartProgram.waitUntil(30) { onRoute(TrackDestination.JaldeLinVerifyScreen::class) }
        assertTrue(onRoute(TrackDestination.JaldeLinVerifyScreen::class))
        assertTrue("9 Nowhere Rd" in StartProgram.texts(activity.window.decorView))
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertNull(crash)
    }
}

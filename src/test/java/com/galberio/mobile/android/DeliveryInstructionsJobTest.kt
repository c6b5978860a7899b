package com.galberio.mobile.android

import android.app.Activity
import android.content.Intent
import androidx.navigation.NavDestination.Companion.hasRoute
import app.login.session.SessionManager
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import bridge.NavControllerHolder
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The driver instructions from MainActivity: a receiver opens a package's tracking details, opens
 * its driver instructions, writes them and saves; the details and the screen opened again show them.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryInstructionsJobTest {
    private val context = RuntimeEnvironment.getApplication()
    private val number = "1Z999AA10123456784"
    private val label get() = context.getString(R.string.driver_instructions_label)

    /** Launches the app with alice signed in and opens the details of [number] from the widget's track card. */
    private fun openDetailsSignedIn(number: String = this.number): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val token = Backend.issueToken("alice")
        val login = SignInHandlers.loginResponse(Backend.user("alice")!!, token)
        runBlocking {
            val store = DataStoreManager(context)
            store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = token, tokenType = "Bearer")))
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(
                authToken = token, loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice",
                profileName = login["profileName"] as String, profileEmail = login["profileEmail"] as String,
                upsUserID = login["UPSUserID"] as String, uuid = login["uuid"] as String,
            ))
        }
        val tap = Intent(context, MainActivity::class.java).putExtra("mellaTia", "fromTrackCard").putExtra("fromTrackCardNumber", number)
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, tap)
        repeat(200) { if (Backend.calls.none { "/tracking/details/$number " in it }) StartProgram.waitIdle() }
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

    private fun saved() = Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == number }
        .path("deliveryInstructions").path("customerInstruction").asText()

    private fun saves() = Backend.calls.count { "submitDeliveryInstructions/$number" in it }

    private fun waitForSave(count: Int) {
        repeat(200) { if (saves() < count) StartProgram.waitIdle() }
        StartProgram.waitIdle()
    }

    @Test
    fun instructionsWrittenAreSavedAndShowAgain() {
        val activity = openDetailsSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.driver_instructions)};wait")
        StartProgram.waitUntil(30) { onRoute(TrackDestination.TrackingSysaTorScreen::class) }
        assertTrue(onRoute(TrackDestination.TrackingSysaTorScreen::class))
        StartProgram.runSteps(activity, "type:$label=Ring the bell twice;click:${context.getString(2131821117)};wait")
        waitForSave(1)
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.endsWith("submitDeliveryInstructions/$number 200") })
        assertEquals("Ring the bell twice", saved())
        // Back on the details, which the service now answers with the note.
        repeat(200) { if (Backend.calls.count { "/tracking/details/$number" in it } < 2) StartProgram.waitIdle() }
        StartProgram.waitIdle()
        StartProgram.waitUntil(30) { onRoute(TrackDestination.TrackingDetailsScreen::class) && "Ring the bell twice" in StartProgram.texts(activity.window.decorView) }
        assertTrue(onRoute(TrackDestination.TrackingDetailsScreen::class))
        assertTrue("Ring the bell twice" in StartProgram.texts(activity.window.decorView))
        // Opened again, the screen shows the saved instructions in its field.
        StartProgram.runSteps(activity, "click:${context.getString(R.string.driver_instructions)};wait")
        StartProgram.waitUntil(30) { onRoute(TrackDestination.TrackingSysaTorScreen::class) }
        assertTrue(onRoute(TrackDestination.TrackingSysaTorScreen::class))
        assertEquals("Ring the bell twice", field(activity))
    }

    @Test
    fun aRefusedSaveKeepsTheScreenAndSavesNothing() {
        val activity = openDetailsSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.driver_instructions)};wait")
        // The package is delivered while the screen is open: the service refuses the instructions.
        (Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == number } as ObjectNode).put("statusCode", "011")
        StartProgram.runSteps(activity, "type:$label=Ring the bell twice;click:${context.getString(2131821117)};wait")
        waitForSave(1)
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.endsWith("submitDeliveryInstructions/$number 400") })
        StartProgram.waitUntil(30) { onRoute(TrackDestination.TrackingSysaTorScreen::class) }
        assertTrue(onRoute(TrackDestination.TrackingSysaTorScreen::class))
        assertEquals("Ring the bell twice", field(activity))
        assertEquals("", saved())
    }

    @Test
    fun instructionsWithCharactersTheDriverCannotReadAreNotTaken() {
        val activity = openDetailsSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.driver_instructions)};wait")
        StartProgram.runSteps(activity, "type:$label=Behind the gate;type:$label=Behind the <gate>")
        assertEquals("Behind the gate", field(activity))
        // More than 57 characters are refused too.
        StartProgram.runSteps(activity, "type:$label=${"x".repeat(58)}")
        assertEquals("Behind the gate", field(activity))
    }

    @Test
    fun anEmptyInstructionFieldGivesTheCodesMessage() {
        val activity = openDetailsSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.driver_instructions)};wait;click:${context.getString(2131821117)};wait")
        // Nothing is sent: the screen stays and asks for at least one instruction.
        StartProgram.waitUntil(30) { onRoute(TrackDestination.TrackingSysaTorScreen::class) }
        assertTrue(onRoute(TrackDestination.TrackingSysaTorScreen::class))
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), context.getString(R.string.delivery_instructions_enter_at_least_one) in texts)
        assertEquals(0, saves())
    }

    @Test
    fun aDeliveredPackageOffersNoInstructions() {
        val activity = openDetailsSignedIn("1Z999AA10123456795")
        StartProgram.waitUntil(30) { onRoute(TrackDestination.TrackingDetailsScreen::class) }
        assertTrue(onRoute(TrackDestination.TrackingDetailsScreen::class))
        assertFalse(context.getString(R.string.driver_instructions) in StartProgram.texts(activity.window.decorView))
    }

    /** The text in the instructions field. */
    private fun field(activity: Activity): String? {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(StartProgram.composeRoot(activity.window.decorView)!!)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true }
            ?.config?.getOrNull(SemanticsProperties.EditableText)?.text
    }
}

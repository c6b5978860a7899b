package com.galberio.mobile.android

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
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
import com.galberio.mobile.android.navigation.destination.PreferencesDestination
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
import org.robolectric.shadows.ShadowDialog

/**
 * The delivery preferences' jobs from MainActivity: a security or gate code saved, and the release
 * without a signature authorised, show again on reopening; an empty code or an unticked release is refused.
 */
@RunWith(RobolectricTestRunner::class)
class PreferencesJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Launches the app with alice signed in as a member (her token and user data stored as the
     * sign-in leaves them, with her enrollment), then opens her delivery preferences, as the
     * profile's preferences action does.
     */
    private fun openPreferencesSignedIn(): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val token = Backend.issueToken("alice")
        val login = SignInHandlers.loginResponse(Backend.user("alice")!!, token)
        runBlocking {
            val store = DataStoreManager(context)
            store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = token, tokenType = "Bearer")))
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(
                authToken = token, loginStatus = LoginStatus.LoggedInMyChoice, userName = "alice",
                profileName = login["profileName"] as String, profileEmail = login["profileEmail"] as String,
                upsUserID = login["UPSUserID"] as String, uuid = login["uuid"] as String, enrollmentNumber = ENROLLMENT,
            ))
        }
        NavControllerHolder.navControllerRef!!.get()!!.navigate(PreferencesDestination.UserPreferencesScreen)
        repeat(20) { if (Backend.calls.none { it.startsWith("GET /getPreferences/") }) StartProgram.waitIdle() }
        StartProgram.waitIdle()
        return activity
    }

    /** Signs alice out again: the data store and the copy SessionManager keeps of it outlive the test. */
    @After
    fun signOut() = runBlocking {
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    private fun onRoute(route: kotlin.reflect.KClass<*>) =
        NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(route) == true

    private fun membership() = Backend.data.withArray("memberships").first { it.path("enrollmentNumber").asText() == ENROLLMENT }

    /** Whether the gate code's row shows a code as saved (its check box's state). */
    private fun gateCodeShownAsSaved(activity: Activity) = rowShownAsSet(activity, context.getString(2131820792))

    /** Whether the preference row named [label] shows its preference as set (its check box's state). */
    private fun rowShownAsSet(activity: Activity, label: String): Boolean {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val nodes = all(StartProgram.composeRoot(activity.window.decorView)!!)
        val row = nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        val box = (row.parent?.children ?: emptyList()).flatMap { all(it) }
            .first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        return box.config[SemanticsProperties.ToggleableState] == ToggleableState.On
    }

    @Test
    fun aSavedGateCodeShowsAgainAfterReopening() {
        val activity = openPreferencesSignedIn()
        assertFalse(gateCodeShownAsSaved(activity))
        StartProgram.runSteps(activity, "click:${context.getString(2131820792)};wait")
        assertTrue(onRoute(PreferencesDestination.SecurityGateCodeScreen::class))
        StartProgram.runSteps(activity, "type:${context.getString(R.string.str_EnterCode)}=2580;" +
            "click:${context.getString(2131825445)};wait")
        assertTrue(Backend.calls.toString(), "POST /submitSysaTor 200" in Backend.calls)
        assertEquals("2580", membership().path("securityCode").asText())
        assertTrue(membership().path("securityCodeEntered").asBoolean())
        // The authorisation's answer takes the user back to the preferences, which are read again.
        assertTrue(onRoute(PreferencesDestination.UserPreferencesScreen::class))
        // Leave the preferences and open them again: they are read anew from the enrollment.
        StartProgram.runSteps(activity, "back;wait")
        assertFalse(onRoute(PreferencesDestination.UserPreferencesScreen::class))
        val reads = Backend.calls.count { it.startsWith("GET /getPreferences/") }
        NavControllerHolder.navControllerRef!!.get()!!.navigate(PreferencesDestination.UserPreferencesScreen)
        StartProgram.waitIdle()
        assertTrue(Backend.calls.toString(), Backend.calls.count { it.startsWith("GET /getPreferences/") } > reads)
        assertTrue(gateCodeShownAsSaved(activity))
    }

    @Test
    fun anEmptyGateCodeIsNotSent() {
        val activity = openPreferencesSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(2131820792)};wait;" +
            "click:${context.getString(2131825445)};wait")
        assertFalse(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /submitSysaTor") })
        assertTrue(onRoute(PreferencesDestination.SecurityGateCodeScreen::class))
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), context.getString(R.string.login_field_error_userid) in texts)
        assertFalse(membership().has("securityCode"))
    }

    @Test
    fun anAuthorisedReleaseShowsAgainAfterReopening() {
        val activity = openPreferencesSignedIn()
        val release = context.getString(R.string.shipment_release_title)
        assertFalse(rowShownAsSet(activity, release))
        StartProgram.runSteps(activity, "click:$release;wait")
        assertTrue(onRoute(PreferencesDestination.AuthorizeEnrollmentScreen::class))
        StartProgram.runSteps(activity, "click:${context.getString(R.string.shipment_release_switch_label)};wait;" +
            "click:${context.getString(2131821117)};wait")
        assertTrue(Backend.calls.toString(), "POST /submitSysaTor 200" in Backend.calls)
        assertTrue(membership().path("driverRelease").asBoolean())
        assertFalse(membership().has("securityCode"))
        // The answer takes the user back to the preferences, which are read again and show it.
        assertTrue(onRoute(PreferencesDestination.UserPreferencesScreen::class))
        StartProgram.runSteps(activity, "back;wait")
        NavControllerHolder.navControllerRef!!.get()!!.navigate(PreferencesDestination.UserPreferencesScreen)
        StartProgram.waitIdle()
        assertTrue(rowShownAsSet(activity, release))
    }

    @Test
    fun aReleaseIsNotAuthorisedUnticked() {
        val activity = openPreferencesSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.shipment_release_title)};wait;" +
            "click:${context.getString(2131821117)};wait")
        assertFalse(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /submitSysaTor") })
        assertTrue(onRoute(PreferencesDestination.AuthorizeEnrollmentScreen::class))
        // The code asks for the box to be ticked, in its confirmation dialog.
        val dialog = StartProgram.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(dialog.toString(), context.getString(R.string.confirmation_dialog_title) in dialog)
        assertFalse(membership().path("driverRelease").asBoolean())
    }

    private companion object {
        const val ENROLLMENT = "MC40455501"
    }
}

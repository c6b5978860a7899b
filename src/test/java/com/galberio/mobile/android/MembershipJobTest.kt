package com.galberio.mobile.android

import android.app.Activity
import app.login.session.SessionManager
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import bridge.NavControllerHolder
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import org.junit.After
import androidx.navigation.NavDestination.Companion.hasRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The membership details' jobs from MainActivity: the membership shown, its location nickname
 * changed; a change the service refuses leaves the editor open.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Launches the app with alice signed in as the sign-in leaves her, then opens her membership details. */
    private fun openDetailsSignedIn(): Activity {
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
        // As the profile's membership card does.
        NavControllerHolder.navControllerRef!!.get()!!.navigate(MembershipDetailsDestination.MembershipDetailsScreen)
        waitFor(activity) { "Alice Walker" in it }
        return activity
    }

    /** The replacement answers on its own threads: idles until [shown] holds for the screen's texts, or a few seconds pass. */
    private fun waitFor(activity: Activity, shown: (List<String>) -> Boolean) {
        repeat(30) { if (!shown(StartProgram.texts(activity.window.decorView))) { StartProgram.waitIdle(); Thread.sleep(50) } }
    }

    /** Signs alice out again: the data store and the copy SessionManager keeps of it outlive the test. */
    @After
    fun signOut() = runBlocking {
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    private fun membership() = Backend.data.withArray("memberships").first { it.path("userId").asText() == "alice" }

    @Test
    fun aNewLocationNicknameIsSavedAndTheDetailsShowIt() {
        val activity = openDetailsSignedIn()
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), "Alice Walker" in texts && "55 Glenlake Pkwy NE" in texts && "Home" in texts)

        StartProgram.runSteps(activity, "click:${context.getString(R.string.editNickName)};wait;" +
            "type:${context.getString(R.string.nickname)}=Office;click:${context.getString(R.string.save_save_button_text)};wait")
        waitFor(activity) { "Office" in it && "Alice Walker" in it }
        assertTrue(Backend.calls.toString(), "PUT /api/mychoice/v2/enrollments 200" in Backend.calls)
        assertEquals("Office", membership().path("enrollmentDescription").asText())
        val after = StartProgram.texts(activity.window.decorView)
        assertTrue(after.toString(), "Office" in after && "Alice Walker" in after)
    }

    @Test
    fun aNicknameTheServiceRefusesLeavesTheEditorOpenWithAnError() {
        val activity = openDetailsSignedIn()
        StartProgram.runSteps(activity, "click:${context.getString(R.string.editNickName)};wait")
        // The membership is gone from the service by the time the change reaches it.
        Backend.data.withArray("memberships").removeAll()
        StartProgram.runSteps(activity, "type:${context.getString(R.string.nickname)}=Office;" +
            "click:${context.getString(R.string.save_save_button_text)};wait")
        repeat(30) { if (Backend.calls.none { it.startsWith("PUT ") }) { StartProgram.waitIdle(); Thread.sleep(50) } }
        assertTrue(Backend.calls.toString(), "PUT /api/mychoice/v2/enrollments 404" in Backend.calls)
        StartProgram.waitIdle()
        val route = NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination
        assertTrue(route.hasRoute(MembershipDetailsDestination.EditLocationNicknameScreen::class))
        // The refusal shows as an error snackbar over the screen.
        assertTrue(context.getString(R.string.err_ui_water_click) in StartProgram.texts(activity.window.decorView))
    }
}

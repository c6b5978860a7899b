package com.galberio.mobile.android

import androidx.navigation.NavDestination.Companion.hasRoute
import app.login.session.SessionManager
import app.support.AppConfig
import app.support.PreferenceRepository
import backend.Backend
import bridge.NavControllerHolder
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The update screen from MainActivity, when a returning user's start-up answer makes the update mandatory. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateJobTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun dataAsShipped() {
        System.clearProperty("backend.data")
        runBlocking {
            DataStoreManager(context).clear()
            SessionManager.getInstance().clear()
        }
        // The update information lives in AppConfig for the whole process: the next test starts without it.
        AppConfig.AppVersion.value.value = null
    }

    @Test
    fun aMandatoryUpdateShowsTheUpdateScreenWhichOpensTheStore() {
        // The store offers version 610 as an update that must be installed first.
        val data = Backend.mapper.readTree(File("stubs/backend/data.json")) as ObjectNode
        (data.path("appUpdate") as ObjectNode).put("versionCode", "610").put("type", "IMMEDIATE")
        val file = File.createTempFile("data", ".json").apply { deleteOnExit() }
        Backend.mapper.writeValue(file, data)
        System.setProperty("backend.data", file.path)
        // Signed in earlier with the agreement accepted: the start makes the start-up calls at once.
        runBlocking {
            val store = DataStoreManager(context)
            // Nothing that an earlier test stored (the consent, the location step) is kept.
            store.clear()
            SessionManager.getInstance().clear()
            store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = "t0", tokenType = "Bearer")))
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice"))
            store.putString("check_user_terms", "CHECKED")
        }
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!, keepStoredState = true)
        repeat(200) { if (Backend.calls.none { it.startsWith("POST /api/molws/v2/startup") }) StartProgram.waitIdle() }
        StartProgram.waitIdle()
        StartProgram.waitUntil(30) { NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(Destination.ForceUpdateScreen::class) == true }
        val route = NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination
        assertTrue(StartProgram.route(), route?.hasRoute(Destination.ForceUpdateScreen::class) == true)
        StartProgram.runSteps(activity, "click:${context.getString(R.string.filled_action_button_button_text)}")
        assertEquals("market://details?id=${context.packageName}", shadowOf(context).nextStartedActivity.dataString)
    }
}

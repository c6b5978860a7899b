package com.galberio.mobile.android

import android.app.Activity
import androidx.navigation.NavDestination.Companion.hasRoute
import app.support.AppConfig
import app.support.PreferenceRepository
import backend.Backend
import bridge.NavControllerHolder
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.reflect.KClass

/**
 * The start-up's jobs from MainActivity: a first start leads to the user agreement, and accepting
 * it to the consent screen; a returning user's start makes the start-up calls (configuration,
 * start-up data with its feature flags) and applies what they answer.
 */
@RunWith(RobolectricTestRunner::class)
class StartupJobTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = DataStoreManager(context)

    private fun launch(): Activity =
        StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!, keepStoredState = true)

    /** Each start begins with an empty data store (no agreement, consent or sign-in kept) and a new WorkManager. */
    @Before
    fun emptyStore() {
        runBlocking { store.clear() }
        resetWorkManager()
    }

    @After
    fun leaveNoAgreement() = runBlocking { store.clear() }

    private fun on(destination: KClass<*>) =
        NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination.hasRoute(destination)

    @Test
    fun acceptingTheUserAgreementLeadsToTheConsentScreen() {
        val activity = launch()
        StartProgram.waitIdle()
        assertTrue(StartProgram.route(), on(StartUpDestination.UserAgreementUI::class))

        // Tick the agreement (its row), then accept.
        StartProgram.runSteps(activity, "click:${context.getString(2131826795)};click:${context.getString(2131826800)};wait")

        assertTrue(StartProgram.route(), on(StartUpDestination.ConsentScreenUI::class))
        assertEquals("CHECKED", runBlocking { store.getString("check_user_terms") })
    }

    @Test
    fun aReturningUsersStartMakesTheStartUpCallsAndAppliesTheirAnswers() {
        // Signed in earlier, the agreement accepted, the consent not given yet.
        runBlocking {
            store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = "t0", tokenType = "Bearer")))
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice"))
            store.putString("check_user_terms", "CHECKED")
        }
        AppConfig.profileConfig.value = null
        AppConfig.schedulePickupEnabled.value = false
        launch()
        repeat(40) { if (Backend.calls.none { it.startsWith("POST /api/molws/v2/startup") }) StartProgram.waitIdle() }
        StartProgram.waitIdle()

        assertTrue(Backend.calls.toString(), "GET /getConfiguration 200" in Backend.calls)
        assertTrue(Backend.calls.toString(), "POST /api/molws/v2/startup 200" in Backend.calls)
        assertTrue(StartProgram.route(), on(StartUpDestination.ConsentScreenUI::class))
        // The configuration (its profile section) and the feature flags (F02 analytics, F04 pickups).
        assertTrue(AppConfig.profileConfig.value!!.accountLiteEnabled)
        assertTrue(AppConfig.schedulePickupEnabled.value)
        assertEquals("enabled", runBlocking { store.observeString("PREFERENCE_TEALIUM").first() })
        assertEquals("enabled", runBlocking { store.observeString("PREFERENCE_SCHEDULE_PICKUP").first() })
    }
}

/** Forgets the WorkManager of an earlier test's application, so this one's is built on its own. */
internal fun resetWorkManager() {
    androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    androidx.work.impl.WorkManagerImpl.setDelegate(null)
}

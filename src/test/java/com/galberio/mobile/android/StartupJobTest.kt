package com.galberio.mobile.android

import android.app.Activity
import androidx.navigation.NavDestination.Companion.hasRoute
import app.login.session.SessionManager
import app.support.AppConfig
import app.support.PreferenceRepository
import backend.Backend
import bridge.NavControllerHolder
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HomeDestination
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
 * The start-up's jobs from MainActivity: a first start leads to the user agreement, accepting it
 * to the consent screen and accepting that to the welcome; a returning user's start makes the
 * start-up calls (configuration, start-up data with its feature flags) and applies what they answer.
 */
@RunWith(RobolectricTestRunner::class)
class StartupJobTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = DataStoreManager(context)

    private fun launch(): Activity =
        StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!, keepStoredState = true)

    /** Each start begins with an empty data store and session (no agreement, consent or sign-in kept) and a new WorkManager. */
    @Before
    fun emptyStore() {
        runBlocking { store.clear(); SessionManager.getInstance().clear() }
        resetWorkManager()
    }

    @After
    fun leaveNoAgreement() = runBlocking { store.clear() }

    private fun on(destination: KClass<*>) =
        NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination.hasRoute(destination)

    @Test
    fun aNewUserAcceptsTheAgreementAndTheConsentAndIsWelcomed() {
        val activity = launch()
        StartProgram.waitIdle()
        assertTrue(StartProgram.route(), on(StartUpDestination.UserAgreementUI::class))

        // Tick the agreement (its row), then accept.
        StartProgram.runSteps(activity, "click:${context.getString(2131826795)};click:${context.getString(2131826800)};wait")

        assertTrue(StartProgram.route(), on(StartUpDestination.ConsentScreenUI::class))
        assertEquals("CHECKED", runBlocking { store.getString("check_user_terms") })
        // The consent shows only its loading dialog while the start-up fetches its token and configuration.
        StartProgram.waitUntil(30) { context.getString(2131826800) in StartProgram.texts(activity.window.decorView) }

        // Accepting the consent welcomes the user, who is not signed in.
        StartProgram.runSteps(activity, "click:${context.getString(2131826800)};wait")
        StartProgram.waitUntil(30) { on(StartUpDestination.AppWelcome::class) && context.getString(R.string.continue_as_guest) in StartProgram.texts(activity.window.decorView) }
        assertTrue(StartProgram.route(), on(StartUpDestination.AppWelcome::class))
        assertTrue(context.getString(R.string.continue_as_guest) in StartProgram.texts(activity.window.decorView))

        // A sign-in from the welcome leads on to the push opt-in (the sign-in's own navigation; its graph is not in yet),
        // which offers to turn notifications on or to go on without.
        NavControllerHolder.navControllerRef!!.get()!!.navigate(StartUpDestination.PushNotificationPermissionScreenUI("IS_FROM_WELOCOME"))
        StartProgram.waitIdle()
        assertTrue(StartProgram.route(), on(StartUpDestination.PushNotificationPermissionScreenUI::class))
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf(context.getString(2131820979), context.getString(2131820980), context.getString(2131824413))))
    }

    @Test
    fun aGuestFromTheWelcomeReachesHomeMarkedAsAFirstTimeUser() {
        StartProgram.startAsGuest(launch())
        StartProgram.waitUntil(30) { on(HomeDestination.HomeScreen::class) }
        assertTrue(StartProgram.route(), on(HomeDestination.HomeScreen::class))
        assertEquals(true, NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.savedStateHandle.get<Boolean>("isFirstTimeUser"))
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
        repeat(200) { if (Backend.calls.none { it.startsWith("POST /api/molws/v2/startup") }) StartProgram.waitIdle() }
        StartProgram.waitIdle()
        // The answers are applied off the main thread after the calls.
        StartProgram.waitUntil(30) { on(StartUpDestination.ConsentScreenUI::class) && AppConfig.profileConfig.value != null && AppConfig.schedulePickupEnabled.value &&
            runBlocking { store.observeString("PREFERENCE_TEALIUM").first() to store.observeString("PREFERENCE_SCHEDULE_PICKUP").first() } == ("enabled" to "enabled") }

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

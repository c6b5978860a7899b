package com.galberio.mobile.android

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import androidx.navigation.NavDestination.Companion.hasRoute
import bridge.NavControllerHolder
import com.galberio.mobile.android.navigation.destination.TrackDestination
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.testing.unit.runGlanceAppWidgetUnitTest
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.testing.unit.hasRunCallbackClickAction
import androidx.glance.testing.unit.hasAnyDescendant
import androidx.glance.testing.unit.hasText
import androidx.glance.testing.unit.hasTextEqualTo
import com.galberio.mobile.android.appwidgets.mellatia.presentation.UpdateTrackingCard
import com.galberio.mobile.android.appwidgets.mellatia.presentation.UpdateCallBack
import com.galberio.mobile.android.navigation.destination.HomeDestination
import androidx.navigation.toRoute
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di.AppComponent
import app.login.session.SessionManager
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.appwidgets.mellatia.MediumAppWidgetReceiver
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.fasterxml.jackson.databind.node.ObjectNode
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mellatia.MellaTiaContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The home-screen widget: placed by the launcher, refreshed by its worker (alice's packages, or without sign-in the
 * packages tracked on the device), a tap on a package opening its tracking, its refresh scheduled anew on an app update
 * and stopped when the last one is removed.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetJobTest {
    private val context = RuntimeEnvironment.getApplication()
    private val receiver = ComponentName(context, MediumAppWidgetReceiver::class.java)

    /** Signs alice out and removes the placed widgets' state, which Glance keeps in memory beyond the test. */
    @After
    fun signOut() {
        WorkManager.getInstance(context).cancelAllWork().result.get(30, TimeUnit.SECONDS)
        val placed = AppWidgetManager.getInstance(context).getAppWidgetIds(receiver)
        offMain("the widgets' state") {
            placed.forEach { id ->
                updateAppWidgetState(context, PreferencesGlanceStateDefinition, GlanceAppWidgetManager(context).getGlanceIdBy(id)) {
                    it.toMutablePreferences().apply { clear() }
                }
            }
        }
        offMain("the data store") { DataStoreManager(context).clear() }
        offMain("the session") { SessionManager.getInstance().clear() }
    }

    /**
     * Runs [block] off the main thread with the main looper idled meanwhile, for half a minute at most: a lock
     * or a store that [block] waits on may have been handed to a coroutine of the app's that resumes on the
     * main dispatcher, which a blocked main thread never runs.
     */
    private fun offMain(what: String, block: suspend () -> Unit) {
        val done = CoroutineScope(Dispatchers.IO).async { block() }
        for (i in 1..3000) { if (done.isCompleted) break; ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertTrue("$what was not cleared", done.isCompleted)
        runBlocking { done.await() }
    }

    /** Launches the app with alice's token and user data stored as her sign-in leaves them. */
    private fun signInAlice(): Activity {
        resetWorkManager()
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        // The start-up's own reads of the (empty) user preference end first; one still running would cache
        // the signed-out default over her sign-in.
        StartProgram.waitIdle()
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
        return activity
    }

    /** The launcher places widget [id]: the platform tells the receiver it is enabled, then to update it. */
    private fun placeWidget(id: Int) {
        val manager = AppWidgetManager.getInstance(context)
        val info = AppWidgetProviderInfo().apply { provider = receiver }
        shadowOf(manager).addInstalledProvider(info)
        shadowOf(manager).addBoundWidget(id, info)
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(receiver))
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        ShadowLooper.idleMainLooper()
    }

    private fun widgetState(id: Int): Preferences = runBlocking {
        getAppWidgetState(context, PreferencesGlanceStateDefinition, GlanceAppWidgetManager(context).getGlanceIdBy(id))
    }

    /**
     * Places widget [id] and waits until its first refresh has run (and [shown] holds of its state, for a while at
     * most). Each test places a widget of its own: Glance's state of a widget can outlive the test, cleared or not.
     */
    private fun refreshedWidget(call: String = "GET /api/molws/v2/homepage/addresstoken", id: Int, shown: (Preferences) -> Boolean): Preferences {
        placeWidget(id)
        var refresh: WorkInfo.State? = null
        var settled = 0
        for (i in 1..100) {
            ShadowLooper.idleMainLooper()
            refresh = WorkManager.getInstance(context).getWorkInfosForUniqueWork("IMMEDIATE_MEDIUM_WIDGET_WORKER").get().lastOrNull()?.state
            if (refresh?.isFinished == true && (shown(widgetState(id)) || ++settled > 20)) break
            Thread.sleep(100)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, refresh)
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith(call) && it.endsWith(" 200") })
        return widgetState(id)
    }

    @Test
    fun theRefreshedWidgetShowsHerIncomingPackage() {
        signInAlice()
        val state = refreshedWidget(id = 7) { it[MediumAppWidgetReceiver.trackingNumberKey] != null }
        assertEquals("1Z999AA10123456784", state[MediumAppWidgetReceiver.trackingNumberKey])

        // The widget's content, drawn from that state: her package's group, sender and number.
        runGlanceAppWidgetUnitTest {
            setAppWidgetSize(DpSize(250.dp, 110.dp))
            setContext(context)
            setState(state)
            provideComposable { MellaTiaContent.MellaTiaBody() }
            onNode(hasText("By End of Day")).assertExists()
            onNode(hasText("Trailhead Outfitters")).assertExists()
            onNode(hasText("1Z\u202656784")).assertExists()
        }
    }

    @Test
    fun aTapOnHerPackageOpensItsTracking() {
        val activity = signInAlice()
        val state = refreshedWidget(id = 9) { it[MediumAppWidgetReceiver.trackingNumberKey] != null }

        // Her package's row carries the tracking-card callback with her number; the tap runs it as Glance's receiver does.
        val tap = actionParametersOf(MellaTiaContent.morePackageCountKey to "1Z999AA10123456784",
            MellaTiaContent.multiPackageCountKey to false, MellaTiaContent.nickNameKey to state[MediumAppWidgetReceiver.nickNameKey].orEmpty())
        runGlanceAppWidgetUnitTest {
            setAppWidgetSize(DpSize(250.dp, 110.dp))
            setContext(context)
            setState(state)
            provideComposable { MellaTiaContent.MellaTiaBody() }
            onNode(hasAnyDescendant(hasTextEqualTo("1Z\u202656784")).and(hasRunCallbackClickAction<UpdateTrackingCard>(tap))).assertExists()
        }
        runBlocking { UpdateTrackingCard().onAction(context, GlanceAppWidgetManager(context).getGlanceIdBy(9), tap) }

        // The callback starts the app, which opens the tracking of her package.
        val started = shadowOf(context).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, started)
        repeat(200) { if (Backend.calls.none { "/tracking/details/1Z999AA10123456784 " in it }) StartProgram.waitIdle() }
        StartProgram.waitIdle()
        assertTrue(StartProgram.route(), NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination.hasRoute(TrackDestination.TrackingDetailsScreen::class))
        assertTrue(Backend.calls.toString(), "GET /api/molws/v2/tracking/details/1Z999AA10123456784 200" in Backend.calls)
    }

    @Test
    fun aTapOnHerPackageWithTheAppClosedOpensItsTracking() {
        val tap = actionParametersOf(MellaTiaContent.morePackageCountKey to "1Z999AA10123456784",
            MellaTiaContent.multiPackageCountKey to false, MellaTiaContent.nickNameKey to "")
        runBlocking { UpdateTrackingCard().onAction(context, object : androidx.glance.GlanceId {}, tap) }

        // The app is not running (alice signed in earlier, the agreement accepted): the widget's intent starts it,
        // and its start-up opens her package's tracking.
        val store = DataStoreManager(context)
        runBlocking {
            store.clear(); SessionManager.getInstance().clear()
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice"))
            store.putString("check_user_terms", "CHECKED")
        }
        resetWorkManager()
        StartProgram.launchActivity(shadowOf(context).nextStartedActivity, keepStoredState = true) {
            runBlocking { store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = Backend.issueToken("alice"), tokenType = "Bearer"))) }
        }
        repeat(200) { if (Backend.calls.none { "/tracking/details/1Z999AA10123456784 " in it }) StartProgram.waitIdle() }
        StartProgram.waitIdle()
        assertTrue(StartProgram.route(), NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.destination.hasRoute(TrackDestination.TrackingDetailsScreen::class))
        assertTrue(Backend.calls.toString(), "GET /api/molws/v2/tracking/details/1Z999AA10123456784 200" in Backend.calls)
    }

    @Test
    fun aTapOnTheWidgetsSearchWhileTheAppRunsOpensHomesSearch() {
        // Alice returns to the app signed in, the agreement and consent accepted earlier: it runs on her home.
        val store = DataStoreManager(context)
        runBlocking {
            store.clear(); SessionManager.getInstance().clear()
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice"))
            store.putString("check_user_terms", "CHECKED")
            store.putString("check_consent", "CONSENT_CHECKED")
        }
        resetWorkManager()
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!, keepStoredState = true) {
            runBlocking { store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = Backend.issueToken("alice"), tokenType = "Bearer"))) }
        }
        val navController = NavControllerHolder.navControllerRef!!.get()!!
        assertTrue(StartProgram.route(), StartProgram.waitUntil(30) { navController.currentBackStackEntry?.destination?.hasRoute(HomeDestination.HomeScreen::class) == true })

        // The widget's search entry starts the running app, which opens home on its search.
        runBlocking { UpdateCallBack().onAction(context, object : androidx.glance.GlanceId {}, actionParametersOf()) }
        val started = shadowOf(context).nextStartedActivity
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, started)
        StartProgram.waitIdle()
        val entry = navController.currentBackStackEntry!!
        assertTrue(StartProgram.route(), entry.destination.hasRoute(HomeDestination.HomeScreen::class))
        assertEquals("fromSearch", entry.toRoute<HomeDestination.HomeScreen>().mellaTiaFlag)
    }

    @Test
    fun anUpdateOfTheAppStartsTheWidgetsHourlyRefreshAnew() {
        signInAlice()
        refreshedWidget(id = 10) { it[MediumAppWidgetReceiver.trackingNumberKey] != null }
        val work = WorkManager.getInstance(context)
        // The unique work's live entry: a replaced one stays listed, cancelled, and for a moment none is live.
        fun hourly() = work.getWorkInfosForUniqueWork("MEDIUM_WIDGET").get().lastOrNull { !it.state.isFinished }
        for (i in 1..200) { ShadowLooper.idleMainLooper(); if (hourly() != null && runBlocking { DataStoreManager(context).observeString("isWidgetEnabled").first() } == "Enabled") break; Thread.sleep(100) }
        val before = hourly()!!

        // The platform tells the app it was replaced; the widget's receiver drops its pending work and schedules it again.
        context.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(context.packageName))
        for (i in 1..200) { ShadowLooper.idleMainLooper(); if (hourly().let { it != null && it.id != before.id }) break; Thread.sleep(100) }
        // The first refresh scheduled it five minutes on; scheduled anew, it runs at once, then hourly.
        assertEquals(5 * 60 * 1000L, before.initialDelayMillis)
        val after = hourly()!!
        assertTrue(after.toString(), after.id != before.id && !after.state.isFinished && "WIDGET_JOB" in after.tags && after.initialDelayMillis == 0L)
    }

    @Test
    fun withoutSignInTheWidgetShowsAPackageTrackedOnTheDevice() {
        resetWorkManager()
        StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        // A package arriving tomorrow, tracked on this device without signing in.
        val tomorrow = LocalDate.now().plusDays(1).toString()
        Backend.data.withArray("shipments").add((Backend.data.withArray("shipments")[0] as ObjectNode).deepCopy()
            .put("trackingNumber", "1Z999AA10123456817").put("deliveryDate", tomorrow))
        val tracked = ((context as UpsApp).generatedComponent() as AppComponent).appDatabase.get().hiddenTrackingDao()
        runBlocking { tracked.insert(TrackingItem("1", trackingNumber = "1Z999AA10123456817")) }
        try {
            val state = refreshedWidget("POST /getTrackHistory", id = 11) { it[MediumAppWidgetReceiver.trackingNumberKey] != null }
            assertEquals("1Z999AA10123456817", state[MediumAppWidgetReceiver.trackingNumberKey])
            assertEquals(context.getString(R.string.arriving_tomorrow), state[MediumAppWidgetReceiver.statusHeaderKey])
        } finally {
            runBlocking { tracked.deleteByNumber("1Z999AA10123456817") }
        }
    }

    @Test
    fun aPackageSheHidOnTheHomePageStaysOffTheWidget() {
        signInAlice()
        val home = ((context as UpsApp).generatedComponent() as AppComponent).homeRepositoryProvider.get()
        assertTrue(runBlocking { home.readValue("1Z999AA10123456784") })
        val state = refreshedWidget(id = 8) { false }
        // Her only incoming package is hidden, so the widget shows no package of hers.
        assertEquals(null, state[MediumAppWidgetReceiver.trackingNumberKey])
    }

    @Test
    fun removingTheLastWidgetStopsItsRefresh() {
        signInAlice()
        refreshedWidget(id = 13) { it[MediumAppWidgetReceiver.trackingNumberKey] != null }
        val work = WorkManager.getInstance(context)
        fun live() = work.getWorkInfosByTag("WIDGET_JOB").get().filter { !it.state.isFinished }
        fun enabled() = runBlocking { DataStoreManager(context).observeString("isWidgetEnabled").first() }
        for (i in 1..200) { ShadowLooper.idleMainLooper(); if (live().isNotEmpty() && enabled() == "Enabled") break; Thread.sleep(100) }
        assertTrue(live().isNotEmpty())

        // The launcher removes it: the platform tells the receiver it was deleted, then, as it was the last one, disabled.
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setComponent(receiver)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(13)))
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setComponent(receiver))
        for (i in 1..200) { ShadowLooper.idleMainLooper(); if (live().isEmpty() && enabled() == null) break; Thread.sleep(100) }
        assertEquals(emptyList<WorkInfo>(), live())
        assertEquals(null, enabled())
    }
}

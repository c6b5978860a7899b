package com.galberio.mobile.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.lifecycle.ViewModelProvider
import app.assistant.AssistantViewModel
import app.navigation.DeepLinkNavigator
import app.support.PreferenceRepository
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import app.login.session.SessionManager
import app.support.AppConfig
import backend.Backend
import bridge.NavControllerHolder
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A tracking link (a carrier's web page or the app's own address) opening the package's tracking details; the app's
 * sign-in link opening the sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Starts the app from [link], as a tap on the link does (the agreement accepted earlier when [termsAccepted]);
     * or, when [running], starts it plainly and then hands it the link, as the platform does to a running app.
     */
    private fun open(link: String, termsAccepted: Boolean = true, running: Boolean = false): Activity {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(context, MainActivity::class.java)
        runBlocking { DataStoreManager(context).clear(); SessionManager.getInstance().clear() }
        if (termsAccepted) runBlocking { DataStoreManager(context).putString("check_user_terms", "CHECKED") }
        val activity = StartProgram.launchActivity(if (running) context.packageManager.getLaunchIntentForPackage(context.packageName)!! else view, keepStoredState = true)
        if (running) Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, view)
        repeat(if (termsAccepted) 200 else 20) { if (Backend.calls.none { "/tracking/details/" in it }) StartProgram.waitIdle() }
        StartProgram.waitIdle()
        return activity
    }

    private fun on(route: kotlin.reflect.KClass<*>) =
        NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(route) == true

    @After
    fun clear() = runBlocking {
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    @Test
    fun aTrackingLinkShowsThePackagesDetails() {
        val activity = open("mobileapp://shipping.example/track?tracknum=1Z999AA10123456784")
        // The link's handler and the first screen's own step race at a cold start: when that step lands last, the
        // consent shows, and the start-up's end opens the package from the number kept here.
        if (on(StartUpDestination.ConsentScreenUI::class)) {
            assertEquals("fromTrackCard" to "1Z999AA10123456784", AppConfig.navSource to AppConfig.trackingNumber)
            return
        }
        assertTrue(StartProgram.route(), on(TrackDestination.TrackingDetailsScreen::class))
        assertTrue(Backend.calls.toString(), "GET /api/molws/v2/tracking/details/1Z999AA10123456784 200" in Backend.calls)
        StartProgram.waitUntil(30) { "On the Way" in StartProgram.texts(activity.window.decorView) }
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), "On the Way" in texts)
    }

    @Test
    fun aRunningAppReadsTheWebPagesLinkByAnyCasingOfItsKeyAndUpToASlash() {
        open("https://www.shipping.example/webtracking?loc=en_US&TrackNums=1Z999AA10123456784/trackdetails", running = true)
        assertTrue(StartProgram.route(), on(TrackDestination.TrackingDetailsScreen::class))
        assertTrue(Backend.calls.toString(), "GET /api/molws/v2/tracking/details/1Z999AA10123456784 200" in Backend.calls)
    }

    @Test
    fun theAppsSignInLinkOpensTheSignInWhereTheDataUserLogsIn() {
        // The link resolves to the app as the platform resolves a tapped link, and its start opens the sign-in.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("shipmobile://shipping.example/login")).addCategory(Intent.CATEGORY_BROWSABLE)
        val resolved = context.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(MainActivity::class.java.name, resolved.name)
        val activity = StartProgram.launchActivity(link.setClassName(resolved.packageName, resolved.name))
        StartProgram.waitUntil(30) { on(LoginAndSignUpDestination.CreateProfileScreen::class) }
        assertTrue(StartProgram.route(), on(LoginAndSignUpDestination.CreateProfileScreen::class))
        StartProgram.runSteps(activity, "type:${context.getString(2131826767)}=alice;type:${context.getString(2131826753)}=Parcel#2026;" +
            "click:${context.getString(2131823788)};wait")
        StartProgram.waitUntil(30) { "POST /api/login/v3/authentication/login 200" in Backend.calls && on(HomeDestination.HomeScreen::class) }
        assertTrue(Backend.calls.toString(), "POST /api/login/v3/authentication/login 200" in Backend.calls)
        // Signed in, the sign-in closes on home.
        assertTrue(StartProgram.route(), on(HomeDestination.HomeScreen::class))
    }

    @Test
    fun beforeTheAgreementIsAcceptedALinkShowsTheAgreement() {
        open("mobileapp://shipping.example/track?tracknum=1Z999AA10123456784", termsAccepted = false)
        assertTrue(StartProgram.route(), on(StartUpDestination.UserAgreementUI::class))
        assertTrue(Backend.calls.toString(), Backend.calls.none { "/tracking/details/" in it })
    }

    /**
     * The assistant's in-store receipts for a signed-in user (as its search result hands the route to the screen's
     * DeepLinkNavigator) opens the in-store activity once: back returns to the assistant.
     */
    @Test
    fun theAssistantsInStoreReceiptsOpensTheInStoreActivityOnce() {
        StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        runBlocking {
            PreferenceRepository.saveUserDataPreference(DataStoreManager(context), UserDataPreference(
                authToken = Backend.issueToken("alice"), loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice"))
        }
        val nav = NavControllerHolder.navControllerRef!!.get()!!
        nav.navigate(HomeDestination.SearchScreen)
        StartProgram.waitIdle()
        val assistant = ViewModelProvider(nav.currentBackStackEntry!!)[AssistantViewModel::class.java]
        DeepLinkNavigator(nav, context) {}.navigateToRoute("in_store_receipts_route", assistant) {}
        StartProgram.waitIdle()
        assertTrue(StartProgram.route(), on(UpsPassAndLocatorDestination.InStoreActivityUI::class))
        assertTrue(nav.previousBackStackEntry?.destination?.route, nav.previousBackStackEntry?.destination?.hasRoute(HomeDestination.SearchScreen::class) == true)
    }
}

package com.galberio.mobile.android

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.toRoute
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
import com.galberio.mobile.android.navigation.destination.ADLDestination
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.PreferencesDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The alternate delivery location's jobs from MainActivity, opened from the delivery preferences:
 * the member's saved location shows on the flow's home; the locations near the member's address
 * are listed, nearest first, and one opens with its details; one chosen from the list shows on the
 * home and, saved, is the member's delivery option and shows on reopening; a search from an address
 * with no location near it is reported as failed and goes back.
 */
@RunWith(RobolectricTestRunner::class)
class AdlJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Launches the app with alice signed in ([status]: as a member), her token and user data stored
     * as the sign-in leaves them.
     */
    private fun launchSignedIn(status: LoginStatus = LoginStatus.LoggedInMyChoice): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val token = Backend.issueToken("alice")
        val login = SignInHandlers.loginResponse(Backend.user("alice")!!, token)
        runBlocking {
            val store = DataStoreManager(context)
            store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = token, tokenType = "Bearer")))
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(
                authToken = token, loginStatus = status, userName = "alice",
                profileName = login["profileName"] as String, profileEmail = login["profileEmail"] as String,
                upsUserID = login["UPSUserID"] as String, uuid = login["uuid"] as String, enrollmentNumber = ENROLLMENT,
            ))
        }
        return activity
    }

    @After
    fun signOut() = runBlocking {
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    private fun membership() = Backend.data.withArray("memberships").first { it.path("enrollmentNumber").asText() == ENROLLMENT } as ObjectNode

    /**
     * Taps the delivery options' action ("Add", or "Edit" once a location is saved) in the user's
     * delivery preferences: for a member it opens the flow's home with the enrollment's address and
     * its saved location ids. Idles until [until] holds (the flow's screen with its answers shown).
     */
    private fun openDeliveryOptions(activity: Activity, until: () -> Boolean) {
        val reads = Backend.calls.count { it.startsWith("GET /getPreferences/") }
        NavControllerHolder.navControllerRef!!.get()!!.navigate(PreferencesDestination.UserPreferencesScreen)
        repeat(200) { if (Backend.calls.count { it.startsWith("GET /getPreferences/") } == reads) StartProgram.waitIdle() }
        StartProgram.waitIdle()
        val action = context.getString(R.string.delivery_options)
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        fun find() = all(StartProgram.composeRoot(activity.window.decorView)!!).firstOrNull {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(action) == true &&
                it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        repeat(200) { if (find() == null) { Thread.sleep(100); StartProgram.waitIdle() } }
        find()!!.config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.runSteps(activity, "wait")
        StartProgram.waitUntil(60, done = until)
    }

    private fun onRoute(route: kotlin.reflect.KClass<*>) =
        NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(route) == true

    private fun texts(activity: Activity) = StartProgram.texts(activity.window.decorView)

    private val noLocation get() = context.getString(R.string.no_location_available)

    /** Clicks the [index]th node (in the screen's order) that shows [text]. */
    private fun clickText(activity: Activity, text: String, index: Int = 0) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        var node: SemanticsNode? = all(StartProgram.composeRoot(activity.window.decorView)!!)
            .filter { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }[index]
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.runSteps(activity, "wait")
    }

    /**
     * Presses the home's button, which acts after a pause of a second (a delay on the real clock), and idles
     * until [until] holds: under load the delayed action, its call and its screen may land much later.
     */
    private fun pressHomeButton(activity: Activity, until: () -> Boolean) {
        clickText(activity, context.getString(R.string.preferenceAlternate_btn_save))
        Thread.sleep(1200)
        StartProgram.waitUntil(60, done = until)
    }

    /** Whether the list shows [text] on at least [count] of its cards. */
    private fun listShows(activity: Activity, text: String, count: Int = 1) =
        onRoute(ADLDestination.JalviRixLocationListScreen::class) && texts(activity).count { it == text } >= count

    @Test
    fun theSavedLocationShowsOnTheHome() {
        val activity = launchSignedIn()
        membership().putObject("packageDeliveryOptions").put("preferredAccessPointId", "AP100").put("deliveryPreference", "01")
        openDeliveryOptions(activity) { "Perimeter Pack & Ship" in texts(activity) }
        StartProgram.waitUntil(30) { onRoute(ADLDestination.JalviRixLocationHomeScreen::class) }
        assertTrue(onRoute(ADLDestination.JalviRixLocationHomeScreen::class))
        assertTrue(Backend.calls.toString(), "POST /getLocationDetails 200" in Backend.calls)
        val texts = texts(activity)
        assertTrue(texts.toString(), "Perimeter Pack & Ship" in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith("1155 Mount Vernon Hwy") })
    }

    @Test
    fun theLocationsNearTheAddressAreListedNearestFirst() {
        val activity = launchSignedIn()
        openDeliveryOptions(activity) { noLocation in texts(activity) }
        StartProgram.waitUntil(30) { noLocation in texts(activity) }
        assertTrue(texts(activity).toString(), noLocation in texts(activity))
        // With no location chosen, the home's button goes on to the locations near the address.
        val names = listOf("Perimeter Pack & Ship", "Sandy Springs Market", "Buckhead Locker")
        pressHomeButton(activity) { onRoute(ADLDestination.JalviRixLocationListScreen::class) && texts(activity).any { it in names } }
        StartProgram.waitUntil(30) { onRoute(ADLDestination.JalviRixLocationListScreen::class) }
        assertTrue(StartProgram.route(), onRoute(ADLDestination.JalviRixLocationListScreen::class))
        assertTrue(Backend.calls.toString(), "POST /getLocations 200" in Backend.calls)
        val texts = texts(activity)
        // The cards the list lays out are the nearest, in order; the far one (Seattle) is not among them.
        val shown = texts.filter { it in names + "Pike Street Pack & Ship" }
        assertTrue(texts.toString(), shown.isNotEmpty())
        assertEquals(texts.toString(), names.take(shown.size), shown)
    }

    @Test
    fun aListedLocationOpensWithItsDetails() {
        val activity = launchSignedIn()
        // From Buckhead the locker is the nearest location. (A location with opening hours other
        // than all day does not open: DateTimeUtil.toUpperDate's time patterns are hidden.)
        (membership().path("deliveryAddress") as ObjectNode).put("postalCode", "30305")
        openDeliveryOptions(activity) { noLocation in texts(activity) }
        pressHomeButton(activity) { listShows(activity, context.getString(R.string.on_delivery_hold_title)) }
        // The first card's details link opens that location's details screen.
        clickText(activity, context.getString(R.string.on_delivery_hold_title))
        StartProgram.waitUntil { context.getString(R.string.retail_location_button_text) in texts(activity) }
        assertTrue(onRoute(ADLDestination.ADLSelectedLocationDetailsScreen::class))
        // It opens with the locker's details, as the replacement gave them to the list.
        val entry = NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!
        val details = android.net.Uri.decode(entry.toRoute<ADLDestination.ADLSelectedLocationDetailsScreen>().locationDetails)
        assertTrue(details, "Buckhead Locker" in details && "3393 Peachtree Rd NE" in details)
        val texts = texts(activity)
        assertTrue(texts.toString(), context.getString(R.string.retail_location_top_bar_title) in texts)
        assertTrue(texts.toString(), context.getString(R.string.retail_location_button_text) in texts)
    }

    @Test
    fun aChosenLocationIsSavedAndShowsOnReopening() {
        val activity = launchSignedIn()
        openDeliveryOptions(activity) { noLocation in texts(activity) }
        pressHomeButton(activity) { listShows(activity, context.getString(R.string.deliver_to_alt_location), 2) }
        // The second card's "deliver to" choice takes it back to the home.
        clickText(activity, context.getString(R.string.deliver_to_alt_location), 1)
        StartProgram.waitUntil { onRoute(ADLDestination.JalviRixLocationHomeScreen::class) && "Sandy Springs Market" in texts(activity) }
        assertTrue(onRoute(ADLDestination.JalviRixLocationHomeScreen::class))
        StartProgram.waitUntil(30) { "Sandy Springs Market" in texts(activity) }
        assertTrue(texts(activity).toString(), "Sandy Springs Market" in texts(activity))
        val saved = context.getString(R.string.add_to_alternate_address)
        pressHomeButton(activity) { onRoute(PreferencesDestination.UserPreferencesScreen::class) && saved in texts(activity) }
        assertTrue(Backend.calls.toString(), "POST /updateDeliveryOptions 200" in Backend.calls)
        // The save's answer takes the member back to the preferences, which show the location as her delivery option.
        StartProgram.waitUntil(30) { onRoute(PreferencesDestination.UserPreferencesScreen::class) }
        assertTrue(onRoute(PreferencesDestination.UserPreferencesScreen::class))
        StartProgram.waitUntil(30) { saved in texts(activity) }
        assertTrue(texts(activity).toString(), saved in texts(activity))
        assertEquals("AP200", membership().path("packageDeliveryOptions").path("preferredAccessPointId").asText())
        openDeliveryOptions(activity) { "Sandy Springs Market" in texts(activity) }
        StartProgram.waitUntil(30) { "Sandy Springs Market" in texts(activity) }
        assertTrue(texts(activity).toString(), "Sandy Springs Market" in texts(activity))
    }

    /** The home's button tapped twice within its second's pause saves the chosen location once. */
    @Test
    fun aSaveTappedTwiceSendsTheChoiceOnce() {
        val activity = launchSignedIn()
        openDeliveryOptions(activity) { noLocation in texts(activity) }
        pressHomeButton(activity) { listShows(activity, context.getString(R.string.deliver_to_alt_location), 2) }
        clickText(activity, context.getString(R.string.deliver_to_alt_location), 1)
        StartProgram.waitUntil { onRoute(ADLDestination.JalviRixLocationHomeScreen::class) && "Sandy Springs Market" in texts(activity) }
        var save: SemanticsNode? = StartProgram.nodes().first {
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == context.getString(R.string.preferenceAlternate_btn_save) } == true
        }
        while (save != null && save.config.getOrNull(SemanticsActions.OnClick) == null) save = save.parent
        repeat(2) { save!!.config[SemanticsActions.OnClick].action!!.invoke() }
        Thread.sleep(1200)
        StartProgram.waitUntil(60) { onRoute(PreferencesDestination.UserPreferencesScreen::class) }
        StartProgram.waitIdle()
        assertEquals(Backend.calls.toString(), 1, Backend.calls.count { it.startsWith("POST /updateDeliveryOptions") })
    }

    @Test
    fun aSearchWithNoLocationNearTheAddressIsReportedAndGoesBack() {
        val activity = launchSignedIn()
        (membership().path("deliveryAddress") as ObjectNode).put("postalCode", "59001").put("city", "Absarokee").put("state", "MT")
        openDeliveryOptions(activity) { noLocation in texts(activity) }
        val failed = context.getString(R.string.err_ui_water_click)
        pressHomeButton(activity) { failed in texts(activity) && onRoute(ADLDestination.JalviRixLocationHomeScreen::class) }
        assertTrue(Backend.calls.toString(), "POST /getLocations 200" in Backend.calls)
        assertTrue(Backend.calls.toString(), "POST /getLocationDetails 200" in Backend.calls)
        // The list reports the empty search in the app's failure snackbar and goes back to the home.
        val texts = texts(activity)
        assertTrue(texts.toString(), failed in texts)
        StartProgram.waitUntil(30) { onRoute(ADLDestination.JalviRixLocationHomeScreen::class) }
        assertTrue(onRoute(ADLDestination.JalviRixLocationHomeScreen::class))
        assertTrue(texts.toString(), noLocation in texts)
    }

    /** A user without a membership is sent on to the profile's creation instead. */
    @Test
    fun withoutAMembershipTheDeliveryOptionsGoOnToTheProfilesCreation() {
        val activity = launchSignedIn(LoginStatus.LoggedInNoMyChoice)
        openDeliveryOptions(activity) { StartProgram.route().orEmpty().startsWith(LoginAndSignUpDestination.CreateProfileScreen::class.qualifiedName!!) }
        StartProgram.waitUntil(30) { StartProgram.route().orEmpty().startsWith(LoginAndSignUpDestination.CreateProfileScreen::class.qualifiedName!!) }
        assertTrue(StartProgram.route(), StartProgram.route().orEmpty().startsWith(LoginAndSignUpDestination.CreateProfileScreen::class.qualifiedName!!))
    }

    private companion object {
        const val ENROLLMENT = "MC40455501"
    }
}

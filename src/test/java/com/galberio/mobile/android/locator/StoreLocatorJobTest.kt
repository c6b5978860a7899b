package com.galberio.mobile.android.locator

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.galberio.mobile.android.MainActivity
import com.galberio.mobile.android.R
import bridge.NavControllerHolder
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import app.login.session.SessionManager
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.oauth.domain.models.TokenData
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.graphics.Bitmap
import android.graphics.Canvas
import app.nav.tabs.NavTab
import androidx.lifecycle.ViewModelProvider
import app.melronix.viewmodel.StoreLocatorViewModel
import filters.LocatorFilters
import tracking.AnalyticsTracker
import app.support.Analytics
import com.galberio.mobile.android.resetWorkManager
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.robolectric.annotation.GraphicsMode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The store locator, opened from home's launch pad ("Find a location"): a place searched lists the
 * replacement's stores near it, nearest first, and one opens with its address, phone and hours; a
 * place with none shows the empty state. The pass's in-store activity (signed in) lists the user's
 * store visits and one opens its receipt.
 * The device's geocoder is the start program's stand-in, which places the data's places.
 * Drawn natively, so that the pass's QR code can be read off the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoreLocatorJobTest {

    /**
     * alice, signed in, returns to the app: her home's launch pad, "View all" quick actions, "Find a
     * location", which opens the store locator; there she searches [place].
     */
    private fun open(place: String): Activity {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val activity = openHomeSignedIn()
        tapTab(activity, NavTab.HomeTab)
        StartProgram.runSteps(activity, "wait")
        clickInAnyWindow(context.getString(R.string.view_all))
        clickInAnyWindow(context.getString(R.string.quick_action_find_a_location))
        assertTrue(StartProgram.route().orEmpty(), StartProgram.waitUntil(30) { StartProgram.waitIdle(); StartProgram.route().orEmpty().contains("StoreLocator") })
        StartProgram.runSteps(activity, "wait;type:${context.getString(R.string.search_placeholder)}=$place;click:${context.getString(R.string.search)};wait")
        return activity
    }

    /** Starts the app as alice returns to it, signed in, and waits for her home page. */
    private fun openHomeSignedIn(): Activity {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val store = DataStoreManager(context)
        runBlocking {
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice"))
            store.putString("check_user_terms", "CHECKED")
            store.putString("check_consent", "CONSENT_CHECKED")
        }
        resetWorkManager()
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!, keepStoredState = true) {
            runBlocking {
                store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(
                    TokenData(Backend.issueToken("alice"), "Bearer", 3600, "", System.currentTimeMillis() / 1000)))
            }
        }
        StartProgram.waitUntil(30) { StartProgram.waitIdle(); Backend.calls.any { it.contains("/homepage/addresstoken") } }
        return activity
    }

    /** Clicks what shows [text] (a launch pad label breaks its line) in the topmost of the app's windows that shows it. */
    private fun clickInAnyWindow(text: String) {
        StartProgram.click(text)
        StartProgram.waitIdle()
    }

    private fun texts(activity: Activity) = StartProgram.texts(activity.window.decorView).joinToString("\n")

    /**
     * Launches the app with alice signed in (her token and user data stored as the sign-in leaves them),
     * then opens the pass's in-store activity as the assistant's in-store receipts route does; [beforeOpening]
     * runs just before it opens. The start-up's work, which the welcome enqueues, runs on WorkManager's threads
     * and ends by setting the analytics switch from the feature flags and the stored consent: it is waited for
     * first, so that the sign-in stored here and what [beforeOpening] sets come after it at any load.
     */
    private fun openInStoreActivitySignedIn(beforeOpening: () -> Unit = {}): Activity {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        resetWorkManager()
        val activity = StartProgram.launchActivity(Intent(context, MainActivity::class.java))
        assertTrue("start-up work", StartProgram.waitUntil(30) {
            StartProgram.waitIdle()
            WorkManager.getInstance(context).getWorkInfosForUniqueWork("accessLicense").get(5, TimeUnit.SECONDS)
                .let { it.isNotEmpty() && it.all { info -> info.state.isFinished } }
        })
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
        beforeOpening()
        val navController = NavControllerHolder.navControllerRef!!.get()!!
        navController.currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "FROM_UPS_STORE_PASS")
        navController.navigate(UpsPassAndLocatorDestination.InStoreActivityUI)
        repeat(200) { if (Backend.calls.none { it.startsWith("GET /api/molws/v2/store/transactions") }) StartProgram.waitIdle() }
        StartProgram.waitIdle()
        return activity
    }

    /** Signs alice out again: the data store and the copy SessionManager keeps of it outlive the test. */
    @After
    fun signOut() = runBlocking {
        DataStoreManager(ApplicationProvider.getApplicationContext<android.content.Context>()).clear()
        SessionManager.getInstance().clear()
    }

    @Test
    fun aPlaceSearchedListsTheStoresNearItNearestFirst() {
        val texts = texts(open("Sandy Springs, GA"))
        val names = listOf("Perimeter Pack & Ship", "Sandy Springs Market", "Buckhead Locker")
        assertTrue(texts, names.all { it in texts })
        assertTrue(texts, names.map { texts.indexOf(it) }.zipWithNext().all { (a, b) -> a < b })
        assertFalse(texts, "Pike Street Pack & Ship" in texts)
    }

    @Test
    fun aStoreListedOpensWithItsDetails() {
        val activity = open("Sandy Springs, GA")
        StartProgram.runSteps(activity, "click:Perimeter Pack & Ship;wait")
        val texts = texts(activity)
        assertTrue(StartProgram.route() + "\n" + texts, StartProgram.route().orEmpty().contains("StoreDetailUI"))
        assertTrue(texts, listOf("1155 Mount Vernon Hwy", "7705550110", "Mon: 0900 - 1900", "Sun: Closed").all { it in texts })
        assertFalse(texts, "Sandy Springs Market" in texts)
    }

    @Test
    fun aPlaceWithNoStoreNearbyShowsTheEmptyState() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val texts = texts(open("Billings, MT"))
        assertTrue(texts, context.getString(R.string.no_locations_found) in texts)
    }

    @Test
    fun aPlaceTheGeocoderDoesNotKnowIsSaidSo() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val texts = texts(open("Nowhere, ZZ"))
        assertTrue(texts, context.getString(R.string.locator_invalid_serach_key) in texts)
        assertFalse(texts, context.getString(R.string.no_locations_found) in texts)
    }

    @Test
    fun theInStoreActivityListsAStoreVisitWhoseReceiptOpens() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val activity = openInStoreActivitySignedIn()
        val list = texts(activity)
        // The visit's total is its shipments' charges plus tax less discount (14.35 + 1.26 - 2.00), at
        // the store's offset; a visit with neither a shipment nor a drop-off is not listed.
        assertTrue(list, VISIT in list)
        assertFalse(list, "$3.99" in list)
        StartProgram.runSteps(activity, "click:$VISIT;wait")
        val receipt = texts(activity)
        assertTrue(StartProgram.route() + "\n" + receipt, StartProgram.route().orEmpty().contains("InStoreActivityReceiptUI"))
        assertTrue(receipt, context.getString(R.string.in_store_receipt_number, "R-AP100-20261210-0417") in receipt)
        assertTrue(receipt, listOf("$13.61", "Bob Lee  1Z999AA10123456817  $14.35", "Outdoor Returns  1Z999AA10123456828").all { it in receipt })
    }

    /**
     * With analytics on, opening the in-store activity reports its list screen (the pass's code 3). Analytics is
     * turned on after the start-up, which sets it from the stored consent (none at this launch).
     */
    @Test
    fun theInStoreActivityReportsItsListScreen() {
        val analyticsWasOn = Analytics.enabled
        try {
            openInStoreActivitySignedIn { Analytics.enabled = true }
            val names = AnalyticsTracker.getInstance()?.events.orEmpty().map { it.name }
            assertTrue(names.toString(), "UPS Store  - In-Store Activity List - Screen" in names)
        } finally {
            Analytics.enabled = analyticsWasOn
        }
    }

    /**
     * alice, signed in and returning to the app, opens home's store tab: the store page asks for her
     * pass's nonce and draws the QR code made from it, which a reader reads off the screen.
     */
    @Test
    fun theStoreTabShowsThePassQrCodeMadeFromTheNonce() {
        val activity = openHomeSignedIn()
        tapTab(activity, NavTab.StoreTab)
        StartProgram.runSteps(activity, "wait")
        StartProgram.waitUntil(30) { StartProgram.waitIdle(); Backend.calls.any { it.startsWith("POST /api/molws/v2/qrcode/nonce") } }
        StartProgram.waitIdle()
        val nonce = Backend.data.path("storePass").path("nonces").single { it.path("userId").asText() == "alice" }.path("nonce").asText()

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))),
            mapOf(DecodeHintType.TRY_HARDER to true))
        assertEquals("<|1.0.0||||ACME|SVC|||||<<|$nonce|>>||>", read.text)
    }

    /**
     * alice, signed in with location allowed on a device that knows no position yet, opens home's store
     * tab: no search can start, so the nearby store's place offers the store locator instead of loading.
     */
    @Test
    fun theStoreTabWithNoPositionOffersTheLocator() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(context).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
        val activity = openHomeSignedIn()
        tapTab(activity, NavTab.StoreTab)
        StartProgram.runSteps(activity, "wait")
        val texts = texts(activity)
        assertTrue(texts, context.getString(R.string.no_locations_found) in texts)
    }

    /**
     * A guest, from the start (the agreement, the consent, the welcome), opens home's store tab and its
     * location filter: the type chosen there is the store locator's only filter, and the sheet closes.
     */
    @Test
    fun theStoreTabsFilterKeepsTheLocationTypeChosen() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        StartProgram.startAsGuest(activity)
        tapTab(activity, NavTab.StoreTab)
        StartProgram.runSteps(activity, "wait;click:${context.getString(R.string.store_locator_nearby)};wait")
        clickInAnyWindow(LocatorFilters.FilterCategory.LocationType.LOCKERS.name)
        val entry = NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!
        val options = ViewModelProvider(entry)[StoreLocatorViewModel::class.java].filterOptionsStateFlow.value
        assertEquals(listOf("LOCKERS"), options.filter { it.isSelected }.map { it.types })
        assertFalse(StartProgram.windows().any { w -> StartProgram.texts(w).contains("LOCKERS") })
    }

    /**
     * Taps [tab] in home's bottom bar. Several tabs carry the same label here (their strings are
     * placeholders), so the tab is told by its place in the bar, the last labels on the screen.
     */
    private fun tapTab(activity: Activity, tab: NavTab) {
        val context = activity.applicationContext
        val bar = listOf(NavTab.HomeTab, NavTab.TrackTab, NavTab.ShipTab, NavTab.StoreTab, NavTab.MoreTab)
        val labels = bar.map { context.getString(it.labelRes) }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        fun items() = all(StartProgram.composeRoot(activity.window.decorView)!!)
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text in labels } == true }
            .takeLast(bar.size)
        // The bar shows the store tab once the home has read its configuration.
        StartProgram.waitUntil(30) { items().map { it.config[SemanticsProperties.Text].first().text } == labels }
        var node: SemanticsNode? = items()[bar.indexOf(tab)]
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private companion object {
        const val VISIT = "Dec 10, 2026 12:42 PM  $13.61"
    }
}

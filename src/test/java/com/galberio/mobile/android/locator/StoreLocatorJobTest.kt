package com.galberio.mobile.android.locator

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import androidx.test.core.app.ApplicationProvider
import com.galberio.mobile.android.MainActivity
import com.galberio.mobile.android.R
import androidx.compose.ui.node.RootForTest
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
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The store locator, opened through the app's NavController (the more menu that opens it is not in the
 * build yet): a place searched lists the replacement's stores near it, nearest first, and one opens
 * with its address, phone and hours; a place with none shows the empty state. The pass's in-store
 * activity (signed in) lists the user's store visits and one opens its receipt.
 * The device's geocoder is the platform's, answered here by [PlaceGeocoder].
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StoreLocatorJobTest.PlaceGeocoder::class], qualifiers = "w400dp-h1000dp")
class StoreLocatorJobTest {

    /** The device's geocoder: the places this test types, at their coordinates. */
    @Implements(Geocoder::class)
    class PlaceGeocoder {
        @Implementation
        fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
            PLACES[locationName]?.let { (lat, lng) ->
                listOf(Address(Locale.US).apply { latitude = lat; longitude = lng; countryCode = "US" })
            }.orEmpty()
    }

    private fun open(place: String): Activity {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val activity = StartProgram.launchActivity(Intent(context, MainActivity::class.java))
        NavControllerHolder.navControllerRef!!.get()!!.navigate(UpsPassAndLocatorDestination.StoreLocator("FROM_UNIVERSAL_LOCATOR"))
        StartProgram.runSteps(activity, "wait;type:${context.getString(R.string.search_placeholder)}=$place;click:${context.getString(R.string.search)};wait")
        return activity
    }

    private fun texts(activity: Activity) = StartProgram.texts(activity.window.decorView).joinToString("\n")

    /**
     * Lays the screen out as the next frame would: a list whose items changed without changing its own
     * size is only remeasured when the view draws, which Robolectric does not do.
     */
    private fun layOut(view: android.view.View) {
        if (view is RootForTest) view.measureAndLayoutForTest()
        if (view is android.view.ViewGroup) (0 until view.childCount).forEach { layOut(view.getChildAt(it)) }
    }

    /**
     * Launches the app with alice signed in (her token and user data stored as the sign-in leaves them),
     * then opens the pass's in-store activity as the assistant's in-store receipts route does.
     */
    private fun openInStoreActivitySignedIn(): Activity {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val activity = StartProgram.launchActivity(Intent(context, MainActivity::class.java))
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
        val navController = NavControllerHolder.navControllerRef!!.get()!!
        navController.currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "FROM_UPS_STORE_PASS")
        navController.navigate(UpsPassAndLocatorDestination.InStoreActivityUI)
        repeat(20) { if (Backend.calls.none { it.startsWith("GET /api/molws/v2/store/transactions") }) StartProgram.waitIdle() }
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
    fun theInStoreActivityListsAStoreVisitWhoseReceiptOpens() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val activity = openInStoreActivitySignedIn()
        layOut(activity.window.decorView)
        val list = texts(activity)
        // The visit's total is its shipments' charges plus tax less discount (14.35 + 1.26 - 2.00), at
        // the store's offset; a visit with neither a shipment nor a drop-off is not listed.
        assertTrue(list, VISIT in list)
        assertFalse(list, "$3.99" in list)
        StartProgram.runSteps(activity, "click:$VISIT;wait")
        layOut(activity.window.decorView)
        val receipt = texts(activity)
        assertTrue(StartProgram.route() + "\n" + receipt, StartProgram.route().orEmpty().contains("InStoreActivityReceiptUI"))
        assertTrue(receipt, context.getString(R.string.in_store_receipt_number, "R-AP100-20261210-0417") in receipt)
        assertTrue(receipt, listOf("$13.61", "Bob Lee  1Z999AA10123456817  $14.35", "Outdoor Returns  1Z999AA10123456828").all { it in receipt })
    }

    private companion object {
        const val VISIT = "Dec 10, 2026 12:42 PM  $13.61"
        val PLACES = mapOf("Sandy Springs, GA" to (33.9306 to -84.3513), "Billings, MT" to (45.5250 to -109.5240))
    }
}

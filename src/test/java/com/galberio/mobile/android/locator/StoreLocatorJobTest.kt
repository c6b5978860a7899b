package com.galberio.mobile.android.locator

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import androidx.test.core.app.ApplicationProvider
import com.galberio.mobile.android.MainActivity
import com.galberio.mobile.android.R
import bridge.NavControllerHolder
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import java.util.Locale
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
 * with its address, phone and hours; a place with none shows the empty state.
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

    private companion object {
        val PLACES = mapOf("Sandy Springs, GA" to (33.9306 to -84.3513), "Billings, MT" to (45.5250 to -109.5240))
    }
}

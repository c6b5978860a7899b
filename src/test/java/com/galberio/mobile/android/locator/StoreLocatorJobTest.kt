package com.galberio.mobile.android.locator

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import androidx.test.core.app.ApplicationProvider
import com.galberio.mobile.android.MainActivity
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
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
 * The store locator, opened from the more menu's "find a location" entry: a place searched lists
 * the replacement's stores near it, nearest first; a place with none shows the empty state.
 * The device's geocoder is the platform's, answered here by [PlaceGeocoder].
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StoreLocatorJobTest.PlaceGeocoder::class])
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

    private fun open(place: String): String {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val activity = StartProgram.launchActivity(Intent(context, MainActivity::class.java))
        StartProgram.runSteps(activity, "click:${context.getString(R.string.app_hub_section_find_location_card_title)};wait;" +
            "type:${context.getString(R.string.search_placeholder)}=$place;click:${context.getString(R.string.search)};wait")
        return StartProgram.texts(activity.window.decorView).joinToString("\n")
    }

    @Test
    fun aPlaceSearchedListsTheStoresNearItNearestFirst() {
        val texts = open("Sandy Springs, GA")
        val names = listOf("Perimeter Pack & Ship", "Sandy Springs Market", "Buckhead Locker")
        assertTrue(texts, names.all { it in texts })
        assertTrue(texts, names.map { texts.indexOf(it) }.zipWithNext().all { (a, b) -> a < b })
        assertFalse(texts, "Pike Street Pack & Ship" in texts)
    }

    @Test
    fun aPlaceWithNoStoreNearbyShowsTheEmptyState() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val texts = open("Billings, MT")
        assertTrue(texts, context.getString(R.string.no_locations_found) in texts)
    }

    private companion object {
        val PLACES = mapOf("Sandy Springs, GA" to (33.9306 to -84.3513), "Billings, MT" to (45.5250 to -109.5240))
    }
}

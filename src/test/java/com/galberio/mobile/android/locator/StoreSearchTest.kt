package com.galberio.mobile.android.locator

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.melronix.viewmodel.FilterType
import app.screen.compose.DataState
import app.storelocator2.StoreLocatorRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import usecase.StoreLocatorUseCase
import backend.Backend
import com.galberio.mobile.android.UpsApp
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The store locator's search (StoreLocatorUseCase over StoreLocatorFetch) against the replacement. */
@RunWith(RobolectricTestRunner::class)
class StoreSearchTest {
    private fun search(latitude: String, longitude: String, codes: String, source: String, type: FilterType) = runBlocking {
        Backend.start()
        val component = ApplicationProvider.getApplicationContext<UpsApp>().generatedComponent() as AppComponent
        val repository = StoreLocatorRepository(component.apiManager.get(), component.appDatabase.get(), DataStoreManager(ApplicationProvider.getApplicationContext()))
        StoreLocatorUseCase(repository).searchStores(latitude, longitude, "", codes, source, type).toList()
    }

    @Test
    fun theUniversalLocatorListsTheChosenTypesNearestFirstAndTheStoreLocatorTheStoresOnly() {
        val all = search("33.9306", "-84.3513", "002,003,004", "FROM_UNIVERSAL_LOCATOR", FilterType.LOCATION_TYPE_FILTER)
        assertEquals(listOf(DataState.LOADING, DataState.SUCCESS), all.map { it.data?.dataState })
        val found = all.last().data!!.dropLocation!!
        assertEquals(listOf("Perimeter Pack & Ship", "Sandy Springs Market", "Buckhead Locker"), found.map { it.addressKeyFormat?.consigneeName })
        assertEquals("0.6", found[0].addressKeyFormat?.distance)
        assertEquals("Mon: 0900-1900;Tue: 0900-1900;Sun: Closed", found[0].operatingHourModel?.standardHoursOfOperation)
        val stores = search("33.9306", "-84.3513", "", "FROM_UPS_STORE_LOCATOR", FilterType.SERVICES_TYPE_FILTER)
        assertEquals(listOf("Perimeter Pack & Ship"), stores.last().data!!.dropLocation!!.map { it.addressKeyFormat?.consigneeName })
    }

    @Test
    fun aPlaceWithNoStoreNearbyEndsInTheErrorState() {
        val none = search("45.5250", "-109.5240", "002,003,004", "FROM_UNIVERSAL_LOCATOR", FilterType.LOCATION_TYPE_FILTER)
        assertEquals(listOf(DataState.LOADING, DataState.ERROR), none.map { it.data?.dataState })
        assertEquals(1, Backend.calls.count { it.startsWith("POST") && it.contains("dropoff 200") })
    }
}

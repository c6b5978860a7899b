/*
 * Receives page indices from a flow and writes each one into the shared MutableIntState for
 * composables to read. It logs MapView for page 0 and ListView for page 1. Any other index only
 * updates the state.
 */
package app.storelocator.ui

import androidx.compose.runtime.MutableIntState
import storelocator.StoreLocatorEvents
import app.storelocator.analytics.StoreLocatorTracking
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that stores the current page and tracks page views.
 */
class PagerPageCollector(
    private val pageIndexState: MutableIntState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        pageIndexState.intValue = value

        when (value) {
            0 -> StoreLocatorTracking.trackEventOrDefault(
                StoreLocatorEvents.MapView
            )
            1 -> StoreLocatorTracking.trackEventOrDefault(
                StoreLocatorEvents.ListView
            )
            else -> Unit
        }
    }
}

/*
 * Passes the page number, type and count flag unchanged to onLocationFilterSelected, as an (Int,
 * String, Boolean) -> Unit callback.
 */
package app.locator

import storelocator.StoreLocatorEvents

class FilterTypeChangeHandler(
    private val callbacks: StoreLocatorEvents
) : (Int, String, Boolean) -> Unit {
    override operator fun invoke(currentPageNo: Int, type: String, count: Boolean) {
        callbacks.onLocationFilterSelected(currentPageNo, type, count)
     }
}

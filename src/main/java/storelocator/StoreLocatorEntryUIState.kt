/*
 * Pairs the UI kind to show, NONE by default, with an optional store.
 */
package storelocator

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel

data class StoreLocatorEntryUIState(
    val uiType: StoreLocatorUiType = StoreLocatorUiType.NONE,
    val myStoreLocatorData: DropLocationModel? = null
)

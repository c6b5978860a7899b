/*
 * Mutable state for a chosen store location and its loading flag.
 */
package storelocator

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel

data class MyStoreLocationState (
    var dropLocationModel: DropLocationModel? = null,
    var isLoading: Boolean = false
)

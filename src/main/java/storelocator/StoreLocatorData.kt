/*
 * A store list with loading, success and error flags; only isSuccess can be reassigned.
 */
package storelocator

import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel

data class StoreLocatorData(
    val storeLocatorList: MutableList<DropLocationModel?>? = arrayListOf(),
    val isLoading: Boolean = false,
    var isSuccess: Boolean = false,
    val isError: Boolean = false
)

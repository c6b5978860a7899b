/*
 * Builds the same list as DropLocationListContent, except that each LocationCard receives the
 * constant 1 as its fourth argument; all other constructor values are forwarded unchanged.
 */
package app.storelocator.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.melronix.viewmodel.StoreLocatorViewModel
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import storelocator.StoreLocatorEvents
import androidx.navigation.NavController as m
class DropLocationListContentAlt(
    val items          :List<DropLocationModel>,
    val navigator      :m,
    val searchQuery    :String,
    val listener       :StoreLocatorEvents,
    val itemContent    :Function3<String, androidx.compose.material3.SnackbarDuration, String, Unit>,
    val context        :Context,
    val handler        :StoreLocatorViewModel
) : Function1<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        // With no key, items are identified by position, so a reordered list rebinds cards by
        // index rather than by location.
        p1.items(
            count = items.size,
            key = null,
            contentType = { null }
        ) { index ->
            val item = items[index]
            LocationCard(item, index, navigator, 1, searchQuery, listener, itemContent, context, handler)
        }
    }
}

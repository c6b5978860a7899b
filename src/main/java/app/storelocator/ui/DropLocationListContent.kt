/*
 * Fills a lazy list with one LocationCard per drop location, forwarding every constructor value
 * unchanged and passing the constant 2 as the card's fourth argument.
 */
package app.storelocator.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.melronix.viewmodel.StoreLocatorViewModel
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import storelocator.StoreLocatorEvents
import androidx.navigation.NavController as m
class DropLocationListContent(
    val items          :List<DropLocationModel>,
    val navigator      :m,
    val searchQuery    :String,
    val listener       :StoreLocatorEvents,
    val itemContent    :Function3<String, androidx.compose.material3.SnackbarDuration, String, Unit>,
    val context        :Context,
    val handler        :StoreLocatorViewModel
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        // A null key makes items keyed by position, and every content type is null, so all cards
        // share one type.
        p1.items(
            count = items.size,
            key = null,
            contentType = { null }
        ) { index ->
            val item = items[index]
            LocationCard(item, index, navigator, 2, searchQuery, listener, itemContent, context, handler)
        }
    }
}

package app.address8

import androidx.navigation.NavHostController as c0_2
import addressbook.AddressBookViewModel
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope as E_2
import kotlinx.coroutines.CoroutineScope as I_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** LazyColumn content: one item per entry of [items]. */
internal class AddressListContent2(
    private val items: List<Any>,
    private val extras: Map<String, Any?>,
    private val coroutineScope: I_2,
    private val viewModel: AddressBookViewModel,
    private val navController: c0_2,
    private val context: Context,
    private val countryCode: String
) : (E_2) -> Unit {
    /**
     * Registers one lazy item per entry in items, with the content type looked up by index.
     */
    override fun invoke(lazyColumn: E_2) {
        val size: Int = items.size
        val contentType = IndexedListAccessor(items)
        val itemContent = ContactItemContent(items, extras, coroutineScope, viewModel, navController, context, countryCode)
        // The numeric key is a fixed group key for the item lambda; changing it can cause
        // composition state to be lost.
        lazyColumn.items(size, null, contentType, composableLambdaInstance(2039820996, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
    }
}

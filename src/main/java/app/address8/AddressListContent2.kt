/*
 * Builds the lazy list body, one row per element of items. The list and all the screen state each
 * row needs are handed to ContactItemContent, which draws the row at a given index.
 * IndexedListAccessor over the same list supplies the content type.
 */
package app.address8

import androidx.navigation.NavHostController
import addressbook.AddressBookViewModel
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** LazyColumn content: one item per entry of [items]. */
internal class AddressListContent2(
    private val items: List<Any>,
    private val extras: Map<String, Any?>,
    private val coroutineScope: CoroutineScope,
    private val viewModel: AddressBookViewModel,
    private val navController: NavHostController,
    private val context: Context,
    private val countryCode: String
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val size: Int = items.size
        val contentType = IndexedListAccessor(items)
        val itemContent = ContactItemContent(items, extras, coroutineScope, viewModel, navController, context, countryCode)
        // Passing null as the key makes Compose key each row by its position. Inserting or
        // removing entries therefore shifts which state goes with which row.
        lazyColumn.items(size, null, contentType, composableLambdaInstance(2039820996, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
    }
}

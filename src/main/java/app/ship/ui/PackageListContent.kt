/*
 * Supplies the body of a lazy column by emitting one lazy item per list element.
 * ListIndexDiscarder maps each index to a content type, and FilteredPackagingItemContent draws
 * each row using the same list, preference and navigation controller.
 */
package app.ship.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import androidx.navigation.NavHostController
/**
 * Lazy column content: one item per entry of [items].
 */
class PackageListContent(
    private val items: List<*>,
    private val preference: UserDataPreference,
    private val navController: NavHostController
) : (LazyListScope) -> Unit {
    override fun invoke(`$this$LazyColumn`: LazyListScope) {
        val size = items.size
        val contentType: (Int) -> Any? = ListIndexDiscarder(items)
        val itemContent = FilteredPackagingItemContent(items, preference, navController)
        // A null key makes the lazy list key items by their position. An empty list gives a size
        // of 0, so no items are emitted.
        `$this$LazyColumn`.items(
            size,
            null,
            contentType,
            composableLambdaInstance(2039820996, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}

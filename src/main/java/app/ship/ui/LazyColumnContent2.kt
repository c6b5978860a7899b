/*
 * Fills a lazy list's content with exactly one item. Each invoke wraps a new LazyColumnItems,
 * holding all nine constructor values, in a composable lambda instance.
 */
package app.ship.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController as m
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import app.addressbook.viewmodel.ShipPackageViewModel
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import kotlinx.coroutines.CoroutineScope

class LazyColumnContent2(
    private val state: ShipPackageViewModel,
    private val stateHolder: MutableState,
    private val onBack: Function0<Unit>,
    private val navController: m,
    private val viewModel: EntryFieldViewModel,
    private val lazyListState: LazyListState,
    private val title: String,
    private val subtitle: String,
    private val scope: CoroutineScope,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        lazyListScope: LazyListScope,
    ) {
        val items = LazyColumnItems(
            state,
            stateHolder,
            onBack,
            navController,
            viewModel,
            lazyListState,
            title,
            subtitle,
            scope,
        )
        // The lambda instance is keyed by -1816627888 with tracking enabled, and is cast to the
        // LazyItemScope content type that item expects.
        lazyListScope.item(content = composableLambdaInstance(-1816627888, true, items) as @Composable LazyItemScope.() -> Unit)
    }
}

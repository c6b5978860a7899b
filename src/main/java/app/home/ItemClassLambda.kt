/*
 * Selects the tab at the current index by passing that tab's runtime Kotlin class to the view
 * model.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.IntState
import app.home.tabs.HomeTab
import app.account3.HomeViewModel

private class ItemClassLambda(
    private val viewModel: HomeViewModel,
    private val tabs: List<HomeTab>,
    private val index: IntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val i = index.intValue
        // An index outside the list throws IndexOutOfBoundsException; the range is not checked.
        val tab = tabs[i]
        val kc = tab.javaClass.kotlin
        viewModel.selectTab(kc)
    }
}

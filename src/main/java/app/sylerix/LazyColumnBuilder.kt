/*
 * Fills a LazyColumn from a list: one row for each element, followed by one footer item. The
 * router, preferences, scope and login view model are passed on to the row and footer content
 * lambdas that render them.
 */
package app.sylerix

import androidx.compose.foundation.lazy.LazyListScope
import app.userlogin.flow.LoginViewModel
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
class LazyColumnBuilder(
    val router: NavController,
    val preferences: PreferencesDataModel,
    val scope: CoroutineScope,
    val items: List<*>,
    val loginViewModel: LoginViewModel,
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        val items = this.items
        val size = items.size
        // Gives each row its content type, taken from the element at that index.
        val itemType = LazyItemIndexLambda(items)
        val itemContent = LazyItemsLambda(items, router, preferences, items, scope, loginViewModel)
        // Rows use a null key, so each row is identified by its position. The content is wrapped
        // as a restartable composable lambda.
        listScope.items(size, null, itemType, composableLambdaInstance(2039820996, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
        val footerContent = LazyItemContent(router, preferences, scope, items, loginViewModel)
        // The footer is emitted once, after the last row, and still appears when the list is
        // empty.
        listScope.item(content = composableLambdaInstance(341389874, true, footerContent) as @Composable LazyItemScope.() -> Unit)
    }
}

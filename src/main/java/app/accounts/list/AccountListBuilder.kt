/*
 * Fills a lazy list with a section header showing the title, one item per account, then a trailing
 * AccountListItem, in that order. The builder is itself a function of LazyListScope, so it is
 * passed where list content is expected.
 */
package app.accounts.list

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel
import valroren.ValroRenUserState
import androidx.navigation.NavHostController
class AccountListBuilder(private val accounts: List<ValroRenModel>, private val state: ValroRenUserState, private val callbacks: NavHostController, private val itemContent: (String, String, String) -> Unit, private val context: Context, private val title: String) : (LazyListScope) -> Unit {
    override fun invoke(lazy: LazyListScope) {
        lazy.item { SectionItem(title) }
        val accountList = accounts
        val count = accountList.size
        val lookup = ValroRenItemLookup(accountList)
        // The key is null, so items are identified by position. The lookup is passed in the
        // content-type slot.
        lazy.items(count, null, lookup) { index ->
            ValroRenListItemContent(accountList, state, callbacks, itemContent, context, index)
        }
        lazy.item { AccountListItem(state, callbacks, itemContent, context) }
    }
}

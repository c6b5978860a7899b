/*
 * Supplies the content lambda for a lazy address list. It emits one AddressListItemContent per
 * AddressList in `listState` and hands each row the same navigation, event holders and list state.
 */
package app.addressbook2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.addressbook.ui.AddressBookFormState
import app.addressbook.ui.ProfileUiState
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList

class ListContentBuilder(
    val listState: State<List<AddressList>>,
    val navController: NavController,
    val menuEvent: ProfileUiState,
    val addressBookEvent: AddressBookFormState
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // The list is read at the moment the lazy scope is built, so each rebuild emits rows for
        // the current value.
        val items = listState.value
        scope.items(items) { item ->
            AddressListItemContent(item,navController,menuEvent,addressBookEvent,listState)
        }
    }
}

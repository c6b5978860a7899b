/*
 * Draws one row of a lazy address list by passing the address at the given index to
 * AddressListItem. It also passes a flag that is true only when that index is the last index of
 * the list held in addressesState.
 */
package app.addressbook2

import androidx.navigation.NavHostController
import app.addressbook.ui.AddressBookFormState
import app.addressbook.ui.ProfileUiState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList

class AddressListItemContent(
    val addresses: List<AddressList>,
    val navigator: NavHostController,
    val uiState: ProfileUiState,
    val formState: AddressBookFormState,
    val addressesState: State<List<*>>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val address = addresses[index]
        // The last-row flag reads addressesState rather than addresses; with three items, index 2
        // gives true. Reading the state here means the row recomposes when it changes.
        AddressListItem(navigator, uiState, formState, address,
            index == addressesState.value.lastIndex,
            remember { NoOpAddressListAction }
        )
    }
}

package app.addressbook2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import app.addressbook.ui.AddressBookFormState
import app.addressbook.ui.ProfileUiState
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList

/**
 * One address of the book: its name and its address, with its edit action (the add-address
 * screen in edit mode) and its remove action (the address is chosen and the removal asked to be
 * confirmed).
 */
@Composable
fun addressListItem(
    address: AddressList,
    navController: NavController,
    addressBookState: ProfileUiState,
    addressBookEvent: AddressBookFormState,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.padding_small)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = address.name, style = MaterialTheme.typography.titleMedium)
            val physical = address.physicalAddress
            Text(
                text = listOf(physical.addressLine1, physical.addressLine2, physical.city, physical.stateProvince, physical.postalCode, physical.country)
                    .filter { it.isNotBlank() }.joinToString(", "),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        TextButton(onClick = {
            addressBookEvent.onAddressListSelected(address)
            navigateToAddAddress(navController, "EDIT", address, addressBookState, isEdit = true)
        }) { Text(stringResource(R.string.manageaddress_edit)) }
        TextButton(onClick = {
            addressBookState.addressList.value = address
            addressBookState.showRemoveDialog.value = true
        }) { Text(stringResource(R.string.delete)) }
    }
    HorizontalDivider()
}

/** The heading over the default address. */
@Composable
fun defaultAddressHeading(text: String) {
    Text(text = text, style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.Bold)
}

/** Shown in place of the list when no address matches the search. */
@Composable
fun noSearchResultsView() {
    Text(
        text = stringResource(R.string.acb_no_results),
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.padding_ll_name)),
        style = MaterialTheme.typography.titleMedium,
    )
}

/** Asks to confirm the removal of the chosen address: [onConfirm] removes it, [onCancel] and [onDismiss] keep it. */
@Composable
fun removeAddressDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, onCancel: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.delete)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.delete)) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel)) } },
    )
}

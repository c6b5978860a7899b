package addressstate

import app.address.model2.AddressBookData

/** The address book screen's list: the book as the service answered it, and whether it is loading. */
data class AddressBookUiState(
    val isLoading: Boolean = false,
    val response: AddressBookData = AddressBookData(),
)

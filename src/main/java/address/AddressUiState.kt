package address

import app.address.model2.AddressBookData

/**
 * Where a load of the user's address book stands: waiting, answered with the address book, or
 * failed with a message and an error code.
 */
data class AddressUiState(
    val isLoading: Boolean = false,
    val addressBookData: AddressBookData? = null,
    val errorMessage: String? = null,
    val errorCode: String? = null,
)

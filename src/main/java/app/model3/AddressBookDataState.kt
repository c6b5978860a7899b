/*
 * Immutable UI state for address book data, with loading and error flags, the loaded data and
 * optional error message and code.
 */
package app.model3

import app.address.model2.AddressBookData

data class AddressBookDataState (
  val loading: Boolean = false,
  val error: Boolean = false,
  val addressBookData: AddressBookData = AddressBookData(),
  val errorMessage: String? = null,
  val errorCode: String? = null,
)

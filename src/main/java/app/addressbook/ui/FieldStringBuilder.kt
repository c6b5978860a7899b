package app.addressbook.ui

/** The address book form's and state's name for what an address book request does. */
typealias FieldStringBuilder = AddressBookActionType

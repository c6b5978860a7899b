package app.addressbook.ui

/**
 * What an address book request does (the form's submit, the service's branches) and, handed back
 * through the saved state under "ADDRESS_BOOK_NAV_BACK", what the last one did; NONE before any.
 */
enum class AddressBookActionType {
    NONE,
    ADD,
    EDIT,
    DELETE,
    SET_DEFAULT,
    IMPORT,
    DEFAULT,
    ADDRESSBOOK_ENABLE,
    ADDRESSBOOK_DISABLE,
    ADDRESSBOOK_ADD,
    ADDRESSBOOK_UPDATE,
    ADDRESSBOOK_DELETE,
    ADDRESSBOOK_CDD_UPDATE,
}

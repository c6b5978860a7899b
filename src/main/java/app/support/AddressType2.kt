package app.support

/** Where an address being picked or edited comes from and which side of a shipment it fills. */
enum class AddressType2 {
    NONE,
    EDIT_SHIP_TO,
    EDIT_SHIP_FROM,
    DEVICE_CONTACTS_SHIP_TO,
    DEVICE_CONTACTS_SHIP_FROM,
    GOOGLE_TYPE_AHEAD_SHIP_TO,
    GOOGLE_TYPE_AHEAD_SHIP_FROM,
    EDIT_ADDRESS_BOOK,
    ADDRESS_PICKER,
}

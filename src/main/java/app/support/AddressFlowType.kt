package app.support

/** The flow an address form was opened from; an address that no flow claims is OTHER. */
enum class AddressFlowType {
    OTHER
}

package shipping.address

/**
 * Which address the pickup location search starts from: the device's current location, the
 * user's own address, or an address the user is changing to.
 */
enum class AddressMode {
    CURRENT_LOCATION,
    MY_ADDRESS,
    CHANGE_ADDRESS,
}

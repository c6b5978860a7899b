package utils

import app.support.NetworkAddressUtils

/**
 * What the manage-addresses-by-tags request of the default contact carries: its one field, the
 * device's local address, as the address book's own requests send it.
 */
object AddressTags {
    fun defaultContactTags(): String = NetworkAddressUtils.getLocalIpv4Address()
}

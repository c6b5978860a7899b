package app.address

import app.address.model.Address

/** What an address card shows: its [title] above the lines of [address]. */
data class AddressCardData(val address: Address = Address(), val title: String = "")

package addressmapping

import app.address.model.Address
import app.address.model.AddressInput
import ups.store.tracking.PelvaVikTracker

/** The address being corrected, as the service takes it. */
object AddressMapper {
    fun toAddressInfo(input: AddressInput): Address = PelvaVikTracker.toPayload(input)
}

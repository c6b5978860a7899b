package app.service.contract

import flow.f0_2

interface AddressValidationService {
    /**
     * Returns an f0_2 stream for the four field values.
     */
    fun validateAddressFields(name: String, addr1: String, city: String, state: String): f0_2
}

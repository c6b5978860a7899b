package app.address.correction

import app.address.model.Address as Address2

/**
 * Both fields default to empty, so no-argument construction is always valid.
 */
data class JaldeLinInitialValues(val originalAddress: Address2 = Address2(), val trackingNumber: String = "") {
    /** The original address under the name the suggestions screen reads. */
    val address: Address2 get() = originalAddress
}

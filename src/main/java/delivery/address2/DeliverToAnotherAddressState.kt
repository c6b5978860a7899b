/*
 * Mutable state for the deliver-to-another-address request: loading flag, result data, error
 * message and code.
 */
package delivery.address2

data class DeliverToAnotherAddressState (
    var loading:Boolean = false,
    var deliverToAnotherAddressData: DeliverToAnotherAddress? = null,
    var errorMessage: String? = null,
    var errorCode: String? = null
    )

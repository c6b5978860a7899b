/*
 * Holds one address verify step as an immutable value: starting values, corrected address, a
 * skip-validation flag, the response holder, tracker and requester details.
 */
package app.address.correction

import address.tracking.JaldeLinTracker
import selrirel.async.StateHolder
import app.address.model.Address as Address2
import app.address.model.JaldeLinResponse
import app.address.correction.JaldeLinViewModel as AddressType2
import app.address.model.RequestorDetails

data class JaldeLinVerifyState(
    val initialValues: JaldeLinInitialValues,
    val correctAddress: Address2,
    val skipAddressValidation: Boolean,
    val jaldeLinResponseDataState: StateHolder<AddressType2>,
    val tealiumUtil: JaldeLinTracker,
    val requesterDetails: RequestorDetails,
) {
    /**
     * Builds an empty state where every part comes from its own default, with the response holder
     * wrapping a response of null.
     */
    constructor() : this(
        initialValues = JaldeLinInitialValues(),
        correctAddress = Address2(),
        skipAddressValidation = false,
        jaldeLinResponseDataState = StateHolder(AddressType2(JaldeLinResponse(null))),
        tealiumUtil = JaldeLinTracker(),
        requesterDetails = RequestorDetails()
    )
}

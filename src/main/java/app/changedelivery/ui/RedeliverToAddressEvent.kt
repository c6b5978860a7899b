/*
 * Screen events for redelivery to an address; submitting carries the requester's contact details.
 */
package app.changedelivery.ui

import com.galberio.mobile.android.tracking.changedelivery.data.model.RequesterContactInfo

sealed class RedeliverToAddressEvent {
    data class SubmitRedeliverToAddress(val requesterContactInfo: RequesterContactInfo) :
        RedeliverToAddressEvent()
}

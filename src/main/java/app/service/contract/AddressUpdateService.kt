package app.service.contract

import kotlinx.coroutines.flow.Flow as s_2

interface AddressUpdateService : UserSessionStore {
    /**
     * The address and its validation result are passed as JSON strings.
     */
    fun submitAddressUpdate(addressJson: String, validationJson: String, actionType: String): s_2<*>
    fun submitAddressDetails(addressJson: String, transactionId: String, source: String, userSession: String): s_2<*>
}

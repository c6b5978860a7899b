/*
 * Session-store contract with two address submit calls, each returning an untyped Flow that
 * callers must collect.
 */
package app.service.contract

import kotlinx.coroutines.flow.Flow

interface AddressUpdateService : UserSessionStore {
    fun submitAddressUpdate(addressJson: String, validationJson: String, actionType: String): Flow<*>
    fun submitAddressDetails(addressJson: String, transactionId: String, source: String, userSession: String): Flow<*>
}

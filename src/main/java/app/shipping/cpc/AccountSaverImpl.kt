/*
 * Saves by passing the key and value unchanged to the session store's saveValue.
 */
package app.shipping.cpc

import app.service.contract.UserSessionStore

class AccountSaverImpl(private val api: UserSessionStore) : AccountSaver {
    override suspend fun invoke(
        key: String,
        tempAccount: String
    ) = api.saveValue(key, tempAccount)
}

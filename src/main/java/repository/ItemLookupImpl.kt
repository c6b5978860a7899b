/*
 * Implements ItemLookup by passing the request straight to UserSessionStore's
 * getUserDataPreference and returning its result unchanged.
 */
package repository

import app.service.contract.UserSessionStore
import onboarding.LoadUserPreferenceLambda

internal class ItemLookupImpl(private val repository: UserSessionStore) :
    ItemLookup {
    override fun lookup(request: LoadUserPreferenceLambda): Any? {
        return repository.`getUserDataPreference`(request)
    }
}

/*
 * Gets the user data preference by delegating directly to UserSessionStore.getUserDataPreference.
 */
package app.card

import app.service.contract.UserSessionStore

class RepositoryFetcherImpl(
    private val repository: UserSessionStore
) : RepositoryFetcher {
    override suspend fun fetch() = repository.getUserDataPreference()
}

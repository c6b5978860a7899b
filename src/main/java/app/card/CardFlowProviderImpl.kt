/*
 * Passes the card key straight to PushTokenService's invoke and returns that flow unchanged,
 * adding no mapping, caching or error handling.
 */
package app.card

import app.function.unit.ProfileDefaultState

import app.service.contract.PushTokenService

import com.galberio.mobile.android.util.Resource

import kotlinx.coroutines.flow.Flow

class CardFlowProviderImpl(
    private val repository: PushTokenService
) : CardFlowProvider {
    override operator fun invoke(cardKey: String): Flow<Resource<ProfileDefaultState?>> {
        return repository.invoke(cardKey)
    }
}

/*
 * Implements ItemRepository by passing both calls unchanged to ClaimsRepository, with no caching
 * or mapping of its own.
 */
package app.repository

import app.claims4.ClaimDetailState
import app.claims4.ClaimsHistoryState
import claims.repository.ClaimsRepository
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class ItemRepositoryImpl(
    private val api: ClaimsRepository,
) : ItemRepository {
    /**
     * Delegates straight to the claims API.
     */
    override fun observeItem(id: String): Flow<Resource<ClaimDetailState>> {
        return api.getClaimDetail(id)
    }

    /**
     * Invoking the repository itself returns the claims-history flow.
     */
    override operator fun invoke(): Flow<Resource<ClaimsHistoryState>> {
        return api.getClaimsHistory()
    }
}

package claims.repository

import app.claims4.ClaimDetailState
import app.claims4.ClaimsHistoryState
import app.service.contract.UserSessionStore
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Implementations also supply user session storage, since this interface extends UserSessionStore.
 */
interface ClaimsRepository: UserSessionStore {
    /**
     * Gets the user's previous claims.
     */
    fun getClaimsHistory() : Flow<Resource<ClaimsHistoryState>>

    /**
     * Gets the claim details for a package.
     * @param trackingNumber The tracking number of package
     */
    fun getClaimDetail(trackingNumber: String) : Flow<Resource<ClaimDetailState>>
}

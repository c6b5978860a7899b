/*
 * Exposes claim data as Resource flows: one claim's detail by id, and the full history through
 * invoke().
 */
package app.repository

import app.claims4.ClaimDetailState
import app.claims4.ClaimsHistoryState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface ItemRepository {
    fun observeItem(id: String): Flow<Resource<ClaimDetailState>>
    operator fun invoke(): Flow<Resource<ClaimsHistoryState>>
}

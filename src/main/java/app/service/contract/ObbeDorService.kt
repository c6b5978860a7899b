/*
 * Declares saving an ObbeDor request, which may be null, with results streamed as
 * SaveObbeDorResultState wrapped in Resource.
 */
package app.service.contract

import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.SaveObbeDorRequest
import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource
import app.core.SaveObbeDorResultState

interface ObbeDorService {
    fun saveObbeDor(
        obbeDorRequest: SaveObbeDorRequest?,
    ): Flow<Resource<SaveObbeDorResultState>>
}

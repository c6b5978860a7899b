/*
 * Declares a single save call that takes a nullable request and answers with a flow of
 * resource-wrapped result states.
 */
package app.obbedor

import app.core.SaveObbeDorResultState
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.SaveObbeDorRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface ObbeDorDataSource {
    fun saveObbeDor(
        request: SaveObbeDorRequest?
    ): Flow<Resource<SaveObbeDorResultState>>
}

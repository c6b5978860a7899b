/*
 * Implements the save contract by forwarding each call to the service, which supplies the returned
 * flow.
 */
package app.obbedor

import app.core.SaveObbeDorResultState
import app.service.contract.ObbeDorService
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.SaveObbeDorRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class ObbeDorDataSourceImpl(
    private val dataSource: ObbeDorService
) : ObbeDorDataSource {
    /**
     * A null request is passed on unchanged, since this method does no check of its own.
     */
    override fun saveObbeDor(
        request: SaveObbeDorRequest?
    ): Flow<Resource<SaveObbeDorResultState>> = dataSource.saveObbeDor(request)
}

/*
 * Implements ObbeDorService by returning a cold flow whose body is SaveObbeDorFlow, with
 * SaveObbeDorErrorHandler turning a thrown exception into a final error emission.
 */
package ups.dallenor

import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.SaveObbeDorRequest
import com.galberio.mobile.android.util.Resource
import app.service.contract.ObbeDorService
import app.core.SaveObbeDorResultState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.auth2.AuthRepository

/**
 * Exposes remoteSource and dataStore publicly because SaveObbeDorFlow reads both to build and
 * send the request.
 */
class ObbeDorRepository2(
    val remoteSource: AuthRepository,
    val dataStore: DataStoreManager
) : ObbeDorService {

    /**
     * Nothing runs until the flow is collected, and each collection repeats the whole call.
     */
    override fun saveObbeDor(request: SaveObbeDorRequest?): Flow<Resource<SaveObbeDorResultState>> {
        val action = SaveObbeDorFlow(this, request)

        // catch only handles failures upstream of it, so exceptions thrown by the collector itself
        // are not converted.
        return flow(action).catch(SaveObbeDorErrorHandler())
    }
}

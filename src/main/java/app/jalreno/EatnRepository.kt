/*
 * Flow-based EATN service: getEatn hands the request to the fetchEatn extension and maps failures
 * during collection to a generic error resource.
 */
package app.jalreno

import app.service.contract.EatnRepository as EatnService
import app.shipservice.EatnServiceData
import app.screen.compose.DataStateHolder
import app.userprefs2.UserPrefsRepositoryImpl
import app.auth2.AuthRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.ship.shipservices.data.model.GetEATNRequestModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

@Deprecated("Not used; use DTSEatnRepositoryImpl")
class EatnRepository(
    val api: AuthRepository,
    val dataStore: DataStoreManager,
    val dispatcher: UserPrefsRepositoryImpl
) : EatnService {

    override fun getEatn(requestData: GetEATNRequestModel?): Flow<Resource<EatnServiceData>> = flow {
        fetchEatn(this, requestData)
    }.catch {
        // An exception thrown upstream during collection becomes one Resource.Error with error
        // code "-1", the same fallback fetchEatn uses for its own caught exceptions.
        emit(Resource.Error(errorCode = "-1"))
    }
}

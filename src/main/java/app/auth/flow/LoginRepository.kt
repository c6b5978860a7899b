/*
 * Holds the auth API client and data store that the auth flows read, and answers saveField by
 * running a ResendPinFlow for the user id.
 */
package app.auth.flow

import app.auth2.AuthRepository
import app.service.contract.FieldService
import app.service.contract.UserSessionRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class LoginRepository(
    val apiClient: AuthRepository,
    val dataStore: DataStoreManager
) : UserSessionRepository(dataStore), FieldService {

    /**
     * flowOn moves the token read and network call to the IO dispatcher; catch comes after it, so
     * any exception upstream ends the flow with one Error coded -1.
     */
    override fun saveField(userId: String, password: String): Flow<Resource<Any?>> {
        return ResendPinFlow(this, userId)
            .invoke()
            .flowOn(Dispatchers.IO)
            .catch { emit(Resource.Error(errorCode = "-1")) }
    }
}

package app.emailalerts

import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sms.SDMResponse
import app.service.contract.KeyValueSaver
import app.service.contract.UserSessionRepository

/**
 * The text alerts' opt-in: the number ([key]) and the code it was confirmed with ([value]) are kept
 * on the device; the answer's code "000" tells that the opt-in has begun (PhoneFormViewModelState).
 */
class TextAlertOptInRepository(private val dataStore: DataStoreManager) : KeyValueSaver, UserSessionRepository(dataStore) {
    override fun saveKeyValue(key: String, value: String): Flow<Resource<SDMResponse>> = flow {
        emit(Resource.Loading())
        dataStore.putString("textAlertOptIn_$key", value)
        emit(Resource.Success(data = SDMResponse("000")))
    }
}

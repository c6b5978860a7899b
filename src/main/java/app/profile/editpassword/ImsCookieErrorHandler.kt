package app.profile.editpassword

import com.galberio.mobile.android.profile.editpassword.model.ImsCookieResponseModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/** The error EditPasswordRepository.updateImsCookie's catch emits when the call throws. */
class ImsCookieErrorHandler {
    suspend fun emit(collector: FlowCollector<Resource<ImsCookieResponseModel>>) {
        collector.emit(Resource.Error(errorCode = "-1"))
    }
}

package app.profile.editpassword

import com.galberio.mobile.android.profile.editpassword.model.EditPwdResponseModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/** The error EditPasswordRepository.editPassword's catch emits when the call throws. */
class EditPasswordErrorHandler {
    suspend fun emit(collector: FlowCollector<Resource<EditPwdResponseModel>>) {
        collector.emit(Resource.Error(errorCode = "-1"))
    }
}

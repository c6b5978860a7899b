/*
 * Emits a single Resource.Error with code "-1". The repository uses it as the catch fallback for
 * temporary-password updates.
 */
package app.profile.editpassword

import com.galberio.mobile.android.profile.editpassword.model.UpdateTemporaryPasswordResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ErrorResourceEmitter {
    suspend fun emit(collector: FlowCollector<Resource<UpdateTemporaryPasswordResponse>>) {
        collector.emit(Resource.Error(errorCode = "-1"))
    }
}

package enrollment3

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

// Emitted in place of the add-name-address result when the upstream flow fails.
suspend fun FlowCollector<Resource<Any?>>.ErrorResultEmitter() {
    // Carries only errorCode "-1", with no message or data attached.
    emit(Resource.Error(errorCode = "-1"))
}

package enrollment3

import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

// Emitted in place of the login result when the upstream flow fails.
suspend fun FlowCollector<Resource<StartupModel>>.ErrorResultEmitterAlt() {
    // Same "-1" error as the add-name-address path, typed for the StartupModel login flow.
    emit(Resource.Error(errorCode = "-1"))
}

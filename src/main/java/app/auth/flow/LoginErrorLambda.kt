/*
 * Emits a fixed error resource when the login and startup flow fails.
 */
package app.auth.flow

import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class LoginErrorLambda {
    /**
     * The throwable is ignored, so any failure yields errorCode "-1".
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<StartupModel>>, e: Throwable) {
        collector.emit(
            Resource.Error(
                errorCode = "-1"
            )
        )
    }
}

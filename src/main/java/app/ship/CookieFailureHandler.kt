/*
 * Records a failed cookie result in view-model state. Invoked as a no-argument function, it copies
 * the message, data state and error code from the resource's data into a fresh StartupModelHolder.
 * It stores that holder in a copy of the current Success cookie state, then logs the failure.
 */
package app.ship

import app.account.ResultState
import app.support.Logger2 as AppLogger
import com.galberio.mobile.android.util.Resource
import app.state3.ImsCookieData
import ims.StartupModelHolder

internal class CookieFailureHandler(
    private val resource: Resource<ImsCookieData>,
    private val viewModel: StartupViewModel,
) : (() -> Unit)
{

    override fun invoke() {
        val startupModel = StartupModelHolder()
        startupModel.message = resource.data!!.message
        startupModel.setDataState(resource.data!!.dataState)
        startupModel.errorCode = resource.data!!.errorCode
        viewModel.imsCookieMutableState.value =
            (viewModel.imsCookieState.value as ResultState.Success).copy(startupModel)
        // An empty or missing message is logged as "FAILED"
        AppLogger.log(
            "Startup ImsCookie API Failure-",
            resource.message.orEmpty().ifEmpty { "failed".uppercase() }
        )
    }

}

package app.fws.ship

import com.galberio.mobile.android.util.Resource
import label.ui.DorroLioStateHolder
import label.ui.DorroLioUiState
import selrirel.async.StateHolder

/**
 * Error step of a label recovery request: the view model's label recovery state takes the failed
 * response's message, data state and error code. kind is the caller's handler index (0: label
 * recovery).
 */
class DorroLioErrorHandler(
    private val viewModel: LabelDownloadViewModel,
    private val resource: Resource<DorroLioStateHolder>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val failed = DorroLioUiState()
        failed.message = resource.data?.message
        failed.dataState = resource.data?.dataState
        failed.errorCode = resource.errorCode
        viewModel.dorroLioState.value = StateHolder(failed)
    }
}

/*
 * Chooses what the cancel-DCO dialog shows from the state in cancelDCOState: nothing while
 * initial, a loading dialog while loading, the caller's error content with the status code on
 * error, and the caller's success content on success.
 */
package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.LoadingDialog
import com.galberio.mobile.android.tracking.trackingdetails.model.canceldco.CancelDCOAPIState
import com.galberio.mobile.android.tracking.trackingdetails.model.canceldco.CancelDCOState

@Composable
fun CancelDcoContent(
    cancelDCOState: MutableState<Any>,
    errorContent: @Composable (statusCode: String?) -> Unit,
    successContent: @Composable () -> Unit
) {
    // The held value must be a CancelDCOAPIState; any other type makes this cast throw.
    val cancelState = (cancelDCOState.value as CancelDCOAPIState).cancelDCOState
    when (cancelState) {
        CancelDCOState.DCO_INTI -> {

        }

        CancelDCOState.DCO_LOADING -> {
            LoadingDialog({})
        }

        CancelDCOState.DCO_ERROR -> {
            val cancelDCOApiState = cancelDCOState.value as CancelDCOAPIState
            errorContent(cancelDCOApiState.statusCode)
        }

        CancelDCOState.DCO_SUCCESS -> {
           successContent()
        }
    }
}

/*
 * A no-argument callback whose kind selects one of four actions; first and second are cast to the
 * types that branch needs, and any mismatch throws ClassCastException.
 */
package app.membership3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.account.ResultState
import app.account3.HomeViewModel
import app.screen.compose.DataStateHolder as DataStateHandler
import app.state3.ResourceData as DeliveryOptions2
import ims.SharedSessionListHolder as DeliveryDataStateHandler
import sysator.SysaTorViewModel
import androidx.navigation.NavHostController
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryOptions
import com.galberio.mobile.android.util.Resource

class DispatchAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Kind 0 hides the keyboard when a controller is present, then pops the back stack and
        // returns popBackStack's Boolean.
        0 -> {
            (first as SoftwareKeyboardController?)?.hide()
            (second as NavHostController).popBackStack()
        }
        1 -> with(first as SysaTorViewModel) {
            // isDirty becomes true only for the exact code "00".
            isDirty.value = leaveAtCodeState.value == "00"
            isRefreshing.value = true
            (second as MutableState<Boolean>).value = true
        }
        2 -> (first as (String?) -> Unit).invoke((second as DeliveryOptions).featureName)
        else -> with(first as Resource<*>) {
            val viewModel = second as HomeViewModel
            val handler: DataStateHandler = DeliveryDataStateHandler(null)
            // The new handler takes the resource data's state first, and only then replaces the
            // handler in a copy of the current delivery state.
            handler.updateDataState((data as DeliveryOptions2).dataState)
            viewModel.deliveryState.value = viewModel.currentDeliveryState.value.copy(handler)
        }
    }
}

/*
 * Evaluates one of two deferred results chosen by kind. Kind 0 closes the tracking-permission
 * dialog, opens an external page built with getLowerCountry and getLanguageCode, and returns Unit.
 * Any other kind turns a shipment resource into a Success or Error resource that wraps a
 * PackageShipmentViewState.
 */
package createclaim.ui

import android.content.Context
import app.screen.compose.DataState
import app.support.ExternalLinkOpener
import app.support.getLanguageCode
import app.support.getLowerCountry
import com.galberio.mobile.android.payment.reviewandpay.model.PackageShipmentResponseModel
import com.galberio.mobile.android.util.Resource
import payment.PackageShipmentViewState
import androidx.compose.runtime.MutableState
class ShipmentResultLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val context = first as Context
            val showTrackingPermissionDialog = second as MutableState<Boolean>
            showTrackingPermissionDialog.value = false
            ExternalLinkOpener.open(
                context,
                String.format("https://www.carrier.example/", getLowerCountry(), getLanguageCode()),
            )
            Unit
        }
        else -> {
            val viewState =
                PackageShipmentViewState(
                    (first as Resource<*>).data as PackageShipmentResponseModel?,
                )

            val response =
                (first as Resource<*>).data as PackageShipmentResponseModel?

            val errors = response?.response?.errors

            // Success needs a null or empty errors list. For example, a list of two errors gives
            // an Error that carries only errors[0]'s message and code.
            if (errors.isNullOrEmpty()) {
                viewState.dataState = DataState.SUCCESS
                viewState.shipmentResponse = response
                // The response code comes from second, while the shipment data comes from first.
                Resource.Success(
                    (second as Resource<*>).responseCode,
                    viewState,
                )
            } else {
                viewState.dataState = DataState.ERROR
                Resource.Error(
                    (second as Resource<*>).responseCode,
                    viewState,
                    errors[0].message,
                    errors[0].code,
                )
            }
        }
    }
}

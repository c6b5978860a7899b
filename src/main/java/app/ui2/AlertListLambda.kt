/*
 * Dispatches on caseIndex between three actions. Case 0 launches an address-state action in the
 * captured coroutine scope. Case 1 pushes a service resource into the recovery view model's label,
 * barcode and image state. Any other index runs a captured function and stores its result in a
 * shared reference. The two captures are untyped, so each case casts them, and a pair that does
 * not match its case fails with a ClassCastException.
 */
package app.ui2

import addaddress.AddAddressUserState
import app.evtevia.EatnRecoveryViewModel
import app.labelpage.ShipmentUiState
import app.shipservice.EatnServiceData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.support.decodeBase64Image
import app.support.generateBarcodeBitmap

// Runs one of several captured actions, selected by caseIndex.
internal class AlertListLambda(
    private val caseIndex: Int,
    private val firstCapture: Any?,
    private val secondCapture: Any?,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> (firstCapture as CoroutineScope).launch(block = AddressStateAction(secondCapture as AddAddressUserState))
            1 -> {
                val viewModel = firstCapture as EatnRecoveryViewModel
                val it = secondCapture as Resource<EatnServiceData>
                val shipmentState = ShipmentUiState()
                shipmentState.state = it.data
                // The !! throws when the resource carries no data, so the label state is not
                // replaced in that case.
                shipmentState.updateDataState(it.data!!.dataState)
                // Builds the new label state by copying the current one with the fresh shipment
                // state as its first argument.
                viewModel.labelState.value = viewModel.currentLabelState.value.copy(shipmentState)
                it.data?.let { serviceData ->
                    try {
                        viewModel.pendingState.value = null
                        val barcodeBitmap = serviceData.eatn.generateBarcodeBitmap()
                        viewModel.pendingState.value = barcodeBitmap
                        // The image is decoded only when the service data has one; otherwise
                        // selectedState keeps whatever it held before.
                        serviceData.barcodeImage?.let { base64 ->
                            viewModel.selectedState.value = base64.graphicImage.decodeBase64Image()
                        }
                    } catch (e: Exception) {
                        // Barcode or image decode failures are only printed; the barcode is cleared
                        // first, and any selected image already set stays in place.
                        e.printStackTrace()
                    }
                }
            }
            else -> (firstCapture as Ref.ObjectRef<Any?>).element = (secondCapture as () -> Any?)()
        }
    }
}

/*
 * Handles the save click for delivery instructions. It launches the view model's init coroutine,
 * then checks view model state in order. A "00" code with non-blank package instructions, or no
 * qualifying change, sets the "enter at least one" prompt. A saved state with no pending changes
 * shows a toast. Any other qualifying change either opens the bottom sheet or navigates to the
 * release-authorization screen with the current values.
 */
package app.synorio

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions
import sysator.SysaTorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tracing.TraceContext

class BrineRenSubmitAction(
    private val coroutineScope: CoroutineScope,
    private val sysaTorViewModel: SysaTorViewModel,
    private val trackingNumber: String,
    private val reference: String,
    private val openBottomSheet: () -> Unit,
    private val data: ShipmentDeliveryInstructions?,
    private val navController: NavController,
    private val switchingFactor: Boolean,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch(
            block = ViewModelInitCoroutine(sysaTorViewModel)
        )

        if (sysaTorViewModel.leaveAtCodeState.value == "00" &&
            !sysaTorViewModel.packageInstructionsState.value.isBlank()
        ) {
            sysaTorViewModel.selectedOption.value =
                R.string.delivery_instructions_enter_at_least_one
        } else if ((sysaTorViewModel.hasPendingChanges.value &&
                    (((sysaTorViewModel.isRefreshingState.value) || (sysaTorViewModel.leaveAtValueState.value.isNotEmpty() && sysaTorViewModel.leaveAtValueState.value != "None Selected")))) || (sysaTorViewModel.isSuccess.value && (((sysaTorViewModel.isSubmitting.value) || (sysaTorViewModel.additionalInstructionsState.value.isNotEmpty()))))
        ) {
            // This branch is reached when there are pending changes plus either refreshing or a
            // real leave-at value (non-empty and not "None Selected"). It is also reached when the
            // state is already saved and it is either submitting or holds additional instructions.
            TraceContext.current()?.log("Driver Instructions Save Clicked")
            // Clears any prompt set by an earlier click.
            sysaTorViewModel.selectedOption.value = null
            val leaveAtCode = sysaTorViewModel.leaveAtCodeState.value
            // Navigation happens only when data is present, the code is neither blank nor one of
            // the listed codes, and the shipment is EDN- or driver-release-eligible with neither
            // release already existing; every other case opens the bottom sheet.
            if (this.data == null || leaveAtCode == "ZG" || leaveAtCode == "M6" || leaveAtCode == "M4" || leaveAtCode == "ZH" || leaveAtCode == "M9" || leaveAtCode == "" || leaveAtCode == "00" || ((this.data.ednEligible || this.data.driverReleaseEligible) && !this.data.driverReleaseExists && !this.data.ednExists).not()) {
                openBottomSheet.invoke()
            } else {
                // The code, reference and additional instructions are URI-encoded, while leaveAt
                // and packageLocation are passed unchanged.
                val driverRelease = TrackDestination.BrineRenAuthorizeShipmentRelease(
                    trackingNumber = trackingNumber,
                    encodedLeaveAt = Uri.encode(sysaTorViewModel.leaveAtCodeState.value, "UTF-8"),
                    leaveAt = sysaTorViewModel.leaveAtValueState.value,
                    encodedReference = Uri.encode(reference, "UTF-8"),
                    elviRex = switchingFactor,
                    encodedPackageInstructions = Uri.encode(sysaTorViewModel.additionalInstructionsState.value, "UTF-8"),
                    packageLocation = sysaTorViewModel.packageInstructionsState.value,
                    selectedLeaveAtValue = sysaTorViewModel.selectedIndex
                )
                navController.navigate(
                    driverRelease,
                    NavigationActionCallback.Default
                )
            }
        } else if (sysaTorViewModel.isSuccess.value && !sysaTorViewModel.hasPendingChanges.value) {
                Toast.makeText(
                    context,
                    context.getString(R.string.dp_no_change_toast),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                sysaTorViewModel.selectedOption.value =
                    R.string.delivery_instructions_enter_at_least_one
            }
        return
    }
}

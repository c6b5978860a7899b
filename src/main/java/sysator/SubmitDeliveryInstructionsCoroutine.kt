/*
 * Builds a DeliveryInstructions from the caller's arguments and the view model's selection, then
 * submits it for a tracking number. The result is collected into submitState.
 */
package sysator

import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryInstructions

internal suspend fun submitDeliveryInstructions(
    viewModel: SysaTorViewModel,
    photoAllowed: Boolean,
    leaveAtCode: String,
    leaveAtLocation: String,
    addressLine: String,
    trackingNumber: String,
) {
    val packageInstructions = viewModel.packageInstructionsState.value
    val isDefaultLeaveAtOption = leaveAtCode.isEmpty() || leaveAtCode == "00"
    val deliveryOption = viewModel.selectedIndex
    // selectedIndex 2 sets contactPriorChoice to "1". Any other index with a non-default leave-at
    // code sets contactPriorToReleaseChoice to "1" instead, so at most one of the two is "1". For
    // example, index 0 with code "05" gives "" and "1", while index 0 with "00" leaves both empty.
    val contactPriorChoice = if (deliveryOption == 2) "1" else ""
    val contactPriorToReleaseChoice = if (deliveryOption != 2 && !isDefaultLeaveAtOption) "1" else ""

    viewModel.repository.submitDeliveryInstructions(
        deliveryInstructions = DeliveryInstructions(
            contactPriorToReleaseChoice = contactPriorToReleaseChoice,
            isNoteAccepted = photoAllowed,
            contactPriorChoice = contactPriorChoice,
            unattendedRequirementCode = leaveAtCode,
            unattendedDescription = leaveAtLocation,
            email = addressLine,
            textOptionChoice = packageInstructions,
        ),
        trackingNumber = trackingNumber
    ).collect(SubmitDeliveryInstructionsCollector(viewModel))
}

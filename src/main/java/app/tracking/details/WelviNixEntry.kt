package app.tracking.details

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.nav.Logger2
import app.tracking.dco.TrackingDetailsViewModel
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import servicelevel.ServiceLevelRules
import deliveryrequest.DeliveryChangeRequest

/**
 * The tracking details' change delivery action (TrackingActionHandler's action 9) for the shipment
 * [trackingNumber] of [details]. A user who may manage the delivery (a signed-in receiver) gets
 * the options of a known receiver, which the screen before hands the shipment's options, return
 * reasons, instructions and enrollment to; anyone else gets the options of an unknown receiver.
 * As in the delivery change's other entries, a failure to build the known route is only logged.
 */
fun ButtonRenderers.navigateToWelviNix(
    viewModel: TrackingDetailsViewModel,
    navController: NavHostController,
    trackingNumber: String,
    details: TrackingDetailsModel,
) {
    // A package whose service may be upgraded (SurePost) changes its delivery through the upgrade,
    // as the details' menu action does (TrackingActionHandler's STANDARD_DELIVERY_CHANGE).
    if (ServiceLevelRules.usesAlternateOptions(details.shipmentDetails?.serviceLevelCode ?: "")) {
        UpgradeDestinationLauncher(viewModel.viewModelScope, navController, viewModel, trackingNumber, details)()
        return
    }
    if (!viewModel.canManageDelivery()) {
        navController.navigate(
            WelviNixDestination.ChangeDeliveryUnknown(trackingNumber, details.shipmentDetails?.isOtpEligible ?: false)
        )
        return
    }
    val handed = navController.currentBackStackEntry?.savedStateHandle
    handed?.set("returnReasons", details.welviNixOptions?.reasonOptionsForRTS)
    handed?.set("deliveryInfo", details.shipmentDeliveryInstructions)
    handed?.set("LeaveAtLoc", details.shipmentDeliveryInstructions?.leaveAtDescription ?: "")
    handed?.set("changeDeliveryOptions", details.welviNixOptions?.deliveryOptions)
    handed?.set("enrollmentOptionsTrackDetails", details.enrollmentOptions)
    handed?.set("?isRestrictedPackage", details.shipmentDetails?.isRestrictedPackage ?: false)
    try {
        val mapper = jacksonObjectMapper()
        val shipTo = details.shipmentDetails?.shipToAddress
        val contact = details.enrollmentOptions?.contactInfo
        navController.navigate(
            WelviNixDestination.ChangeDeliveryKnown(
                trackingNumber = trackingNumber,
                mailPieceId = trackingNumber,
                contactName = contact?.name,
                rAddress = listOfNotNull(shipTo?.addressLine1, shipTo?.city).joinToString(", ") + " " +
                    listOfNotNull(shipTo?.state, shipTo?.postalCode).joinToString(" "),
                contactEmail = contact?.emailAddress,
                contactPhoneNumber = contact?.phone?.number,
                securityType = details.shipmentDeliveryInstructions?.securityCodeEligible ?: false,
                leaveAtType = details.shipmentDeliveryInstructions?.leaveAtEligible ?: false,
                smsType = details.notifications?.firstOrNull { it.type == 2 || it.type == 14 }?.type ?: -1,
                isRestrictedPackage = details.shipmentDetails?.isRestrictedPackage ?: false,
                LeaveAtLoc = details.shipmentDeliveryInstructions?.leaveAtDescription,
                shipToAddOption = mapper.writeValueAsString(shipTo),
                appliedDeliveryOption = details.welviNixOptions?.appliedDcoOptionInfo?.dcoType,
                commitDate = details.shipmentDetails?.displayDeliveryValue,
                commonChangeDeliveryOption = mapper.writeValueAsString(details.welviNixOptions?.dateOptionsFD),
                changeDeliveryType = if (viewModel.isOtpEligible()) ChangeDeliveryType.OTP else ChangeDeliveryType.CONSIGNEE,
                currentStatusCode = details.shipmentDetails?.currentStatusCode,
                isEnrolledDCO = details.enrollmentOptions?.enrollmentType.equals("PREMIUM", ignoreCase = true),
                contactAddressJson = mapper.writeValueAsString(details.enrollmentOptions?.contactAddress),
                nickName = details.shipmentDetails?.nickname ?: "",
                confirmedDeliveryTimeJson = mapper.writeValueAsString(details.welviNixOptions?.confirmedDeliveryTimes ?: emptyList<Any>()),
                remainingCDWCount = details.welviNixOptions?.remainingCDWCount,
                totalCDWCount = details.welviNixOptions?.totalCDWCount,
                // The change request the options check a delivery window against: the features offered.
                welviNixRequest = mapper.writeValueAsString(DeliveryChangeRequest(details.welviNixOptions?.deliveryOptions?.map { it.featureName })),
            )
        )
    } catch (e: Exception) {
        Logger2.d("", e)
    }
}

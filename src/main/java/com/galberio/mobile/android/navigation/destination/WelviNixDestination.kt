package com.galberio.mobile.android.navigation.destination

import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import kotlinx.serialization.Serializable

/**
 * The delivery change graph's routes: [WelviNixRoute] names the nested graph, the other classes
 * its screens. Each class holds the arguments that its screen reads (the routers in
 * app/navigation/screens/WelviNixScreens.kt) and that the screens leading to it hand over; the
 * values are plain strings, numbers and flags, structured values travel as JSON strings.
 */
@Serializable
sealed class WelviNixDestination {
    @Serializable
    data object WelviNixRoute

    /**
     * The options of a shipment whose receiver the app knows (a signed-in user with the shipment's
     * data): the first arguments are those that tracking details and home hand over, the others
     * those of a change already chosen that comes back to this screen.
     */
    @Serializable
    data class ChangeDeliveryKnown(
        val trackingNumber: String? = "",
        val contactName: String? = "",
        val rAddress: String? = "",
        val contactEmail: String? = "",
        val contactPhoneNumber: String? = "",
        val securityType: Boolean = false,
        val leaveAtType: Boolean = false,
        val smsType: Int = -1,
        val isRestrictedPackage: Boolean = false,
        val LeaveAtLoc: String? = "",
        val shipToAddOption: String? = "",
        val appliedDeliveryOption: String? = "",
        val commitDate: String? = "",
        val commonChangeDeliveryOption: String? = "",
        val changeDeliveryType: ChangeDeliveryType = ChangeDeliveryType.CONSIGNEE,
        val currentStatusCode: String? = "",
        val isEnrolledDCO: Boolean = false,
        val contactAddressJson: String? = "",
        val nickName: String? = "",
        val confirmedDeliveryTimeJson: String? = "",
        val remainingCDWCount: Int? = 0,
        val totalCDWCount: Int? = 0,
        val mailPieceId: String? = "",
        val trackingPackage: String? = "",
        val locationName: String? = "",
        val publicLocationId: String? = "",
        val accessPointAddress: String? = "",
        val selectedDeliveryOption: String? = "",
        val selectedDeliveryBeginTime: String? = "",
        val selectedDeliveryEndTime: String? = "",
        val selectedDeliveryPredict: Boolean = false,
        val isDeliveredByRegion: Boolean = false,
        val deliverLocationOption: Boolean = false,
        val selectedDeliveryOptOpsFlag: Boolean = false,
        val changeDeliverySnapshotState: Boolean = false,
        val userPreferredAddress: String? = "",
        val selectedDeliveryRegion: String? = "",
        val isRequestThatCompleted: String? = "",
        val isAddressResetCompleted: String? = "",
        val isHolidayDelivery: Boolean = false,
        val deliveryInstructions: String? = "",
        val productIndex: Int? = 0,
        val productCount: Int? = 0,
        val welviNixRequest: String? = "",
        val trackingDetails: String? = "",
    ) : WelviNixDestination() {
        /** The windows the delivery may be moved to, as the router reads them: the confirmed delivery times handed over. */
        val deliveryTimeWindows: String? get() = confirmedDeliveryTimeJson?.takeIf { it.isNotBlank() } ?: "[]"
    }

    /** The graph's start: the options of a shipment whose receiver the app does not know. */
    @Serializable
    data class ChangeDeliveryUnknown(
        val trackingNumber: String? = "",
        val isOtpEligible: Boolean = false,
        val changeDeliveryType: ChangeDeliveryType = ChangeDeliveryType.CONSIGNEE,
    ) : WelviNixDestination()

    @Serializable
    data class ReturnToSender(
        val mailPieceId: String? = "",
        val trackingPackage: String? = "",
        val locationName: String? = "",
        val publicLocationId: String? = "",
        val selectedDeliveryBeginTime: String? = "",
        val selectedDeliveryEndTime: String? = "",
        val rtsFlow: String? = "",
        val selectedChangeDeliveryType: ChangeDeliveryType = ChangeDeliveryType.CONSIGNEE,
        val fromRTSFlow: Boolean = false,
        val scheduledDeliveryDate: String? = "",
        val deliveryWindow: String? = "",
    ) : WelviNixDestination()

    /** rtsWelviNixRequest is the return request as JSON. */
    @Serializable
    data class RedeliverToAddress(
        val mailPieceId: String? = "",
        val trackingPackage: String? = "",
        val publicLocationId: String? = "",
        val rtsWelviNixRequest: String? = "",
        val selectedDeliveryBeginTime: String? = "",
        val selectedDeliveryEndTime: String? = "",
        val rtsFlow: String? = "",
        val scheduledDeliveryDate: String? = "",
        val deliveryWindow: String? = "",
    ) : WelviNixDestination()

    /** returnToSenderRequestJson is the submitted request as JSON; the screen fails without it. */
    @Serializable
    data class ReturnToSenderConfirmation(
        val returnToSenderRequestJson: String = "{}",
        val firstName: String? = "",
        val lastName: String? = "",
        val trackingPackage: String? = "",
        val location: String? = "",
        val publicLocationId: String? = "",
        val mailPieceId: String? = "",
        val selectedDeliveryBeginTime: String? = "",
        val selectedDeliveryEndTime: String? = "",
        val rtsFlow: String? = "",
        val selectedChangeDeliveryType: ChangeDeliveryType = ChangeDeliveryType.CONSIGNEE,
        val fromRTSFlow: Boolean = false,
        val streetOne: String? = "",
        val streetTwo: String? = "",
        val city: String? = "",
        val zipCode: String? = "",
        val comments: String? = "",
    ) : WelviNixDestination()

    /** deliveryTimeWindows is a JSON array of the offered windows. */
    @Serializable
    data class ChangeDeliveryWindow(
        val programType: String? = "",
        val deliveryTimeWindows: String? = "[]",
        val mailPieceId: String? = "",
        val enabledWelviNix: Boolean? = false,
        val selectedDeliveryTimeWindow: Int? = 0,
        val selectedDeliveryOption: Int? = 0,
        val categoryType: String? = "",
        val mailCategory: String? = "",
    ) : WelviNixDestination()

    /** scheduledDeliveryDateList is a JSON array of the offered dates. */
    @Serializable
    data class ChangeDeliveryDate(
        val mailPieceId: String? = "",
        val trackingPackage: String? = "",
        val locationName: String? = "",
        val deliveryOption: String? = "",
        val selectedDeliveryDate: String? = "",
        val deliveryDate: String? = "",
        val mailCategory: String? = "",
        val scheduledDeliveryDateList: String = "[]",
        val featureName: String = "",
        val changeDeliveryType: ChangeDeliveryType = ChangeDeliveryType.CONSIGNEE,
        val selectedDeliveryBeginTime: String? = "",
        val selectedDeliveryEndTime: String? = "",
    ) : WelviNixDestination()

    /** Leave with a neighbour: the shipment and the address it is delivered to. */
    @Serializable
    data class DravoVex(
        val lwnTrackingPackage: String? = "",
        val mailPieceId: String? = "",
        val requestStreetOne: String? = "",
        val streetTwo: String? = "",
        val city: String? = "",
        val state: String? = "",
        val zipCode: String? = "",
        val country: String? = "",
    ) : WelviNixDestination()

    /** Delivery to an access point, with the requester's contact details. */
    @Serializable
    data class AccessPoint(
        val name: String? = "",
        val phoneNumber: String? = "",
        val email: String? = "",
        val trackingPackage: String? = "",
        val mailPiece: String? = "",
        val deliveryDate: String? = "",
        val deliveryOption: String? = "",
        val locationName: String? = "",
        val address: String? = "",
        val accessPointFlag: String? = "",
    ) : WelviNixDestination()

    @Serializable
    data class FindALocation(
        val programName: String? = "",
        val keywords: String? = "",
        val mailPiece: String? = "",
        val mailCategory: String? = "",
        val trackingNumber: String? = "",
        val locationType: String? = "",
        val isBackButtonClicked: Boolean = false,
        val countryCode: String? = "",
        val postalCode: String? = "",
        val searchAddress: String? = "",
    ) : WelviNixDestination()

    @Serializable
    data class FilterLocations(val fromWhichProgram: String? = "") : WelviNixDestination()

    /** deliveryAddressJson is the shipment's delivery address as JSON. */
    @Serializable
    data class JalviRixLocationHome(
        val trackingNumber: String = "",
        val locationId: String = "",
        val deliveryAddressJson: String = "{}",
        val isEnrolled: Boolean = false,
        val isPremium: Boolean = false,
        val isADLSaved: Boolean = false,
    ) : WelviNixDestination()

    @Serializable
    data class DeliverAnotherAddress(
        val requesterName: String? = "",
        val requesterPhone: String? = "",
        val requesterEmail: String? = "",
        val deliveryDate: String? = "",
        val locationName: String? = "",
        val publicLocationId: String? = "",
        val trackingNumber: String? = "",
        val interceptOption: String? = "",
        val country: String? = "",
        val changeDeliveryType: ChangeDeliveryType = ChangeDeliveryType.CONSIGNEE,
        val mailPieceId: String? = "",
    ) : WelviNixDestination()

    /**
     * The paid change's checkout, in the order its callers hand the values over: the location
     * chosen (id, type, title, address, opening time), the shipment, whether it may be held for
     * will-call, the change request as JSON ([requestData]), the checkout [mode] (the change's
     * option type, e.g. 2 another address, 4 a delivery window, 5 the ground upgrade), the change's feature code
     * and the package's status, its country, a delivery window's start and end, who changes it and
     * the change's reason code.
     */
    @Serializable
    data class WelviNixPaymentCheckoutUI(
        val locationId: String? = "",
        val locationType: String? = "",
        val locationTitle: String? = "",
        val locationAddress: String? = "",
        val openUntil: String? = "",
        val trackingNumber: String? = "",
        val willCallEligible: String? = "",
        val requestData: String? = "",
        val mode: Int = 0,
        val featureName: String? = "",
        val packageStatus: String? = "",
        val countryCode: String? = "",
        val deliveryWindow: String? = "",
        val deliveryWindowEnd: String? = "",
        val changeDeliveryType: ChangeDeliveryType = ChangeDeliveryType.CONSIGNEE,
        val reasonCode: String? = "",
        val zipCode: String? = "",
        val deliveryAddressId: String? = "",
    ) : WelviNixDestination()

    /** The payment's summary; its data comes from the checkout's back stack entry. */
    @Serializable
    data object PaymentConfirmationScreen : WelviNixDestination()
}

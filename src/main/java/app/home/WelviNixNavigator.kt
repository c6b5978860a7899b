/*
 * Chooses which change-delivery or upgrade screen to open for a tracked shipment and navigates
 * there. The first split is on the shipment's service level code: upgrade-level codes go to the
 * upgrade destinations, and all others go to the change-delivery destinations. Each side then
 * picks a "Known" route, built from contact, address and option data, or an "Unknown" route that
 * carries little more than the tracking number. Lists and objects travel as Jackson JSON strings
 * inside the typed routes. Some values go onto the current back stack entry's savedStateHandle
 * before navigating, so they stay on the entry that ends up under the new screen.
 */
@file:JvmName("WelviNixNavigator")

package app.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.navigation.destination.UPSUpgradeDestination
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.ContactAddress
import app.account3.HomeViewModel
import app.nav.Logger2
import app.service.contract.UserSessionStore
import app.tracking3.TrackingDetailState
import shipping.address.ShipToAddress

/**
 * Reads the session store and the tracking-detail state from the view model, then calls `navigate`
 * exactly once per invocation, unless the change-delivery try block fails.
 */
@Composable
fun navigateToDeliveryOptions(
    model: TrackingDetailsModel,
    homeViewModel: HomeViewModel,
    navController: NavController,
    refresh: Boolean
) {
    val userSessionStore: UserSessionStore = homeViewModel.repository
    val trackingDetailState = homeViewModel.groupPendingTracks
    // When this is true, control skips the change-delivery logic and goes to the outer else, which
    // builds an upgrade route.
    val shouldLoadTrackingDetails =
        ServiceLevelChecks.isUpgradeServiceLevel(
            model.shipmentDetails?.serviceLevelCode
        )
    if (!shouldLoadTrackingDetails) {
        // Both a signed-in session and loaded primary data are needed for the detailed route; if
        // either is missing, the else branch sends only the tracking number and OTP flag.
        if (userSessionStore.isLoggedIn() && homeViewModel.isPrimaryDataLoaded.value) {
            val contactName = model.enrollmentOptions?.contactInfo?.name
            val contactEmail = model.enrollmentOptions?.contactInfo?.emailAddress
            val contactPhoneNumber = model.enrollmentOptions?.contactInfo?.phone?.number
            val securityType =
                model.shipmentDeliveryInstructions?.securityCodeEligible ?: false

            val notifications = model.notifications ?: emptyList()
            // Takes the first notification whose type is 2 or 14, in list order. For types [5, 14,
            // 2] it picks 14. When no entry matches, or the list is null, smsType becomes -1.
            val smsNotification = notifications.firstOrNull { it.type == 2 || it.type == 14 }
            val smsType = smsNotification?.type ?: -1

            // Each address part defaults to "", so the joined display string never contains
            // "null". With parts A, B, C and D it reads "A, B, C D".
            val addressLine1 = model.shipmentDetails?.shipToAddress?.addressLine1 ?: ""
            val city = model.shipmentDetails?.shipToAddress?.city ?: ""
            val state = model.shipmentDetails?.shipToAddress?.state ?: ""
            val countryCode = model.shipmentDetails?.shipToAddress?.countryCode ?: ""
            val postalCode = model.shipmentDetails?.shipToAddress?.postalCode ?: ""

            val shipToAddress = ShipToAddress(
                addressLine1 = addressLine1,
                city = city,
                state = state,
                postalCode = postalCode,
                country = countryCode
            )
            val commitDate = model.shipmentDetails?.displayDeliveryValue
            val commonChangeDeliveryOptions = model.welviNixOptions?.dateOptionsFD
            val shipToAddressValue =
                "${shipToAddress.addressLine1}, ${shipToAddress.city}, ${shipToAddress.state} ${shipToAddress.postalCode}"
            // Store the shipment data on the current back stack entry
            navController.currentBackStackEntry?.savedStateHandle?.set(
                "returnReasons",
                model.welviNixOptions?.reasonOptionsForRTS
            )
            // Stores the instructions object whole; the route below also receives selected fields
            // from it separately.
            navController.currentBackStackEntry?.savedStateHandle?.set(
                "deliveryInfo",
                model.shipmentDeliveryInstructions
            )
            // The saved value uses "" when there is no description, while the route's LeaveAtLoc
            // argument gets the raw nullable value.
            navController.currentBackStackEntry?.savedStateHandle?.set(
                "LeaveAtLoc",
                model.shipmentDeliveryInstructions?.leaveAtDescription ?: ""
            )
            navController.currentBackStackEntry?.savedStateHandle?.set(
                "changeDeliveryOptions",
                model.welviNixOptions?.deliveryOptions
            )
            navController.currentBackStackEntry?.savedStateHandle?.set(
                "enrollmentOptionsTrackDetails",
                model.enrollmentOptions
            )
            // The key begins with "?", so any reader must use this exact string. This cast sits
            // before the try, so a failure here is not caught by it.
            navController.currentBackStackEntry?.savedStateHandle?.set(
                "?isRestrictedPackage",
                (trackingDetailState.value as TrackingDetailState).trackingDetailsResponse?.shipmentDetails?.isRestrictedPackage ?: false
            )
            // The try wraps every JSON serialization and the navigate call. Any Exception is
            // logged with an empty message, and no navigation takes place.
            try {
                // Kotlin's nullable String.equals returns false for a null receiver compared with
                // "PREMIUM", so a missing enrollment type counts as not premium.
                val isPremium =
                    model.enrollmentOptions?.enrollmentType.equals("PREMIUM", ignoreCase = true)
                val trackingNumber = model.shipmentDetails?.trackingNumber
                val securityCodeEligible =
                    model.shipmentDeliveryInstructions?.securityCodeEligible ?: false
                val leaveAtEligible =
                    model.shipmentDeliveryInstructions?.leaveAtEligible ?: false
                val isRestrictedPackage = (trackingDetailState.value as TrackingDetailState).trackingDetailsResponse?.shipmentDetails?.isRestrictedPackage ?: false
                val leaveAtDescription =
                    model.shipmentDeliveryInstructions?.leaveAtDescription
                val shipToAddressJson = jacksonObjectMapper().writeValueAsString(shipToAddress)
                val appliedDcoOption = model.welviNixOptions?.appliedDcoOptionInfo?.dcoType
                // If dateOptionsFD is null, Jackson writes the literal string "null" rather than
                // an empty array.
                val changeDeliveryOptionsJson =
                    jacksonObjectMapper().writeValueAsString(commonChangeDeliveryOptions)
                // OTP is chosen only when all four conditions hold. If isConsignee is null, `==
                // false` is false, so the result is CONSIGNEE. A missing OTP flag likewise falls
                // through to CONSIGNEE.
                val changeDeliveryType = when {
                    homeViewModel.isHomeReady() &&
                            model.welviNixOptions?.isConsignee == false &&
                            (model.shipmentDetails?.isOtpEligible ?: false) &&
                            !(HomeViewModel.Companion.isInStorageCode(model.shipmentDetails?.serviceLevelCode))
                    -> {
                        ChangeDeliveryType.OTP
                    }

                    else -> {
                        ChangeDeliveryType.CONSIGNEE
                    }
                }

                // contactAddressJson may serialize to "null" when there is no contact address.
                // confirmedDeliveryTimes defaults to an empty list, so that argument is at least
                // "[]". Remaining and total counts are passed through as nullable values.
                val welviNixRoute =
                    WelviNixDestination.ChangeDeliveryKnown(
                        trackingNumber = trackingNumber,
                        contactName = contactName,
                        rAddress = shipToAddressValue,
                        contactEmail = contactEmail,
                        contactPhoneNumber = contactPhoneNumber,
                        securityType = securityCodeEligible,
                        leaveAtType = leaveAtEligible,
                        smsType = smsType,
                        isRestrictedPackage = isRestrictedPackage,
                        LeaveAtLoc = leaveAtDescription,
                        shipToAddOption = shipToAddressJson,
                        appliedDeliveryOption = appliedDcoOption,
                        commitDate = commitDate,
                        commonChangeDeliveryOption = changeDeliveryOptionsJson,
                        changeDeliveryType = changeDeliveryType,
                        currentStatusCode = model.shipmentDetails?.currentStatusCode,
                        isEnrolledDCO = isPremium,
                        contactAddressJson =
                            jacksonObjectMapper().writeValueAsString(model.enrollmentOptions?.contactAddress),
                        nickName = (trackingDetailState.value as TrackingDetailState).trackingDetailsResponse?.shipmentDetails?.nickname ?: "",
                        confirmedDeliveryTimeJson = jacksonObjectMapper().writeValueAsString(model.welviNixOptions?.confirmedDeliveryTimes ?: emptyList()),
                        remainingCDWCount = model.welviNixOptions?.remainingCDWCount,
                        totalCDWCount = model.welviNixOptions?.totalCDWCount
                    )
                navController.navigate(welviNixRoute)
            } catch (e: Exception) {
                Logger2.d("", e)
            }
        } else {
            // Only the tracking number and the OTP flag are passed, and no savedStateHandle
            // entries are written on this path.
            navController.navigate(
                WelviNixDestination.ChangeDeliveryUnknown(
                    trackingNumber = model.shipmentDetails?.trackingNumber,
                    isOtpEligible =
                        model.shipmentDetails?.isOtpEligible ?: false
                )
            )
        }
    } else {
        // In the upgrade branch every string field defaults to "", so the routes built below
        // receive no null strings for these fields.
        val trackingNumber = model.shipmentDetails?.trackingNumber ?: ""
        val addressCountry = model.shipmentDetails?.shipToAddress?.countryCode ?: ""
        val contactName = model.enrollmentOptions?.contactInfo?.name ?: ""
        val contactEmail = model.enrollmentOptions?.contactInfo?.emailAddress ?: ""
        val contactPhoneNumber = model.enrollmentOptions?.contactInfo?.phone?.number ?: ""
        // Verification is true only when the status equals the exact string "03"; null or any
        // other value gives false.
        val verified =
            model.enrollmentOptions?.identityVerificationStatus == "03"
        val addressLine1 = model.shipmentDetails?.shipToAddress?.addressLine1 ?: ""
        val city = model.shipmentDetails?.shipToAddress?.city ?: ""
        val state = model.shipmentDetails?.shipToAddress?.state ?: ""
        val countryCode = model.shipmentDetails?.shipToAddress?.countryCode ?: ""
        val postalCode = model.shipmentDetails?.shipToAddress?.postalCode ?: ""
        val shipToAddress = ShipToAddress(
            addressLine1 = addressLine1,
            city = city,
            state = state,
            postalCode = postalCode,
            country = countryCode
        )
        val destinationAddr =
            "${shipToAddress.addressLine1}, ${shipToAddress.city}, ${shipToAddress.state} ${shipToAddress.postalCode}"
        val serviceLevelCode = model.shipmentDetails?.serviceLevelCode ?: ""
        // This gate checks only isHomeReady, not the login state. The sign-in status is passed to
        // the Unknown route instead.
        if (homeViewModel.isHomeReady()) {
            // Only the delivery options are stored for the upgrade screen; the other
            // savedStateHandle keys from the change-delivery branch are not set here.
            navController.currentBackStackEntry?.savedStateHandle?.set(
                "changeDeliveryOptions",
                model.welviNixOptions?.deliveryOptions
            )

            // Unlike the change-delivery branch, these serializations are not inside a try, so a
            // Jackson exception propagates to the caller.
            val shipToAddOption =
                jacksonObjectMapper().writeValueAsString(shipToAddress)
            // commitDate falls back to "", whereas the change-delivery route receives the nullable
            // value.
            val commitDate = model.shipmentDetails?.displayDeliveryValue ?: ""
            val changeDeliveryOptions =
                model.welviNixOptions?.dateOptionsFD
            val changeDeliveryOptionsJson =
                jacksonObjectMapper().writeValueAsString(
                    changeDeliveryOptions
                )
            val isPremium =
                model.enrollmentOptions?.enrollmentType.equals("PREMIUM", ignoreCase = true)
            val enrollmentOptions =
                model.enrollmentOptions
            // Falling back to an empty ContactAddress makes the JSON an object, never the string
            // "null".
            val contactAddressJson =
                jacksonObjectMapper().writeValueAsString(
                    enrollmentOptions?.contactAddress ?: ContactAddress()
                )
            // The shipment's nickname string from the tracking-detail state, "" when absent. It
            // uses the same unchecked cast as the other branch.
            val nicknameFlag = (trackingDetailState.value as TrackingDetailState).trackingDetailsResponse?.shipmentDetails?.nickname ?: ""
            // smsType is always null and verifyDelivery always false here; the notification-based
            // smsType from the other branch is not computed on this path.
            val upgradeRoute = UPSUpgradeDestination.UpgradeToUPSGroundKnown(
                trackingNumber = trackingNumber,
                shipToAddOption = shipToAddOption,
                contactName = contactName,
                contactPhoneNumber = contactPhoneNumber,
                contactEmail = contactEmail,
                custCountry = addressCountry,
                serviceLevelCode = serviceLevelCode,
                destinationAddr = destinationAddr,
                commitDate = commitDate,
                commonChangeDeliveryOptions = changeDeliveryOptionsJson,
                smsType = null,
                verifyDelivery = false,
                enrolledDCO = isPremium,
                contactAddressJson = contactAddressJson,
                nickName = nicknameFlag,
                verified = verified
            )

            navController.navigate(upgradeRoute)
        } else {
            // Used when home is not ready; the destination receives the current login state and
            // the OTP flag, which defaults to false.
            val destination = UPSUpgradeDestination.UpgradeToUPSGroundUnknown(
                trackingNumber = trackingNumber,
                isSignedIn = userSessionStore.isLoggedIn(),
                isOtpEligible =
                    model.shipmentDetails?.isOtpEligible ?: false
            )

            navController.navigate(destination)
        }
    }
}

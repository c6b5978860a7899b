/*
 * Turns a MenuAction chosen on the tracking details screen into its effect: copying or sharing the
 * tracking value, adding a nickname, changing the delivery, starting a claim, cancelling
 * background tracking, deleting the track or opening chat. Each call first launches the menu
 * analytics on the injected scope, then takes the view model, nav controller, context and scope
 * from the CoreBuilder and dispatches on the action. The change delivery entry picks an upgrade
 * flow or a change delivery flow, each with a known and an unknown variant chosen by
 * isDeliveryAttemptEnabled. It reads the current TrackingDetailsModel snapshot, and sometimes the
 * TrackingDetailState held in dcoStateFlow, then passes data on as navigation arguments (objects
 * as Jackson JSON strings) and as savedStateHandle entries on the current back stack entry. Some
 * branches navigate with the constructor's navController and others with the CoreBuilder's, so
 * both must point at the graph that holds the destinations used.
 */
package app.tracking.details

import android.content.Intent
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.core.model.CoreBuilder
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.navigation.destination.UPSUpgradeDestination.UpgradeToUPSGroundKnown
import com.galberio.mobile.android.navigation.destination.UPSUpgradeDestination.UpgradeToUPSGroundUnknown
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import com.galberio.mobile.android.tracking.trackingdetails.model.EventStateHolder
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.ContactAddress
import app.support.MenuAction
import app.support.AppConfig
import app.support.Analytics
import app.support.mobilegovSdkInitialized
import app.claims3.ClaimsEventTracker
import app.claims3.AnalyticsEvent as ClaimsAnalyticsEvent
import app.nav.Logger2
import app.tracking3.TrackingDetailState
import app.tracking.dco.TrackingDetailsViewModel
import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import delivery.DeliveryEligibility
import shipping.address.ShipToAddress2 as ShipToAddress
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Dispatches the actions chosen from the tracking details "More Options" menu
 * (copying and sharing the tracking number, changing the delivery, claims, chat, ...).
 */
class TrackingActionHandler(
    private val viewModel: TrackingDetailsViewModel,
    private val coroutineScope: CoroutineScope,
    private val coreBuilder: CoreBuilder,
    private val showSnackBar: Function3<Any?, Any?, Any?, Unit>,
    private val skipConfirmDialogue: Boolean,
    private val forceRefresh: Boolean,
    private val navController: androidx.navigation.NavHostController,
    private val eventStateHolder: EventStateHolder
) : (MenuAction) -> Unit {
    /**
     * Because the class is a (MenuAction) -> Unit, the handler can be passed wherever a plain menu
     * callback is expected. The analytics launch comes before the CoreBuilder reads. The !! reads
     * and the cast to TrackingDetailsViewModel then throw if the builder is not filled, and that
     * includes actions that reach the empty else branch.
     */
    override fun invoke(clickActionId: MenuAction) {
        // The user data is read before the launch, so the analytics coroutine reports the value
        // current at the click rather than whatever it holds when the coroutine runs.
        val userDataPreference = viewModel.userDataStateFlow.value
        // Nothing below waits for this coroutine, so the action itself never depends on the
        // analytics finishing or succeeding.
        coroutineScope.launch { MoreOptionsAnalytics(userDataPreference = userDataPreference, clickActionId = clickActionId) }
        // Only the claim branch uses this photo value. A missing deliveryPhotoData makes
        // photoImage null rather than throwing.
        val receivedEvent = eventStateHolder.elviRexUserState.trackingDetailEventState.eventData.deliveryPhotoData
        val photoImage: String? = receivedEvent?.photoImage
        // The constructor's viewModel is used only for the analytics user data. All action
        // handling goes through this CoreBuilder view model.
        val detailsViewModel = coreBuilder.viewModel!! as TrackingDetailsViewModel
        val detailsNavController = coreBuilder.navController!!
        val context = coreBuilder.context!!
        val detailsScope = coreBuilder.coroutineScope!!
        when (clickActionId) {
            // The repository's trackingCarrier value is what gets copied. The snackbar callback is
            // passed along so the copy step can report back on detailsScope.
            MenuAction.COPY_TRACKING_NUMBER -> copyTrackingNumber(detailsViewModel.repository.trackingCarrier, context, detailsScope, showSnackBar)
            MenuAction.ADD_NICK_NAME -> {
                val trackingNumber = detailsViewModel.repository.trackingCarrier
                // Both the selected tracking number and the repository's trackingCarrier are
                // handed to the nickname destination, together with a fixed true flag.
                detailsNavController.navigate(TrackDestination.AddNickname(detailsViewModel.selectedTrackingNumber, true, trackingNumber))
            }
            MenuAction.SHARE_PACKAGE -> {
                val trackingNumber = detailsViewModel.repository.trackingCarrier
                // The link is plain string concatenation with the tracking value appended last and
                // no URL encoding. For example, trackingCarrier "ABC123" ends the link with
                // "ABC123".
                val shareLink = AppConfig.shareUrlPrefix + AppConfig.shareUrlPath + AppConfig.shareUrlQuery + AppConfig.shareUrlParam + trackingNumber
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                // The shared text is the tracking value, a newline, then the link, so the example
                // above gives "ABC123", a line break and the full link.
                shareIntent.putExtra(Intent.EXTRA_TEXT, trackingNumber + "\n" + shareLink)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(2131825731))
                shareIntent.type = "text/plain"
                // A null chooser title leaves the system chooser to use its default heading.
                context.startActivity(Intent.createChooser(shareIntent, null))
            }
            MenuAction.STANDARD_DELIVERY_CHANGE -> {
                // The change delivery flow opens if any of the three checks passes, otherwise the
                // enrollment prompt is shown instead. For example, no eligible option, attempts
                // enabled and not OTP eligible gives false || false || false, so the prompt
                // appears.
                if (detailsViewModel.hasEligibleDeliveryOption() || !detailsViewModel.isDeliveryAttemptEnabled() || detailsViewModel.isOtpEligible()) {
                    // The flow value is read and cast again for every field below. Each cast
                    // throws ClassCastException if the current value is not a
                    // TrackingDetailsModel. A null serviceLevelCode is still passed to the
                    // eligibility check.
                    if (DeliveryEligibility.isUpgradeEligible((detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDetails?.serviceLevelCode)) {
                        val countryCode: String = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDetails?.shipToAddress?.countryCode ?: ""
                        val name: String = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).enrollmentOptions?.contactInfo?.name ?: ""
                        val emailAddress: String = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).enrollmentOptions?.contactInfo?.emailAddress ?: ""
                        val number: String = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).enrollmentOptions?.contactInfo?.phone?.number ?: ""
                        // The flag is true only when the status equals the literal "03". A null
                        // status or missing enrollment options gives false.
                        val u2dIdvIndicator: Boolean = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).enrollmentOptions?.identityVerificationStatus == "03"
                        val addressLine1: String = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDetails?.shipToAddress?.addressLine1 ?: ""
                        val city: String = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDetails?.shipToAddress?.city ?: ""
                        val state: String = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDetails?.shipToAddress?.state ?: ""
                        // This reads the same countryCode field as countryCode above. The first
                        // copy becomes a navigation argument and this one goes into the
                        // ShipToAddress.
                        val responseCountryCode: String = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDetails?.shipToAddress?.countryCode ?: ""
                        val postalCode: String = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDetails?.shipToAddress?.postalCode ?: ""

                        // Unlike the change delivery path, this address leaves out addressLine2
                        // and addressLine3.
                        val shipToAddress: ShipToAddress = ShipToAddress(
                            addressLine1 = addressLine1,
                            city = city,
                            state = state,
                            postalCode = postalCode,
                            countryCode = responseCountryCode
                        )
                        val shipToPostalCode = shipToAddress.postalCode
                        // For example, "1 Main St", "Springfield", "IL" and "62701" give "1 Main
                        // St, Springfield, IL 62701". Empty fields still keep their separators.
                        val address = shipToAddress.addressLine1 + ", " +
                                shipToAddress.city + ", " + shipToAddress.state + " " + shipToPostalCode

                        val serviceLevelCode: String = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDetails?.serviceLevelCode ?: ""

                        // Only when delivery attempts are enabled does the upgrade get the full
                        // argument set. Otherwise only the tracking number and two flags are
                        // passed.
                        if (detailsViewModel.isDeliveryAttemptEnabled()) {
                            // The options are stored on the entry that is current before navigate
                            // runs, which is the entry the upgrade screen is pushed on top of.
                            navController.currentBackStackEntry?.savedStateHandle?.set("changeDeliveryOptions", detailsViewModel.getDeliveryOptions2())
                            val trackingNumber = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDetails?.trackingNumber ?: ""
                            // Objects travel as JSON strings. Jackson writes a null value as
                            // "null", which can happen with dateOptionsFD below.
                            val shipToAddressJson = jacksonObjectMapper().writeValueAsString(shipToAddress)
                            // An empty text is passed on when there is no display value. The
                            // known change delivery flow below passes null instead.
                            val deliveryDate = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDetails?.displayDeliveryValue ?: ""
                            val dateOptionsJson = jacksonObjectMapper().writeValueAsString((detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).welviNixOptions?.dateOptionsFD)
                            // On a null enrollmentType, Kotlin's String?.equals returns false, so
                            // missing options count as not premium. The match ignores case, so
                            // "premium" also counts.
                            val isPremiumEnrollment = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).enrollmentOptions?.enrollmentType.equals("PREMIUM", ignoreCase = true)
                            // The fallback to a default ContactAddress makes this argument always
                            // a JSON object, never "null". The change delivery path below has no
                            // such fallback.
                            val contactAddressJson = jacksonObjectMapper().writeValueAsString((detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).enrollmentOptions?.contactAddress ?: ContactAddress())
                            val scheduledDeliveryDate = detailsViewModel.repository.scheduledDeliveryDate
                            // The arguments are positional and must match the destination's
                            // parameter order. The eleventh and twelfth are fixed as null and
                            // false in this flow.
                            navController.navigate(UpgradeToUPSGroundKnown(
                                    trackingNumber,
                                    shipToAddressJson,
                                    name,
                                    number,
                                    emailAddress,
                                    countryCode,
                                    serviceLevelCode,
                                    address,
                                    deliveryDate,
                                    dateOptionsJson,
                                    null,
                                    false,
                                    isPremiumEnrollment,
                                    contactAddressJson,
                                    scheduledDeliveryDate,
                                    u2dIdvIndicator
                                ))
                        } else {
                            val trackingNumber = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDetails?.trackingNumber ?: ""
                            val isLoggedIn = detailsViewModel.repository.isLoggedIn
                            val isOtpEligible = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDetails?.isOtpEligible ?: false
                            // The OTP flag here comes from the TrackingDetailsModel and defaults
                            // to false when shipment details are missing.
                            navController.navigate(UpgradeToUPSGroundUnknown(trackingNumber, isLoggedIn, isOtpEligible))
                        }
                    } else {
                        // This is a separate state holder from trackingDetailsStateFlow. The
                        // security code, leave-at, restricted package, contact address and CDW
                        // values below are read from its response.
                        val dcoStateFlow = detailsViewModel.dcoStateFlow
                        if (detailsViewModel.isDeliveryAttemptEnabled()) {
                            // Unlike the upgrade path, these contact values and the delivery date
                            // stay nullable and are passed on without empty-string defaults.
                            val name: String? = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).enrollmentOptions?.contactInfo?.name
                            val emailAddress: String? = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).enrollmentOptions?.contactInfo?.emailAddress
                            val number: String? = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).enrollmentOptions?.contactInfo?.phone?.number
                            val deliveryDate: String? = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDetails?.displayDeliveryValue
                            val dateOptions = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).welviNixOptions?.dateOptionsFD
                            // The page name "ChangeDeliveryKnown" is the only thing in this event
                            // data that differs from the unknown branch.
                            val eventData = Analytics.buildEventData(
                                detailsViewModel.userDataStateFlow.value,
                                "TrackDetails/MoreOptions/ChangeDeliveryKnown", "More Options: Change Delivery", "TrackDetails"
                            )
                            // The same event name is sent to LanvoTro and, only when the SDK
                            // is initialized, to AnalyticsTracker. The page name is what tells the
                            // known and unknown paths apart.
                            LanvoTro.sendEvent(72, "More Options: Change Delivery", JSONObject(eventData))
                            if (mobilegovSdkInitialized) {
                                val event = AnalyticsEvent("More Options: Change Delivery", eventData)
                                AnalyticsTracker.getInstance()?.track(event)
                            }

                            // Values handed over to the change delivery screen
                            navController.currentBackStackEntry?.savedStateHandle?.set("returnReasons", (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).welviNixOptions?.reasonOptionsForRTS)
                            navController.currentBackStackEntry?.savedStateHandle?.set("deliveryInfo", (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDeliveryInstructions)
                            // A missing leave-at description is stored as an empty string rather
                            // than null.
                            navController.currentBackStackEntry?.savedStateHandle?.set("LeaveAtLoc", (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDeliveryInstructions?.leaveAtDescription ?: "")
                            navController.currentBackStackEntry?.savedStateHandle?.set("changeDeliveryOptions", detailsViewModel.getDeliveryOptions2())
                            navController.currentBackStackEntry?.savedStateHandle?.set("enrollmentOptionsTrackDetails", (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).enrollmentOptions)
                            // This cast runs outside the try below, so a dcoStateFlow value that
                            // is not a TrackingDetailState throws from invoke instead of being
                            // logged.
                            navController.currentBackStackEntry?.savedStateHandle?.set(
                                "?isRestrictedPackage",
                                (dcoStateFlow.value as TrackingDetailState).trackingDetailsResponse?.shipmentDetails?.isRestrictedPackage ?: false
                            )

                            val addressLine1: String = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDetails?.shipToAddress?.addressLine1 ?: ""
                            val addressLine2: String = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDetails?.shipToAddress?.addressLine2 ?: ""
                            val addressLine3: String = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDetails?.shipToAddress?.addressLine3 ?: ""
                            val city: String = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDetails?.shipToAddress?.city ?: ""
                            val state: String = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDetails?.shipToAddress?.state ?: ""
                            val countryCode: String = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDetails?.shipToAddress?.countryCode ?: ""
                            val postalCode: String = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDetails?.shipToAddress?.postalCode ?: ""
                            // All three address lines are kept here, unlike the upgrade path.
                            val shipToAddress: ShipToAddress = ShipToAddress(
                                addressLine1 = addressLine1,
                                addressLine2 = addressLine2,
                                addressLine3 = addressLine3,
                                city = city,
                                state = state,
                                postalCode = postalCode,
                                countryCode = countryCode
                            )

                            // Type of the first notification of type 2 or 14, or -1 when there is none
                            val notificationType = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).notifications
                                ?.firstOrNull { it.type == 2 || it.type == 14 }?.type ?: -1
                            // Empty second and third lines leave their separators, so "1 Main St"
                            // with empty lines two and three gives "1 Main St, , , Springfield, IL
                            // 62701".
                            val address = shipToAddress.addressLine1 + ", " + shipToAddress.addressLine2 + ", " +
                                    shipToAddress.addressLine3 + ", " + shipToAddress.city + ", " + shipToAddress.state +
                                    " " + shipToAddress.postalCode
                            // Any Exception from the casts, the Jackson serialization or navigate
                            // is caught here and only logged, so the screen stays where it is. The
                            // analytics and savedStateHandle entries above have already been sent
                            // or set by then.
                            try {
                                val isPremiumEnrollment = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).enrollmentOptions?.enrollmentType.equals("PREMIUM", ignoreCase = true)
                                val trackingNumber = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDetails?.trackingNumber
                                val securityCodeEligible = (dcoStateFlow.value as TrackingDetailState).trackingDetailsResponse?.shipmentDeliveryInstructions?.securityCodeEligible ?: false
                                val leaveAtEligible = (dcoStateFlow.value as TrackingDetailState).trackingDetailsResponse?.shipmentDeliveryInstructions?.leaveAtEligible ?: false
                                val restrictedPackage = (dcoStateFlow.value as TrackingDetailState).trackingDetailsResponse?.shipmentDetails?.isRestrictedPackage ?: false
                                val leaveAtDescription = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).shipmentDeliveryInstructions?.leaveAtDescription
                                val shipToAddressJson = jacksonObjectMapper().writeValueAsString(shipToAddress)
                                val dcoType = (detailsViewModel.trackingDetailsStateFlow.value as TrackingDetailsModel).welviNixOptions?.appliedDcoOptionInfo?.dcoType
                                val dateOptionsJson = jacksonObjectMapper().writeValueAsString(dateOptions)
                                // OTP eligibility takes precedence. Every other case opens the
                                // flow as CONSIGNEE.
                                val changeDeliveryType = if (detailsViewModel.isOtpEligible()) ChangeDeliveryType.OTP else ChangeDeliveryType.CONSIGNEE
                                // There is no fallback here, so missing enrollment options or
                                // contact address produce the JSON text "null".
                                val contactAddressJson = jacksonObjectMapper().writeValueAsString((dcoStateFlow.value as TrackingDetailState).trackingDetailsResponse?.enrollmentOptions?.contactAddress)
                                val scheduledDeliveryDate = detailsViewModel.repository.scheduledDeliveryDate
                                // The empty-list default makes a missing list serialize as "[]"
                                // instead of "null".
                                val confirmedDelTimes = jacksonObjectMapper().writeValueAsString(
                                    (dcoStateFlow.value as TrackingDetailState).trackingDetailsResponse?.welviNixOptions?.confirmedDeliveryTimes ?: emptyList()
                                )
                                // Both CDW counts may be null and are passed on unchanged.
                                val balanceCdw = (dcoStateFlow.value as TrackingDetailState).trackingDetailsResponse?.welviNixOptions?.remainingCDWCount
                                val initialWeightCdw = (dcoStateFlow.value as TrackingDetailState).trackingDetailsResponse?.welviNixOptions?.totalCDWCount
                                // The arguments are positional and must match the destination's
                                // parameter order. The sixteenth is fixed as null.
                                navController.navigate(WelviNixDestination.ChangeDeliveryKnown(
                                        trackingNumber,
                                        name,
                                        address,
                                        emailAddress,
                                        number,
                                        securityCodeEligible,
                                        leaveAtEligible,
                                        notificationType,
                                        restrictedPackage,
                                        leaveAtDescription,
                                        shipToAddressJson,
                                        dcoType,
                                        deliveryDate,
                                        dateOptionsJson,
                                        changeDeliveryType,
                                        null,
                                        isPremiumEnrollment,
                                        contactAddressJson,
                                        scheduledDeliveryDate,
                                        confirmedDelTimes,
                                        balanceCdw,
                                        initialWeightCdw
                                    ))
                            } catch (e: Exception) {
                                // The log message is empty, so only the exception itself
                                // identifies the failure.
                                Logger2.debug("", e)
                            }
                        } else {
                            // This is the same event as the known branch except that the page name
                            // ends in "ChangeDeliveryUnknown".
                            val eventData = Analytics.buildEventData(
                                detailsViewModel.userDataStateFlow.value,
                                "TrackDetails/MoreOptions/ChangeDeliveryUnknown", "More Options: Change Delivery", "TrackDetails"
                            )
                            LanvoTro.sendEvent(72, "More Options: Change Delivery", JSONObject(eventData))
                            if (mobilegovSdkInitialized) {
                                val event = AnalyticsEvent("More Options: Change Delivery", eventData)
                                AnalyticsTracker.getInstance()?.track(event)
                            }
                            // The tracking value here comes from the repository, not from
                            // shipmentDetails.trackingNumber as in the other change delivery
                            // branches.
                            val trackingNumber = detailsViewModel.repository.trackingCarrier
                            // This OTP flag comes from the dcoStateFlow response, while the
                            // unknown upgrade branch reads it from the TrackingDetailsModel. Both
                            // default to false.
                            val isOtpEligible = (dcoStateFlow.value as TrackingDetailState).trackingDetailsResponse?.shipmentDetails?.isOtpEligible ?: false
                            navController.navigate(WelviNixDestination.ChangeDeliveryUnknown(trackingNumber, isOtpEligible))
                        }
                    }
                } else {
                    // No navigation happens on this path. Setting the flag is the only effect.
                    detailsViewModel.isEnrollmentPromptVisible.value = true
                }
            }

            MenuAction.DISPUTE_A_CLAIM -> {
                val trackingNumber = detailsViewModel.repository.trackingCarrier
                // isPhotoLoaded works as a guard. Once it is true, further taps neither track the
                // event nor start another eligibility check until something sets it back to false.
                if (!detailsViewModel.isPhotoLoaded.value) {
                    ClaimsEventTracker.trackEvent(ClaimsAnalyticsEvent.E8_14_1_3_TRACKING_DETAILS_START_CLAIM_CTA, detailsViewModel.userDataStateFlow.value)
                    // The flag is set before the launch, so a second tap that arrives before the
                    // coroutine runs is already ignored.
                    detailsViewModel.isPhotoLoaded.value = true
                    detailsScope.launch {
                        // photoImage was captured at the start of invoke, so the check sees the
                        // delivery photo value as it was at the click.
                        ClaimEligibilityCheckLambda(
                            viewModel = detailsViewModel,
                            trackingNumber = trackingNumber,
                            context = context,
                            photoImage = photoImage,
                            navController = navController
                        )
                    }
                }
            }

            MenuAction.CANCEL_BACKGROUND_TRACKING -> {
                // Both flags are fixed for the life of this handler. If both are false, this
                // action does nothing beyond the analytics.
                if (skipConfirmDialogue || forceRefresh) {
                    cancelBackgroundTracking(detailsViewModel, detailsNavController, skipConfirmDialogue, forceRefresh)
                }
            }

            MenuAction.DELETE_TRACK -> {
                // The flag is raised before the delete coroutine starts, so it is already true on
                // the first frame after the tap. This is the same flag the view model exposes for
                // claim submission.
                detailsViewModel.isClaimSubmitting.value = true
                detailsScope.launch {
                    DeleteTrackLambda(
                        viewModel = detailsViewModel,
                        navController = navController
                    )
                }
            }

            MenuAction.CHAT -> {
                var isChatEligible = false
                detailsViewModel.viewModelScope.launch {
                    isChatEligible = detailsViewModel.isWatsonXEnabled()
                }
                if (isChatEligible) {
                    detailsScope.launch {
                        StartChatEntryAnalytics(viewModel = detailsViewModel)
                    }
                    // isDismissed is set right after the chat analytics coroutine is launched,
                    // without waiting for it to finish.
                    detailsViewModel.isDismissed.value = true
                }
            }

            else -> {}
        }
    }
}

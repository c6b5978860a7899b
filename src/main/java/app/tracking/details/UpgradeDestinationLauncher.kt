/*
 * Handles a tap on the SurePost upgrade button in tracking details by reporting the click and then
 * navigating to one of two upgrade destinations. The launcher is itself a no-argument function. It
 * reads the view model for permissions, login and verification, and the passed-in details for
 * shipment and contact fields. In the branch where delivery can be managed, absent fields become
 * empty strings, structured values are sent as Jackson JSON strings, and delivery options are
 * placed on the back stack first. The click report runs in a launched coroutine that is not
 * awaited, so navigation does not wait for it.
 */
package app.tracking.details

import app.tracking.dco.TrackingDetailsViewModel
import androidx.navigation.NavHostController
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.navigation.destination.UPSUpgradeDestination.UpgradeToUPSGroundKnown
import com.galberio.mobile.android.navigation.destination.UpgradeToUPSGroundUnknown
import com.galberio.mobile.android.tracking.trackingdetails.model.ScheduledDeliveryDate
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.ContactAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.galberio.mobile.android.pelvavik.instoreactivity.model.ShipToAddress
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject
import tracking.AnalyticsTracker

/**
 * Because it implements () -> Unit, an instance can be passed wherever a click callback is
 * expected. The tracking number and details are captured at construction and reused on every tap.
 */
internal class UpgradeDestinationLauncher(
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val viewModel: TrackingDetailsViewModel,
    private val trackingNumber: String,
    private val trackingDetails: TrackingDetailsModel
) : () -> Unit {
    override fun invoke() {
        // The details handed in, before the view model's own trackingDetails inside with(viewModel).
        val trackingDetails = trackingDetails
        with(viewModel) {
            // isBottom = false gives the identifier without the "/Bottom" suffix, which marks this
            // tap as not coming from the button under the details.
            scope.launch { trackSurePostButton(isBottom = false) }
        }
        with(navController) {
            with(viewModel) {
                // Each optional field falls back to an empty string instead of null, so the string
                // arguments of the destination are never null.
                val shipToCountryCode: String = trackingDetails.shipmentDetails?.shipToAddress?.countryCode ?: ""
                val name = trackingDetails.enrollmentOptions?.contactInfo?.name ?: ""
                val email = trackingDetails.enrollmentOptions?.contactInfo?.emailAddress ?: ""
                val phone = trackingDetails.enrollmentOptions?.contactInfo?.phone?.number ?: ""
                val servicesLevelCode = trackingDetails.shipmentDetails?.serviceLevelCode ?: ""
                // Unlike the other fields, this reads the view model's current details and not the
                // captured ones. It is true only for exactly "03"; missing enrollment options give
                // false.
                val isVerified = viewModel.trackingDetails.value.enrollmentOptions?.identityVerificationStatus == "03"

                val shipToAddress = ShipToAddress(
                    addressLine1 = trackingDetails.shipmentDetails?.shipToAddress?.addressLine1 ?: "",
                    city = trackingDetails.shipmentDetails?.shipToAddress?.city ?: "",
                    state = trackingDetails.shipmentDetails?.shipToAddress?.state ?: "",
                    postalCode = trackingDetails.shipmentDetails?.shipToAddress?.postalCode ?: "",
                    countryCode = trackingDetails.shipmentDetails?.shipToAddress?.countryCode ?: ""
                )
                // For example, "1 Main St", "Springfield", "IL", "62701" gives "1 Main St,
                // Springfield, IL 62701". When every field is missing, only the separators remain:
                // ", ,  ".
                val address = """${shipToAddress.addressLine1}, ${shipToAddress.city}, ${shipToAddress.state} ${shipToAddress.postalCode}"""
                // The view model's canManageDelivery decides between the full upgrade destination
                // and the reduced one.
                if (canManageDelivery()) {
                    // Stored on the current entry before navigating, under the key the upgrade
                    // screen reads from its previous entry.
                    currentBackStackEntry?.savedStateHandle?.set("changeDeliveryOptions", getDeliveryOptions())

                    // When date options are missing, a list holding one default
                    // ScheduledDeliveryDate is serialized instead of an empty list. A missing
                    // contact address is serialized as a default ContactAddress. isPremiumUser
                    // compares case-insensitively and is false when the enrollment type is null.
                    // packageStatus is passed on even when it is null.
                    navigate(
                        UpgradeToUPSGroundKnown(
                            trackingNumber = trackingNumber,
                            pickupLocationAddress = jacksonObjectMapper().writeValueAsString(shipToAddress),
                            fullName = name,
                            phoneNumber = phone,
                            emailAddress = email,
                            shipToCountry = shipToCountryCode,
                            serviceLevelCode = servicesLevelCode,
                            address = address,
                            estimatedDate = trackingDetails.shipmentDetails?.displayDeliveryValue ?: "",
                            availableDateListArg = jacksonObjectMapper().writeValueAsString(trackingDetails.welviNixOptions?.dateOptionsFD ?: listOf(
                                ScheduledDeliveryDate()
                            )),
                            packageStatus = trackingDetails.shipmentDetails?.currentStatusCode,
                            isOTPFlow = this@with.isOtpEligible(),
                            isPremiumUser = trackingDetails.enrollmentOptions?.enrollmentType.equals("PREMIUM", ignoreCase = true),
                            enrollmentAddress = jacksonObjectMapper().writeValueAsString(trackingDetails.enrollmentOptions?.contactAddress ?: ContactAddress()),
                            nickname = trackingDetails.shipmentDetails?.nickname ?: "",
                            isAuthenticatedUser = isVerified
                        )
                    )
                } else {
                    // Only three values go here. The OTP flag comes from the shipment details and
                    // defaults to false, while the other branch asks the view model's
                    // isOtpEligible instead.
                    navigate(
                        UpgradeToUPSGroundUnknown(
                            trackingNumber = trackingNumber,
                            isLoggedIn = repository.isLoggedIn(),
                            isOTPEnabled = trackingDetails.shipmentDetails?.isOtpEligible ?: false
                        )
                    )
                }
            }
        }
    }
}

/**
 * The SurePost upgrade's button on the tracking details tapped ([isBottom]: the one under the
 * details), reported as the upgrade screen's own button is (UpgradeToGroundClickTracker).
 */
internal fun TrackingDetailsViewModel.trackSurePostButton(isBottom: Boolean) {
    // The same name serves as the event name for both sinks and as the name inside the click
    // params.
    val name = "Change Delivery Options: SurePost Upgrade to Ground"
    // With isBottom true, the identifier is
    // "TrackDetails/Surepost/UpgradeToGroundButtonClick/Bottom"; with false, the suffix is left
    // off.
    val params = AnalyticsMapper.buildButtonClickParams(userDataPreference.value,
        "TrackDetails/Surepost/UpgradeToGroundButtonClick" + if (isBottom) "/Bottom" else "", name, "TrackDetails")
    // The LanvoTro event is sent on every call, whether or not Analytics.enabled is set, with the
    // same params wrapped in a JSONObject.
    LanvoTro.sendEvent(72, name, JSONObject(params))
    // Only the second sink depends on the flag. If getInstance returns null, the safe call skips
    // tracking without an error.
    if (Analytics.enabled) {
        AnalyticsTracker.getInstance()?.track(AnalyticsEvent(name, params))
    }
}

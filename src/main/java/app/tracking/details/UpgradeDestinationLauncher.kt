package app.tracking.details

import app.tracking.dco.TrackingDetailsViewModel
import androidx.navigation.NavHostController
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.navigation.destination.UPSUpgradeDestination.UpgradeToUPSGroundKnown
import com.galberio.mobile.android.navigation.destination.UPSUpgradeDestination.UpgradeToUPSGroundUnknown
import com.galberio.mobile.android.tracking.trackingdetails.model.ScheduledDeliveryDate
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.ContactAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shipping.address.ShipToAddress

/**
 * Click handler for the upgrade action; as a function type it can be passed wherever a () -> Unit
 * callback is expected.
 */
internal class UpgradeDestinationLauncher(
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val viewModel: TrackingDetailsViewModel,
    private val trackingNumber: String,
    private val trackingDetails: TrackingDetailsModel
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            // Analytics runs in its own coroutine and is not awaited, so navigation below never
            // waits on tracking.
            scope.launch { trackSurePostButton(isBottom = false) }
        }
        with(navController) {
            with(viewModel) {
                // Every missing field falls back to an empty string, so the known-destination
                // route always receives non-null text.
                val shipToCountryCode: String = trackingDetails.shipmentDetails?.shipToAddress?.countryCode ?: ""
                val name = trackingDetails.enrollmentOptions?.contactInfo?.name ?: ""
                val email = trackingDetails.enrollmentOptions?.contactInfo?.emailAddress ?: ""
                val phone = trackingDetails.enrollmentOptions?.contactInfo?.phone?.number ?: ""
                val servicesLevelCode = trackingDetails.shipmentDetails?.serviceLevelCode ?: ""
                // Reads the live state flow rather than the trackingDetails snapshot, so the two
                // sources may disagree on enrollment data.
                val isVerified = trackingDetailsStateFlow.value.enrollmentOptions?.identityVerificationStatus == "03"

                val shipToAddress = ShipToAddress(
                    addressLine1 = trackingDetails.shipmentDetails?.shipToAddress?.addressLine1 ?: "",
                    city = trackingDetails.shipmentDetails?.shipToAddress?.city ?: "",
                    state = trackingDetails.shipmentDetails?.shipToAddress?.state ?: "",
                    postalCode = trackingDetails.shipmentDetails?.shipToAddress?.postalCode ?: "",
                    country = trackingDetails.shipmentDetails?.shipToAddress?.countryCode ?: ""
                )
                // Joins address parts for display, for example "1 Main St, Atlanta, GA 30301";
                // empty parts still leave their separators.
                val address = """${shipToAddress.addressLine1}, ${shipToAddress.city}, ${shipToAddress.state} ${shipToAddress.postalCode}"""
                // The feature check picks between the full destination with serialized address,
                // dates and contact data, and the reduced one needing only number, status and OTP
                // flag.
                if (isDeliveryAttemptEnabled()) {
                    // Stored on the current entry before navigating so this screen can read it
                    // back when the user returns.
                    currentBackStackEntry?.savedStateHandle?.set(deliveryOptions, "changeDeliveryOptions")

                    // Structured values travel as JSON strings; when no date options exist a
                    // single default ScheduledDeliveryDate is sent instead of an empty list.
                    navigate(
                        UpgradeToUPSGroundKnown(
                            trackingNumber = trackingNumber,
                            addressFormat = jacksonObjectMapper().writeValueAsString(shipToAddress),
                            contactName = name,
                            contactPhoneNumber = phone,
                            contactEmail = email,
                            shipToAddress3LCC = shipToCountryCode,
                            serviceLevelCode = servicesLevelCode,
                            shipToAddress = address,
                            estimatedDeliveryDateValue = trackingDetails.shipmentDetails?.displayDeliveryValue ?: "estimatedDeliveryDateValue",
                            scheduledDeliveryDates = jacksonObjectMapper().writeValueAsString(trackingDetails.welviNixOptions?.dateOptionsFD ?: listOf(
                                ScheduledDeliveryDate()
                            )),
                            currentStatusCode = trackingDetails.shipmentDetails?.currentStatusCode,
                            this@with.isOtpEligible(),
                            isPremiumPlanAndIdVerified = trackingDetails.enrollmentOptions?.enrollmentType.equals("PREMIUM", ignoreCase = true),
                            shipFromContactAddress = jacksonObjectMapper().writeValueAsString(trackingDetails.enrollmentOptions?.contactAddress ?: ContactAddress()),
                            currentStatus = repository.getCurrentStatus(),
                            suppressDeliveryAttempt = isVerified
                        )
                    )
                } else {
                    // A missing OTP flag counts as not eligible.
                    navigate(
                        UpgradeToUPSGroundUnknown(
                            trackingNumber = trackingNumber,
                            status = repository.getTrackingStatus(),
                            otpEligible = trackingDetails.shipmentDetails?.isOtpEligible ?: false
                        )
                    )
                }
            }
        }
    }
}

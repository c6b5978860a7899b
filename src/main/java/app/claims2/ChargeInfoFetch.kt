/*
 * Builds a charge-info inquiry for one tracking number and change type, sends it through the view
 * model's charge-info use case, and suspends while ChargeInfoCollector handles every result until
 * the returned flow completes. The change type sets the charge code and flags of a single
 * RatingRequest, which goes inside GetChargeInfoRequest as a one-element list. The address form
 * supplies the redirect address for some change types and is also passed to the collector.
 */
package app.claims2

import app.support.NetworkAddressUtils
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressInfo
import com.galberio.mobile.android.tracking.changedelivery.data.model.GetChargeInfoRequest
import com.galberio.mobile.android.tracking.changedelivery.data.model.RatingRequest
import com.galberio.mobile.android.tracking.changedelivery.data.model.RedirectAddress
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import delivery.change.WelviNixRequestData

internal suspend fun ChargeInfoFetch(
    viewModel: WelviNixPaymentViewModel,
    trackingNumber: String,
    addressForm: WelviNixRequestData,
    changeType: Int,
    option: String
) {
    val chargeInfoFlow = viewModel.getChargeInfoUseCase
    // Always holds exactly one entry, added once after the when block.
    val ratingRequests = ArrayList<RatingRequest>()
    // This default-built request is the one sent when changeType matches none of the branches
    // below, because the else branch changes nothing.
    var ratingRequest = RatingRequest()
    // Each change type is rated with its own charge code; redirect types also carry the new address.
    when (changeType) {
        // Types 1, 2, 6 and 7 send a redirect address built from the form's redirect fields,
        // postal code and requester name, with phone and email left empty. Types 3, 4, 5 and 8
        // send no redirect address.
        1 -> {
            // Only type 1 takes its charge code from option, using the name of the
            // RatingOptionType that fromValue returns. Every other branch ignores option.
            val chargeType = RatingOptionType.fromValue(option).name
            ratingRequest = RatingRequest(
                chargeType,
                clientIP = NetworkAddressUtils.getLocalIpv4Address(),
                trackingNumber = trackingNumber,
                cdwIndicator = false,
                upgradeToGroundCharges = false,
                redirectAddress = RedirectAddress(
                    addressInfo = AddressInfo(
                        addressForm.redirectAddressLine1,
                        addressForm.redirectAddressLine2,
                        addressForm.redirectAddressLine3,
                        addressForm.redirectCity,
                        addressForm.redirectState,
                        addressForm.postalCode,
                        addressForm.redirectCountryCode,
                    ),
                    contactName = addressForm.requesterName,
                    phoneNumber = "",
                    emailAddress = "",
                ),
            )
        }
        2 -> {
            // From here on, each branch passes a fixed charge code as the first argument instead
            // of reading option.
            ratingRequest = RatingRequest(
                "AA",
                clientIP = NetworkAddressUtils.getLocalIpv4Address(),
                trackingNumber = trackingNumber,
                cdwIndicator = false,
                upgradeToGroundCharges = false,
                redirectAddress = RedirectAddress(
                    addressInfo = AddressInfo(
                        addressForm.redirectAddressLine1,
                        addressForm.redirectAddressLine2,
                        addressForm.redirectAddressLine3,
                        addressForm.redirectCity,
                        addressForm.redirectState,
                        addressForm.postalCode,
                        addressForm.redirectCountryCode,
                    ),
                    contactName = addressForm.requesterName,
                    phoneNumber = "",
                    emailAddress = "",
                ),
            )
        }
        3 -> {
            ratingRequest = RatingRequest(
                "FD",
                clientIP = NetworkAddressUtils.getLocalIpv4Address(),
                trackingNumber = trackingNumber,
                cdwIndicator = false,
                upgradeToGroundCharges = false,
            )
        }
        4 -> {
            // The only branch that sets cdwIndicator to true.
            ratingRequest = RatingRequest(
                "CDW",
                clientIP = NetworkAddressUtils.getLocalIpv4Address(),
                trackingNumber = trackingNumber,
                cdwIndicator = true,
                upgradeToGroundCharges = false,
            )
        }
        5 -> {
            // The only branch that sets upgradeToGroundCharges to true.
            ratingRequest = RatingRequest(
                "UGR",
                clientIP = NetworkAddressUtils.getLocalIpv4Address(),
                trackingNumber = trackingNumber,
                cdwIndicator = false,
                upgradeToGroundCharges = true,
            )
        }
        6 -> {
            ratingRequest = RatingRequest(
                "UUR",
                clientIP = NetworkAddressUtils.getLocalIpv4Address(),
                trackingNumber = trackingNumber,
                cdwIndicator = false,
                upgradeToGroundCharges = false,
                redirectAddress = RedirectAddress(
                    addressInfo = AddressInfo(
                        addressForm.redirectAddressLine1,
                        addressForm.redirectAddressLine2,
                        addressForm.redirectAddressLine3,
                        addressForm.redirectCity,
                        addressForm.redirectState,
                        addressForm.postalCode,
                        addressForm.redirectCountryCode,
                    ),
                    contactName = addressForm.requesterName,
                    phoneNumber = "",
                    emailAddress = "",
                ),
            )
        }
        7 -> {
            ratingRequest = RatingRequest(
                "UAA",
                clientIP = NetworkAddressUtils.getLocalIpv4Address(),
                trackingNumber = trackingNumber,
                cdwIndicator = false,
                upgradeToGroundCharges = false,
                redirectAddress = RedirectAddress(
                    addressInfo = AddressInfo(
                        addressForm.redirectAddressLine1,
                        addressForm.redirectAddressLine2,
                        addressForm.redirectAddressLine3,
                        addressForm.redirectCity,
                        addressForm.redirectState,
                        addressForm.postalCode,
                        addressForm.redirectCountryCode,
                    ),
                    contactName = addressForm.requesterName,
                    phoneNumber = "",
                    emailAddress = "",
                ),
            )
        }
        8 -> {
            ratingRequest = RatingRequest(
                "UFD",
                clientIP = NetworkAddressUtils.getLocalIpv4Address(),
                trackingNumber = trackingNumber,
                cdwIndicator = false,
                upgradeToGroundCharges = false,
            )
        }
        else -> {}
    }
    // Added after the when, so the list holds either the branch's request or the default one.
    ratingRequests.add(ratingRequest)
    // The local IPv4 address is looked up again here for the outer request, separately from the
    // lookup inside the rating request. Inquiry type is U when the view model's change delivery
    // type is SHIPPER and M for any other value.
    val flow = chargeInfoFlow.getChargeInfo(
        GetChargeInfoRequest(
            clientIP = NetworkAddressUtils.getLocalIpv4Address(),
            inquiryType = if (viewModel.changeDeliveryType == ChangeDeliveryType.SHIPPER) "U" else "M",
            ratingRequest = ratingRequests,
        ),
        trackingNumber
    )
    // collect suspends until the flow completes, so a caller such as ScreenLoader resumes only
    // after every emission has gone through ChargeInfoCollector. The collector receives the same
    // change type and address form that were used to build the request.
    flow.collect(ChargeInfoCollector(viewModel, changeType, addressForm))
}

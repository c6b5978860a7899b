package app.claims2

import app.support.NetworkAddressUtils
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressInfo
import com.galberio.mobile.android.tracking.changedelivery.data.model.GetChargeInfoRequest
import com.galberio.mobile.android.tracking.changedelivery.data.model.RatingRequest
import com.galberio.mobile.android.tracking.changedelivery.data.model.RedirectAddress
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import delivery.change.WelviNixRequestData

/**
 * Builds one rating request for the chosen change type, asks for its charge info and hands every
 * emission to ChargeInfoCollector; returns only once the charge-info flow completes.
 */
internal suspend fun ChargeInfoFetch(
    viewModel: WelviNixPaymentViewModel,
    trackingNumber: String,
    addressForm: WelviNixRequestData,
    changeType: Int,
    option: String
) {
    val chargeInfoFlow = viewModel.getChargeInfoUseCase
    val ratingRequests = ArrayList<RatingRequest>()
    // Stays a bare RatingRequest when changeType is outside 1..8, so the call below still goes out
    // with a single default entry.
    var ratingRequest = RatingRequest()
    // Each change type is rated with its own charge code; redirect types also carry the new address.
    when (changeType) {
        1 -> {
            // Only type 1 takes its charge code from the caller's option; every other type uses a
            // fixed code.
            val chargeType = RatingOptionType.fromValue(option).name
            ratingRequest = RatingRequest(
                chargeType,
                auditIpAddress = NetworkAddressUtils.getLocalIpv4Address(),
                trackingNumber = trackingNumber,
                isPrimaryOption = false,
                isSecondaryOption = false,
                redirectAddress = RedirectAddress(
                    addressInfo = AddressInfo(
                        addressForm.addressLine1,
                        addressForm.addressLine2,
                        addressForm.addressLine3,
                        addressForm.city,
                        addressForm.stateProvince,
                        addressForm.postalCode,
                        addressForm.countryCode,
                        attentionName = addressForm.contactName,
                        phoneNumber = "",
                        emailAddress = "",
                    )
                ),
            )
        }
        2 -> {
            ratingRequest = RatingRequest(
                "AA",
                auditIpAddress = NetworkAddressUtils.getLocalIpv4Address(),
                trackingNumber = trackingNumber,
                isPrimaryOption = false,
                isSecondaryOption = false,
                redirectAddress = RedirectAddress(
                    addressInfo = AddressInfo(
                        addressForm.addressLine1,
                        addressForm.addressLine2,
                        addressForm.addressLine3,
                        addressForm.city,
                        addressForm.stateProvince,
                        addressForm.postalCode,
                        addressForm.countryCode,
                        attentionName = addressForm.contactName,
                        phoneNumber = "",
                        emailAddress = "",
                    )
                ),
            )
        }
        // No redirect address here: this type rates against the existing destination.
        3 -> {
            ratingRequest = RatingRequest(
                "FD",
                auditIpAddress = NetworkAddressUtils.getLocalIpv4Address(),
                trackingNumber = trackingNumber,
                isPrimaryOption = false,
                isSecondaryOption = false,
            )
        }
        4 -> {
            ratingRequest = RatingRequest(
                "CDW",
                auditIpAddress = NetworkAddressUtils.getLocalIpv4Address(),
                trackingNumber = trackingNumber,
                isPrimaryOption = true,
                isSecondaryOption = false,
            )
        }
        5 -> {
            ratingRequest = RatingRequest(
                "UGR",
                auditIpAddress = NetworkAddressUtils.getLocalIpv4Address(),
                trackingNumber = trackingNumber,
                isPrimaryOption = false,
                isSecondaryOption = true,
            )
        }
        6 -> {
            ratingRequest = RatingRequest(
                "UUR",
                auditIpAddress = NetworkAddressUtils.getLocalIpv4Address(),
                trackingNumber = trackingNumber,
                isPrimaryOption = false,
                isSecondaryOption = false,
                redirectAddress = RedirectAddress(
                    addressInfo = AddressInfo(
                        addressForm.addressLine1,
                        addressForm.addressLine2,
                        addressForm.addressLine3,
                        addressForm.city,
                        addressForm.stateProvince,
                        addressForm.postalCode,
                        addressForm.countryCode,
                        attentionName = addressForm.contactName,
                        phoneNumber = "",
                        emailAddress = "",
                    )
                ),
            )
        }
        7 -> {
            ratingRequest = RatingRequest(
                "UAA",
                auditIpAddress = NetworkAddressUtils.getLocalIpv4Address(),
                trackingNumber = trackingNumber,
                isPrimaryOption = false,
                isSecondaryOption = false,
                redirectAddress = RedirectAddress(
                    addressInfo = AddressInfo(
                        addressForm.addressLine1,
                        addressForm.addressLine2,
                        addressForm.addressLine3,
                        addressForm.city,
                        addressForm.stateProvince,
                        addressForm.postalCode,
                        addressForm.countryCode,
                        attentionName = addressForm.contactName,
                        phoneNumber = "",
                        emailAddress = "",
                    )
                ),
            )
        }
        8 -> {
            ratingRequest = RatingRequest(
                "UFD",
                auditIpAddress = NetworkAddressUtils.getLocalIpv4Address(),
                trackingNumber = trackingNumber,
                isPrimaryOption = false,
                isSecondaryOption = false,
            )
        }
        else -> {}
    }
    // Exactly one entry is ever added, so the request always carries a one-element list.
    ratingRequests.add(ratingRequest)
    val flow = chargeInfoFlow.getChargeInfo(
        GetChargeInfoRequest(
            auditIpAddress = NetworkAddressUtils.getLocalIpv4Address(),
            requestType = if (viewModel.changeDeliveryType == ChangeDeliveryType.SHIPPER) "U" else "M",
            ratingRequest = ratingRequests,
        ),
        trackingNumber
    )
    // Suspends until the flow finishes, so callers that join this see all results already applied
    // to the view model.
    flow.collect(ChargeInfoCollector(viewModel, changeType, addressForm))
}

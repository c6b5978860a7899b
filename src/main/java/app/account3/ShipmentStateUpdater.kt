/*
 * Turns a shipping-detail response held in a Resource into state for the delivery-option screen.
 * When the response has an empty error list, it builds several pieces from the first package and
 * the shipment: sender and receiver addresses, one package item, notification settings and applied
 * options. It stores them on the view model as shipmentPackageDetails, then publishes a
 * ShippingDetailState that holds the raw data. Otherwise it publishes a ShippingDetailState that
 * carries the first error's message and code. In both cases the published value is a copy of
 * deliveryOptionStateCopy's current value, assigned to deliveryOptionState.
 */
package app.account3

import app.support.AddressType2
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import com.galberio.mobile.android.payment.shipping.options.state.ShippingNotificationModel
import com.galberio.mobile.android.ship.model.PackageItem
import com.galberio.mobile.android.ship.model.ServiceCardItem
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel
import com.galberio.mobile.android.util.Resource
import shipment.detail.GetShippingDetailResponseData
import shipment.detail.ShippingDetailState

/**
 * Runs as a no-argument function, so callers apply the response by invoking the instance; each
 * call reads the view model again and overwrites its state.
 */
class ShipmentStateUpdater(
    val resource: Resource<*>,
    val state: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        val stateCopy = state.deliveryOptionStateCopy
        // From here on, plain state means deliveryOptionState, which shadows the constructor
        // property; the view model itself is reached only through this.state.
        val state = state.deliveryOptionState
        // resource.data must be a GetShippingDetailResponseData; any other value, null included,
        // makes this cast throw before any state is changed.
        val detailResponse = (resource.data as GetShippingDetailResponseData).data
        val varResponse = detailResponse?.response
        // A null response or a null error list also fails this check, so the else branch handles
        // those cases too, with a null message and code.
        if (varResponse?.errors?.isEmpty() == true) {
            val packageList = varResponse?.shipment?.packageList
            val packageDetail = packageList?.getOrNull(0)
            val accInfos = varResponse?.shipment?.accContainer?.vecAcc
            // A missing package or weight counts as 0, which takes the 0.0 branch below.
            val weight = packageDetail?.weight ?: 0
            val hasPaperless = packageDetail?.accContainer?.vecAcc?.any { it.accType == 553 }
            // A paperless brilevik (553) or a non-positive weight gives 0.0; otherwise the
            // stored value is in tenths, e.g. 125 becomes 12.5.
            val weightEst = if (hasPaperless == true || weight <= 0) {
                0.0
            } else {
                weight.toDouble() / 10
            }
            // Sender and receiver come from the first agent with role 20 and role 30; a missing
            // agent yields an empty AddressDetails rather than null.
            val senderInfo = varResponse?.shipment?.vecAgent?.find { it.role == 20 }
                ?.toAddressDetails(AddressType2.DEVICE_CONTACTS_SHIP_FROM) ?: AddressDetails()
            val receiverInfo = varResponse?.shipment?.vecAgent?.find { it.role == 30 }
                ?.toAddressDetails(AddressType2.DEVICE_CONTACTS_SHIP_TO) ?: AddressDetails()
            // substring(1) drops the first character of the service type; a null type gives an
            // empty service.
            val serviceCardItem = ServiceCardItem(service = varResponse?.shipment?.service?.type?.substring(1) ?: "")
            // The number is the account of the first role-10 agent, or an empty string if there is
            // none.
            val valroRenModel = ValroRenModel(
                valroRenNumber = varResponse?.shipment?.vecAgent?.find { it.role == 10 }?.shippingAccount?.accountNumber ?: "",
            )
            var packageType = packageDetail?.packageType
            val dims = packageDetail?.pkgDims
            // Only type "21" with one of three exact length, width and height triples is renamed;
            // e.g. 16 by 11 by 3 gives "2b", while 16 by 11 by 4 keeps "21".
            packageType = if (packageType == "21" && dims?.length == 13 && dims?.width == 11 && dims?.height == 2) {
                "2a"
            } else if (packageType == "21" && dims?.length == 16 && dims?.width == 11 && dims?.height == 3) {
                "2b"
            } else if (packageType == "21" && dims?.length == 18 && dims?.width == 13 && dims?.height == 3) {
                "2c"
            } else {
                packageType
            }
            // Only the first package becomes a PackageItem; missing dimensions become empty
            // strings, and weightActual is the text of weightEst, such as "12.5" or "0.0".
            val packageDetails =
                listOf(
                    PackageItem(
                        length = packageDetail?.pkgDims?.length?.toString() ?: "",
                        width = packageDetail?.pkgDims?.width?.toString() ?: "",
                        height = packageDetail?.pkgDims?.height?.toString() ?: "",
                        weightActual = weightEst.toString(),
                        freightClass = packageDetail?.dimWeight?.toString() ?: "",
                        packageType = packageType,
                        weightInputUnit = "CustomSize",
                    ),
                )
            // Notification fields come from the first 006/007/008 brilevik, except the list,
            // which takes every match.
            val promotionalAliasCode = varResponse?.shipment?.ratingOptions?.transPromoCode?.promotionalAliasCode
            // notification entries are the accessorials with request type 006, 007 or 008
            val shippingNotificationModel = ShippingNotificationModel(
                accInfos?.find { it.requestType in listOf("006", "007", "008") }?.emailAddress ?: "",
                accInfos?.filter { it.requestType in listOf("006", "007", "008") }
                    ?.mapNotNull { acc -> acc.requestType?.takeLast(1)?.takeIf { m9.d_2.b(it) } }
                    ?: emptyList(),
                accInfos?.find { it.requestType in listOf("006", "007", "008") }?.failureEmailAddress?.isNotEmpty()
                    ?: false,
                accInfos?.find { it.requestType in listOf("006", "007", "008") }?.failureEmailAddress ?: "",
                accInfos?.find { it.requestType in listOf("006", "007", "008") }?.memo ?: "",
            )
            // Signature and delivery confirmation are read from shipment-level accessorials, but
            // insurance is read from the first package's own list, with "0.0" as the default
            // amount; description and thermal label come from the first reference that has
            // non-empty text.
            val appliedOptions = AppliedOptions(
                promotionalAliasCode = promotionalAliasCode,
                addSignatureService = accInfos?.any { it.accType.toString() == "541" } == true,
                signatureServiceOption = if (accInfos?.any { it.accType.toString() == "541" } == true) 1 else 0,
                hasInsuredValue = packageDetail?.accContainer?.vecAcc?.any { it.accType.toString() == "400" } == true,
                insuredValue = packageDetail?.accContainer?.vecAcc?.find { it.accType.toString() == "400" }?.insuredAmount?.toString()
                    ?: 0.0.toString(),
                addDeliveryConfirmation = accInfos?.any { it.accType.toString() == "441" } == true,
                deliveryConfirmation = if (accInfos?.any { it.accType.toString() == "441" } == true) 1 else 0,
                packageDescription = packageDetail?.refList?.firstOrNull { it?.text.isNullOrEmpty().not() }?.text,
                hasOptionSuggestion = packageDetail?.refList?.any { it?.text.isNullOrEmpty().not() } ?: false,
                thermalLabel = packageDetail?.refList?.firstOrNull { it?.text.isNullOrEmpty().not() }?.labelBarCoded
                    ?: false,
            )
            // totalPackage counts the whole package list even though only one PackageItem is sent;
            // a null list counts as 1, while an empty list gives 0.
            val shipmentPackageDetails = ShipmentPackageDetails(
                shipFrom = senderInfo,
                shipTo = receiverInfo,
                packageDetails = packageDetails,
                appliedOptions = appliedOptions,
                serviceCardItem = serviceCardItem,
                valroRenModel = valroRenModel,
                totalPackage = packageList?.size ?: 1,
                shippingNotificationModel = shippingNotificationModel,
            )
            // The details go on the view model itself, not into the published state value.
            this.state.shipmentPackageDetails = shipmentPackageDetails
            val newState =
                ShippingDetailState().also {
                    // newState keeps the full response data, not just the derived details.
                    it.data = (resource.data as GetShippingDetailResponseData).data
                    it.applyDataState((resource.data as GetShippingDetailResponseData).dataState)
                }
            // The published value is built from the copy-state's current value, so fields not
            // carried by newState come from deliveryOptionStateCopy.
            state.value = stateCopy.value.copy(newState)
        } else {
            val newState = ShippingDetailState(
                errorMessage = detailResponse?.response?.errors?.firstOrNull()?.message,
            ).also {
                it.applyDataState((resource.data as GetShippingDetailResponseData).dataState)
            }

            // The code is set after construction, from the same first error that supplies the
            // message.
            newState.errorCode = detailResponse?.response?.errors?.firstOrNull()?.code

            state.value = stateCopy.value.copy(newState)
        }
    }
}

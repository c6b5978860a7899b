/*
 * An immutable value holder for the checkout flow. Each constructor argument is copied once into a
 * read-only property of the same name. A set of fee, tax and text properties that are not
 * constructor inputs start at fixed values ("0.00" or ""). Because the class is not a data class,
 * equals, hashCode and toString are written out by hand over every property, including the private
 * one. Any property added later has to be added to all three methods, or the methods will drift
 * apart.
 */
package com.galberio.mobile.android.payment.checkout.model

import delivery.address.DeliverToAnotherAddressDetails
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType

/**
 * Every parameter has a default, so the class can be built with no arguments. Because none is
 * declared val, the parameters exist only during construction, and each value survives only
 * through the same-named property that copies it.
 */
class PaymentCheckoutModel(

    storeName: String = "",
    storeAddress: String = "",
    openUntil: String = "",
    locationId: String = "",
    locationType: String = "",
    trackingNumber: String = "",
    willCallEligible: String = "",
    welviNixRequestData: String = "",
    address: AddressDetails = AddressDetails(),
    changeDeliveryOptionType: ChangeDeliveryOptionType = ChangeDeliveryOptionType.NONE,
    deliverToAnotherAddressDetails: DeliverToAnotherAddressDetails = DeliverToAnotherAddressDetails(),
    publicLocationId: String = "",
    currencySymbol: String = "\$",
    countryCode: String = "US",
    currencyCode: String = "USD",
    remainingCDWCount: Int = -1,
    totalCDWCount: Int = -1,
    paymentFlowType: Int = -1,
    packageStatusCode: String? = "",
    featureName: String? = "",
    changeDeliveryType: ChangeDeliveryType? = ChangeDeliveryType.CONSIGNEE
) {

    /**
     * Not a constructor parameter, so every instance holds "0.00" here. The type is nullable, but
     * nothing in this class ever assigns null.
     */
    val changeDeliveryFee: String? = "0.00"

    val additionalFeeName: String? = ""

    val additionalFee: String? = "0.00"

    val surePostFee: String? = "0.00"

    val taxGrandTotal: String? = "0.00"

    /**
     * Like the fee fields above, this has a fixed initializer. It still takes part in equals and
     * hashCode, but it can never make two instances differ.
     */
    val taxes: String? = ""

    val disclaimer: String = ""

    /**
     * Inside a property initializer, the bare name refers to the constructor parameter, not to the
     * property being declared.
     */
    val storeName: String = storeName

    val storeAddress: String = storeAddress

    val openUntil: String = openUntil

    val locationId: String = locationId

    val locationType: String = locationType

    val trackingNumber: String = trackingNumber

    val willCallEligible: String = willCallEligible

    val welviNixRequestData: String = welviNixRequestData

    /**
     * Fixed at "", like totalCharge and selectedDeliveryWindow, because the constructor offers no
     * way to set it.
     */
    val requestType: String = ""

    val totalCharge: String = ""

    /**
     * The type is inferred from the parameter, so this is a non-null AddressDetails.
     */
    val address = address

    val changeDeliveryOptionType = changeDeliveryOptionType

    val deliverToAnotherAddressDetails = deliverToAnotherAddressDetails

    /**
     * Private and always false. It is still compared in equals, mixed into hashCode and printed by
     * toString.
     */
    private val isPremiumUser: Boolean = false

    val publicLocationId: String = publicLocationId

    /**
     * The "\$" default is an escaped dollar sign, needed because a bare $ inside a Kotlin string
     * starts a template.
     */
    val currencySymbol: String = currencySymbol

    val countryCode: String = countryCode

    val currencyCode: String = currencyCode

    val selectedDeliveryWindow: String = ""

    /**
     * Defaults to -1 rather than 0, as do totalCDWCount and paymentFlowType.
     */
    val remainingCDWCount: Int = remainingCDWCount

    val totalCDWCount: Int = totalCDWCount

    val paymentFlowType: Int = paymentFlowType

    val packageStatusCode: String? = packageStatusCode

    val featureName: String? = featureName

    val changeDeliveryType: ChangeDeliveryType? = changeDeliveryType

    /**
     * The identity check returns early for the same reference. Because the class is final, the
     * `is` check accepts only this exact type; any other type, or null, falls to false.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is PaymentCheckoutModel -> {
                // Kotlin == calls equals and treats two nulls as equal, so nullable properties
                // compare without explicit null checks. The && chain stops at the first property
                // that differs.
                this.changeDeliveryFee == other.changeDeliveryFee
                        && this.additionalFeeName == other.additionalFeeName
                        && this.additionalFee == other.additionalFee
                        && this.surePostFee == other.surePostFee
                        && this.taxGrandTotal == other.taxGrandTotal
                        && this.taxes == other.taxes
                        && this.disclaimer == other.disclaimer
                        && this.storeName == other.storeName
                        && this.storeAddress == other.storeAddress
                        && this.openUntil == other.openUntil
                        && this.locationId == other.locationId
                        && this.locationType == other.locationType
                        && this.trackingNumber == other.trackingNumber
                        && this.willCallEligible == other.willCallEligible
                        && this.welviNixRequestData == other.welviNixRequestData
                        && this.requestType == other.requestType
                        && this.totalCharge == other.totalCharge
                        && this.address == other.address
                        && this.changeDeliveryOptionType == other.changeDeliveryOptionType
                        && this.deliverToAnotherAddressDetails == other.deliverToAnotherAddressDetails
                        && this.isPremiumUser == other.isPremiumUser
                        && this.publicLocationId == other.publicLocationId
                        && this.currencySymbol == other.currencySymbol
                        && this.countryCode == other.countryCode
                        && this.currencyCode == other.currencyCode
                        && this.selectedDeliveryWindow == other.selectedDeliveryWindow
                        && this.remainingCDWCount == other.remainingCDWCount
                        && this.totalCDWCount == other.totalCDWCount
                        && this.paymentFlowType == other.paymentFlowType
                        && this.packageStatusCode == other.packageStatusCode
                        && this.featureName == other.featureName
                        && this.changeDeliveryType == other.changeDeliveryType
            }

            else -> false
        }
    }

    /**
     * Builds a 31-based polynomial over the same properties that equals compares, in the same
     * order, so equal instances get equal hashes. For example, with the defaults,
     * changeDeliveryFee contributes "0.00".hashCode() and then each later step multiplies the
     * running result by 31 before adding the next property's hash.
     */
    override fun hashCode(): Int {
        // A null property contributes 0 here, and so does an empty string, since "".hashCode() is
        // 0.
        var result = changeDeliveryFee?.hashCode() ?: 0
        result = 31 * result + (additionalFeeName?.hashCode() ?: 0)
        result = 31 * result + (additionalFee?.hashCode() ?: 0)
        result = 31 * result + (surePostFee?.hashCode() ?: 0)
        result = 31 * result + (taxGrandTotal?.hashCode() ?: 0)
        result = 31 * result + (taxes?.hashCode() ?: 0)
        result = 31 * result + disclaimer.hashCode()
        result = 31 * result + storeName.hashCode()
        result = 31 * result + storeAddress.hashCode()
        result = 31 * result + openUntil.hashCode()
        result = 31 * result + locationId.hashCode()
        result = 31 * result + locationType.hashCode()
        result = 31 * result + trackingNumber.hashCode()
        result = 31 * result + willCallEligible.hashCode()
        result = 31 * result + welviNixRequestData.hashCode()
        result = 31 * result + requestType.hashCode()
        result = 31 * result + totalCharge.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + changeDeliveryOptionType.hashCode()
        result = 31 * result + deliverToAnotherAddressDetails.hashCode()
        result = 31 * result + isPremiumUser.hashCode()
        result = 31 * result + publicLocationId.hashCode()
        result = 31 * result + currencySymbol.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + selectedDeliveryWindow.hashCode()
        result = 31 * result + remainingCDWCount.hashCode()
        result = 31 * result + totalCDWCount.hashCode()
        result = 31 * result + paymentFlowType.hashCode()
        result = 31 * result + (packageStatusCode?.hashCode() ?: 0)
        result = 31 * result + (featureName?.hashCode() ?: 0)
        result = 31 * result + (changeDeliveryType?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested objects such as address are printed through their own toString, and nulls appear as
     * the text "null".
     */
    override fun toString(): String {
        return "PaymentCheckoutModel(changeDeliveryFee=$changeDeliveryFee, additionalFeeName=$additionalFeeName, additionalFee=$additionalFee, surePostFee=$surePostFee, taxGrandTotal=$taxGrandTotal, taxes=$taxes, disclaimer=$disclaimer, storeName=$storeName, storeAddress=$storeAddress, openUntil=$openUntil, locationId=$locationId, locationType=$locationType, trackingNumber=$trackingNumber, willCallEligible=$willCallEligible, welviNixRequestData=$welviNixRequestData, requestType=$requestType, totalCharge=$totalCharge, address=$address, changeDeliveryOptionType=$changeDeliveryOptionType, deliverToAnotherAddressDetails=$deliverToAnotherAddressDetails, isPremiumUser=$isPremiumUser, publicLocationId=$publicLocationId, currencySymbol=$currencySymbol, countryCode=$countryCode, currencyCode=$currencyCode, selectedDeliveryWindow=$selectedDeliveryWindow, remainingCDWCount=$remainingCDWCount, totalCDWCount=$totalCDWCount, paymentFlowType=$paymentFlowType, packageStatusCode=$packageStatusCode, featureName=$featureName, changeDeliveryType=$changeDeliveryType)"
    }
}

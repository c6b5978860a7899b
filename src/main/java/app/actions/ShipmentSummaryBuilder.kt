/*
 * Assembles the LabelCreatedInitialValues shown after a label is created. It combines the given
 * tracking and transaction ids and shipment details with payment, rating, shipment-response,
 * reference and package state read from the WelviNixSubmitter view model. Along the way it writes
 * accessorials, rated packages and any contract discount into viewModel.appliedOptions. That same
 * mutated object is then returned as the itemized charges, so each call changes view-model state
 * as well as building the result.
 */
package app.actions

import app.model.parcel.LabelCreatedInitialValues
import app.compose.slots.getPaymentCategory
import app.compose.slots.PaymentMethodModel
import app.shipping2.ShipModel
import app.support.ErrorMessages
import app.support.formatAmount
import app.support.getTruncatedClassName
import app.ui.callbacks.WelviNixSubmitter
import app.nav.Logger2
import com.galberio.mobile.android.payment.reviewandpay.model.ItemizedCharges
import com.galberio.mobile.android.payment.reviewandpay.model.PackageResult
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import com.galberio.mobile.android.payment.shipping.common.model.Brilevik
import com.galberio.mobile.android.payment.shipping.common.model.RatedPackage
import app.util.StringChecks

class ShipmentSummaryBuilder(val viewModel: WelviNixSubmitter) : Function7<String, String, String, ShipmentPackageDetails, List<PackageResult>?, List<ItemizedCharges>?, String?, LabelCreatedInitialValues> {

    /**
     * currencyCode actually carries itemized charges and becomes the shipment accessorials.
     * annotationLabel is passed straight through as the shipment total.
     */
    override fun invoke(
            trackingNumber: String,
            shipmentIdNumber: String,
            transId: String,
            shipmentDetails: ShipmentPackageDetails,
            packagesList: List<PackageResult>?,
            currencyCode: List<ItemizedCharges>?,
            annotationLabel: String?
    ): LabelCreatedInitialValues {
        val shipmentRates = viewModel.shipmentRatingState.value.data.shipmentRatingResponse

        val financialData = viewModel.paymentState
        // A null cardType leaves paymentType null, and any code missing from the table maps to an
        // empty string. For example, "06" gives "VISA".
        val paymentType = financialData.value.cardType?.let {
            when (it) {
                "01" -> "AMEX"
                "03" -> "DISCOVER"
                "04" -> "MASTER"
                "06" -> "VISA"
                "11" -> "BANCONTACT"
                "13" -> "DANKORT"
                "15" -> "JCB"
                "16" -> "MAESTRO"
                "18" -> "UNIONPAY"
                "19" -> "VISAELECTRON"
                "20" -> "VPAY"
                else -> ""
            }
        }
        val buf = StringBuilder()
        // Only when StringChecks.hasValue accepts paymentType is each space-separated word
        // title-cased, so "VISA" becomes "Visa". The trailing space is removed by trim below.
        if (StringChecks.hasValue(paymentType)) {
            paymentType?.split(" ")?.forEach {
                val cap = it.lowercase().replaceFirstChar { c -> c.titlecase() }
                buf.append(cap)
                buf.append(" ")
            }
        }
        val name = buf.toString().trim()
        // For example, "Visa" with a card number ending in 4321 yields "Visa *4321".
        val cardnumber = "$name *${financialData.value.cardNumber?.takeLast(4)}"
        // Missing PayPal email, account number or account name become empty strings, so
        // PaymentMethodModel never receives null for them.
        val paypalEmail = financialData.value.email ?: ""
        val accountNumber = financialData.value.accountNumber ?: ""
        val paylaterUserName = financialData.value.accountName ?: ""
        val paymentModel =
                PaymentMethodModel(
                        cardnumber,
                        paypalEmail,
                        paylaterUserName,
                        accountNumber,
                        getPaymentCategory(
                                financialData.value, false
                        )

                )
        val defaultShipTime = viewModel.defaultTime
        val shipTime = shipmentDetails.selectedServiceCardItem?.shipTime ?: ""
        val shipDate = shipmentDetails.selectedServiceCardItem?.shipDate ?: ""
        // The ship time is replaced by viewModel.defaultTime for an end-of-day service or when no
        // ship time is given. For example, an empty shipTime produces shipDate followed by a space
        // and defaultTime.
        val pickUpDate =
                "$shipDate ${if ((shipmentDetails.selectedServiceCardItem?.isEndOfTheDayService == true) || shipTime.isEmpty()) defaultShipTime else shipTime}"
        val shipTo = shipmentDetails.shipTo
        val shipFrom = shipmentDetails.shipFrom
        // deliveryDate is filled with the pickup date-time string built above, not with a delivery
        // estimate.
        val shipModel =
                ShipModel(
                        shipToName = shipTo.name,
                        shipToAddressLine1 = shipTo.streetAddress1,
                        shipToAddressLine2 = shipTo.streetAddress2,
                        shipToAddressLine3 = shipTo.streetAddress3,
                        shipToCity = shipTo.city,
                        shipToState = shipTo.state,
                        shipToPostalCode = shipTo.zipCode,
                        shipFromName = shipFrom.name,
                        shipFromAddressLine1 = shipFrom.streetAddress1,
                        shipFromAddressLine2 = shipFrom.streetAddress2,
                        shipFromAddressLine3 = shipFrom.streetAddress3,
                        shipFromCity = shipFrom.city,
                        shipFromState = shipFrom.state,
                        shipFromPostalCode = shipFrom.zipCode,
                        serviceName = shipmentDetails.selectedServiceCardItem?.shipTitle ?: "",
                        serviceCode = shipmentDetails.selectedServiceCardItem?.serviceCode ?: "",
                        deliveryDate = pickUpDate
                )
        // This stays null when no service card is selected; otherwise it is a copy whose
        // baseServiceCharge comes from the shipment response.
        val selectedService =
                shipmentDetails.selectedServiceCardItem?.copy(
                        baseServiceCharge =
                                run {
                                    val pkgResponse = viewModel.shipmentState.value.data.response
                                    val shipmentResults = pkgResponse?.shipmentResponse?.shipmentResults
                                    // The charge starts at 0f and stays there when there are no
                                    // results, no charge, an unparsable amount or an exception, so
                                    // the copy always gets a number.
                                    var bserviceChar = 0f
                                    if (shipmentResults != null) {
                                        try {
                                            val negotiatedCharges = shipmentResults.negotiatedRateCharges
                                            // The negotiated base charge wins; otherwise the first
                                            // package's base charge is used. For example, "12.50"
                                            // becomes 12.5f and "abc" becomes 0f.
                                            if (negotiatedCharges?.baseServiceCharge != null) {
                                                bserviceChar = negotiatedCharges.baseServiceCharge?.monetaryValue?.toFloatOrNull() ?: 0f
                                            } else {
                                                val packageResultList = shipmentResults.packageResults
                                                bserviceChar = packageResultList
                                                        ?.firstOrNull()
                                                        ?.baseServiceCharge
                                                        ?.monetaryValue?.toFloatOrNull() ?: 0f
                                            }
                                        } catch (exception: Exception) {
                                            // A thrown exception is logged to both ErrorMessages
                                            // and Logger2, and bserviceChar keeps the value it had
                                            // before the failure.
                                            ErrorMessages.logException(exception)
                                            Logger2.error(exception.getTruncatedClassName(), exception)
                                        }
                                    }
                                    bserviceChar
                                }
                )

        val packageItem = shipmentDetails.packageItems
        val pickUpdate = shipmentDetails.pickUpDate
        // The package's contents (the reference typed on the screen), passed as the label's packageContent.
        val labelPath = viewModel.referenceState.value
        // Only the first shipment rating's discountedAmount is used as the contract benefit.
        val accessorials = shipmentRates?.shipmentRatings?.firstOrNull()?.discountedAmount
        val appliedOptions = viewModel.appliedOptions
        // A null charge list becomes an empty list here, whereas ratedPackages below stays null
        // when packagesList is null.
        val shipmentAccessorials = currencyCode?.map { brilevik ->
            Brilevik(brilevik.code, null, brilevik.monetaryValue)
        } ?: emptyList()

        val ratedPackages = packagesList?.map { packages ->
            RatedPackage(
                    null,
                    packages.baseServiceCharge?.monetaryValue,
                    packages.serviceOptionsCharges?.totalCharges?.monetaryValue,
                    null,
                    packages.itemizedCharges?.map { itemz ->
                        Brilevik(itemz.code, null, itemz.monetaryValue)
                    },
                    packages.trackingNumber,
                    packages.rateModifier
            )
        }



        // These properties are set on the existing appliedOptions.value object in place; no new
        // value is assigned to appliedOptions.
        appliedOptions.value.shipmentAccessorials = shipmentAccessorials
        appliedOptions.value.ratedPackages = ratedPackages

        // When formatAmount returns null, neither flag is touched, so a discount set by an earlier
        // call remains on appliedOptions.
        val contractBenefitAmt = formatAmount(accessorials)
        if (contractBenefitAmt != null) {
            appliedOptions.value.contractDiscountApplied = true
            appliedOptions.value.contractDiscount = contractBenefitAmt
        }


        // This is the same object just mutated, so the result and the view model share it.
        val itemizedCharges = appliedOptions.value
        val shipmentTotal = annotationLabel
        val noOfShipperAccounts = shipmentDetails.noOfShipperAccounts
        val isMinolin = shipmentDetails.isMinolin ?: false
        // The count comes from packageDetailsState, not from packagesList, so the two can differ.
        val noOfPackages = viewModel.packageDetailsState.value.packageItems.size
        val hasSecondaryAccount = viewModel.hasSecondaryAccount

        // The arguments are positional and must follow the constructor's order; the eleventh is
        // always null.
        return LabelCreatedInitialValues(
                paymentModel,
                shipModel,
                shipFrom,
                shipTo,
                selectedService,
                packageItem,
                pickUpdate,
                trackingNumber,
                shipmentIdNumber,
                transId,
                null,
                labelPath,
                itemizedCharges,
                shipmentTotal,
                noOfShipperAccounts,
                isMinolin,
                noOfPackages,
                hasSecondaryAccount
        )
    }
}

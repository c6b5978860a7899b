/*
 * Turns the checkout screen's current state into one ShipPackageRequest and starts its submission.
 * The captured WelviNixSubmitter is read for package details, applied options, payment choice and
 * user preferences. A per-payment-type block picks the billing data and a partial FPCRequest.
 * Addresses, packages, rating and notification options are then assembled into a
 * ShipmentCreationRequest, and the FPCRequest is completed there. The finished request is then
 * changed in place for add-ons such as redirection, Saturday delivery, package IDs, signature and
 * declared value. Finally the shipment state is reset and createShipment runs in a coroutine on
 * the submitter's view-model scope.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import app.checkout3.PackageShipmentState
import app.checkout3.copy
import app.compose.slots.findUpsAccountByNumber
import app.compose.slots.padTwoDigits
import tracking.lifecycle.ErrorReporter
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.NetworkAddressUtils
import app.support.AppSessionHolder as SessionHolder
import app.support.mapPackageTypeToCode
import app.ui.callbacks.WelviNixSubmitter
import app.util.hasText
import com.galberio.mobile.android.payment.reviewandpay.model.BillShipper
import com.galberio.mobile.android.payment.reviewandpay.model.CreditCardInfo
import com.galberio.mobile.android.payment.reviewandpay.model.DeclaredValue
import com.galberio.mobile.android.payment.reviewandpay.model.DeliveryConfirmation
import com.galberio.mobile.android.payment.reviewandpay.model.Email
import com.galberio.mobile.android.payment.reviewandpay.model.FPCRequest
import com.galberio.mobile.android.payment.reviewandpay.model.LabelImageFormat
import com.galberio.mobile.android.payment.reviewandpay.model.LabelSpecification
import com.galberio.mobile.android.payment.reviewandpay.model.PackageShipment
import com.galberio.mobile.android.payment.reviewandpay.model.PaymentInformation
import com.galberio.mobile.android.payment.reviewandpay.model.PreAuthorizedPaymentInformation
import com.galberio.mobile.android.payment.reviewandpay.model.PromotionalDiscountInformation
import com.galberio.mobile.android.payment.reviewandpay.model.SafeTech
import com.galberio.mobile.android.payment.reviewandpay.model.ShipPackageRequest
import com.galberio.mobile.android.payment.reviewandpay.model.ShipPackageShipToFrom
import com.galberio.mobile.android.payment.reviewandpay.model.ShipPackageShipper
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentCharge
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentCreationRequest
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackage
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentRatingOptions
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentRequest
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentServiceOptions
import com.galberio.mobile.android.payment.reviewandpay.model.ShipperPhone
import com.galberio.mobile.android.payment.reviewandpay.model.ShippingNotification
import com.galberio.mobile.android.ship.shipservices.data.model.Dimensions
import com.galberio.mobile.android.ship.shipservices.data.model.PackageWeight
import com.galberio.mobile.android.ship.shipservices.data.model.PackagingType
import com.galberio.mobile.android.ship.shipservices.data.model.ReferenceNumber
import com.galberio.mobile.android.ship.shipservices.data.model.ShipAddress
import com.galberio.mobile.android.ship.shipservices.data.model.ShipAddressRequestData
import com.galberio.mobile.android.ship.shipservices.data.model.SimpleRate
import com.galberio.mobile.android.ship.shipservices.data.model.UnitOfMeasurement
import kotlinx.coroutines.launch

// Mode 0 builds the shipment request from the view model state and submits it;
// any other mode forwards to the wrapped callback.
class ShipmentSubmitAction(
		@JvmField val captured: Any,
		@JvmField val mode: Int
) : Function0<Unit> {
	override fun invoke() {
		when (mode) {
			// The cast throws ClassCastException if mode is 0 but captured is not a
			// WelviNixSubmitter. Inside the block, unqualified names such as packageDetailsState,
			// valroRenType and viewModelScope resolve on that submitter.
			0 -> with(captured as WelviNixSubmitter) {
				// These values are read once for the build below; appliedOptions and
				// packageDetailsState are read again after the request is built.
				val shipmentPackageDetails = packageDetailsState.value
				val autoOptionsForPromo = appliedOptions.value
				val paymentInformation = paymentState.value
				val fastCheckoutPayment = selectedPaymentState.value
				val appliedOptionAutoPromoCodes = appliedOptions.value

				// The manually applied promo code is the default; it is used only when its code
				// has text, otherwise no promotional discount is sent.
				var promoCodeOptions = if (hasText(appliedOptionAutoPromoCodes.appliedPromoCode)) {
					PromotionalDiscountInformation(appliedOptionAutoPromoCodes.appliedPromoCode, appliedOptionAutoPromoCodes.appliedPromoCodeAlias)
				} else {
					null
				}

				// An auto promo replaces the manual one only for PAYPAL, Card or APM payments, and
				// only when both its code and alias have text. For example, type "card" with auto
				// code "X" and alias "Y" sends X/Y even if a manual code was applied; type
				// "UPSAcct" never does.
				if ((fastCheckoutPayment.type.equals("PAYPAL", ignoreCase = true) ||
								fastCheckoutPayment.type.equals("Card", ignoreCase = true) ||
								fastCheckoutPayment.type.equals("APM", ignoreCase = true)) &&
						hasText(autoOptionsForPromo.appliedAutoPromoCodeAlias) &&
						hasText(autoOptionsForPromo.appliedAutoPromoCode)) {
					promoCodeOptions = PromotionalDiscountInformation(autoOptionsForPromo.appliedAutoPromoCode, autoOptionsForPromo.appliedAutoPromoCodeAlias)
				}

				// This empty request is what gets submitted when packageDetailsState holds null.
				// In that case every later edit goes through safe calls and changes nothing unless
				// the default request already carries those nested objects.
				var shipRequest = ShipPackageRequest()
				shipmentPackageDetails?.let {
					// These stay null when the payment type matches none of the four strings
					// below. The request is then sent without a secure token, a shipment charge or
					// an FPCRequest.
					var secureToken: SafeTech? = null
					var shipmentCharge: ShipmentCharge? = null
					var fpcRequest: FPCRequest? = null

					// The four type checks are separate ifs, but their literals differ, so at most
					// one branch runs.
					if (fastCheckoutPayment.type.equals("Card", ignoreCase = true)) {
						val eligibleCards = paymentStoreState.value.value.paymentStoreResponse?.payments
						val card = eligibleCards?.getOrNull(0)
						// A one-time card sends the number held by the submitter, while the value
						// stored for later comes from the first entry of the payment store
						// response (null if that list is empty).
						val creditCardNumber =
							if (paymentInformation.isOneTimeCard) oneTimeCardNumber else fastCheckoutPayment.cardNumber
						val creditCardNumberToSave =
							if (paymentInformation.isOneTimeCard) card?.sccn?.cardNumber else fastCheckoutPayment.cardNumber
						// takeLast(4) keeps the last four characters, for example "**** 1234"
						// gives "1234"; a shorter string is returned whole.
						val lastChars: String? = if (paymentInformation.isOneTimeCard) {
							card?.displayableCardNumber?.takeLast(4)
						} else {
							fastCheckoutPayment.displayableCardNumber?.takeLast(4)
						}

						// Only the Card and APM branches create a SafeTech token from the device
						// session id.
						secureToken = SafeTech(ErrorReporter.deviceSessionId)
						// If padTwoDigits(3) yields "03", month 3 and year "27" give "0327" here
						// and "03/27" for the FPCRequest below.
						val expiryDate = "${padTwoDigits(fastCheckoutPayment.expiryMonth)}${fastCheckoutPayment.expiryYear}"
						val securityCode = fastCheckoutPayment.cvv
						val creditCardType = fastCheckoutPayment.cardType ?: ""
						val billingAddress = fastCheckoutPayment.billingAddress
						val addressLine = billingAddress?.addressLine1 ?: ""
						val city = billingAddress?.city ?: ""
						val state = billingAddress?.state ?: ""
						val zipCode = billingAddress?.postalCode ?: ""
						val country = billingAddress?.country ?: ""
						// Missing billing parts become empty strings for the card address, whereas
						// the FPCRequest below receives the same fields as nullable values.
						val creditCardAddress = ShipAddress(addressLine, "", "", city, state, zipCode, country, null)
						val creditCardInfo = CreditCardInfo(creditCardType, creditCardNumber, expiryDate, securityCode, creditCardAddress)
						val billingInformation = BillShipper(null, creditCardInfo, null, null)
						// Every branch uses the same "01" charge code and differs only in the
						// BillShipper it wraps.
						shipmentCharge = ShipmentCharge("01", billingInformation, null, null, null)

						// For a one-time card, the type id is looked up by matching wwcr against
						// the first stored card; it is null when nothing matches.
						val cardTypeId = if (paymentInformation.isOneTimeCard) {
							val paymentTypes = deliveryFormState.value.value.paymentMethodResponse?.paymentTypes
							val matchedPayment = paymentTypes?.firstOrNull { payType -> payType.wwcr == card?.wwcr }
							matchedPayment?.id
						} else {
							fastCheckoutPayment.cardType
						}

						val fastCheckoutCity = fastCheckoutPayment.billingAddress?.city
						val fastCheckoutState = fastCheckoutPayment.billingAddress?.state
						val fastCheckoutCountry = fastCheckoutPayment.billingAddress?.country
						val fastCheckoutPostal = fastCheckoutPayment.billingAddress?.postalCode
						val expirationYear = "${padTwoDigits(fastCheckoutPayment.expiryMonth)}/${fastCheckoutPayment.expiryYear}"

						// Only payment fields are set here; session, user, locale and address
						// fields are added by the copy when the creation request is built.
						fpcRequest = FPCRequest(accountTypeCode = "CREDIT CARD", ccCountryCode = fastCheckoutCountry, ccLast4 = lastChars,
								ccCity = fastCheckoutCity, ccState = fastCheckoutState, ccPostalCode = fastCheckoutPostal,
								paymentCardType = cardTypeId, ccExpiration = expirationYear, ccToken = creditCardNumberToSave)
					}
					// PayPal bills through a fixed code in the third BillShipper slot and passes
					// the payer id as the token.
					if (fastCheckoutPayment.type.equals("PAYPAL", ignoreCase = true)) {
						val payPalInformation = BillShipper(null, null, "01", null)
						shipmentCharge = ShipmentCharge("01", payPalInformation, null, null, null)
						fpcRequest = FPCRequest(accountTypeCode = "PAYPAL", ccToken = fastCheckoutPayment.payerId)
					}
					// Account payments put the chosen account number both in the bill-shipper
					// charge and in the FPCRequest.
					if (fastCheckoutPayment.type.equals("UPSAcct", ignoreCase = true)) {
						val billingInformation = BillShipper(fastCheckoutPayment.accountNumber, null, null, null)
						shipmentCharge = ShipmentCharge("01", billingInformation, null, null, null)
						fpcRequest = FPCRequest(accountTypeCode = "ACCOUNT", accountNumber = fastCheckoutPayment.accountNumber)
					}
					// APM uses a pre-authorized payment whose GUID comes from the payment store
					// authorization, which is null if no authorization is stored.
					if (fastCheckoutPayment.type.equals("APM", ignoreCase = true)) {
						val paymentType = "30"
						secureToken = SafeTech(ErrorReporter.deviceSessionId)
						val paymentGUID = paymentStoreState.value.value.paymentStoreResponse?.authorization?.paymentGUID
						val preAuthorizedPaymentInformation = PreAuthorizedPaymentInformation(paymentType, paymentGUID)
						val apmInformation = BillShipper(null, null, "03", preAuthorizedPaymentInformation)
						shipmentCharge = ShipmentCharge("01", apmInformation, null, null, null)
						fpcRequest = FPCRequest(accountTypeCode = "CREDIT CARD", accountNumber = fastCheckoutPayment.accountNumber)
					}

					// For UPSAcct, the account number comes from the payment information.
					// Otherwise the selected valroRen account is used, and only when that is empty
					// is an account looked up in the contact form payments by upsNumberValue.
					val accountNumber = if (fastCheckoutPayment.type.equals("UPSAcct", ignoreCase = true)) {
						paymentInformation.accountNumber ?: ""
					} else {
						val payments = contactFormState.value.value.paymentMethodResponse?.payments
						val upsPayment = findUpsAccountByNumber(upsNumberValue.value, payments)
						shipmentPackageDetails.selectedValroRen.accountNumber.ifEmpty { upsPayment?.accountNumber ?: "" }
					}

					// An empty account number sets valroRenType to "1" on the submitter before the
					// rating options and shipper are built, since both read it. This method only
					// ever sets it, never clears it. The account then falls back to
					// upsAccountState, then to paymentInformation.upsAccountNumber.
					val accountNumberFormatted = if (accountNumber.isEmpty()) {
						valroRenType = "1"
						upsAccountState.value.ifEmpty {
							paymentInformation.upsAccountNumber ?: ""
						}
					} else {
						accountNumber
					}

					// Without a shippingNotification, default service options are used; either way
					// the object exists for the indicator assignments made after the build.
					val shipmentOptions = shippingNotification?.let {
						val recipientEmail = it.recipientEmail
						// Only the first selected code gets the notify-me email (when checked) and
						// the memo. With codes [A, B], A carries both and B carries only the
						// recipient, and an empty code list sends no notifications.
						val emails = it.selectedCodes.mapIndexed { index, code ->
							ShippingNotification(code, if (index == 0) {
								Email(listOf(recipientEmail), if (it.isNotifyMeChecked) it.notifyMeEmail else "",
										memo = it.messageText)
							} else {
								Email(listOf(recipientEmail))
							})
						}
						ShipmentServiceOptions(shippingNotifications = emails)
					} ?: ShipmentServiceOptions()

					// Each package is built from its own item's type, weight and dimensions.
					val packages = shipmentPackageDetails.packageItems.map { packageItem ->
						ShipmentPackage(description = referenceState.value, packaging = SimpleRate(mapPackageTypeToCode(packageItem?.packageType)),
								packageWeight = if (packageItem != null && (packageItem.weight.length != 0 || packageItem.packageType == "01")) {
									// Weight is sent when it has text or the package type is "01";
									// an empty weight then becomes "0.0", and "3" becomes "3.0".
									// Text that is not a number makes toFloat throw
									// NumberFormatException.
									PackageWeight(UnitOfMeasurement("LBS"), packageItem.weight.ifEmpty { "0" }.toFloat().toString())
								} else {
									null
								}, dimensions = Dimensions(UnitOfMeasurement("IN"), packageItem?.length ?: "", packageItem?.width ?: "",
								packageItem?.height ?: ""), simpleRate = if (hasText(shipmentPackageDetails.selectedServiceCardItem?.simpleRateCode)) {
							// The simple-rate code comes from the selected service, so every
							// package gets the same value.
							SimpleRate(shipmentPackageDetails.selectedServiceCardItem?.simpleRateCode ?: "")
						} else {
							null
						})
					}

					// Negotiated rates are requested only when an account number was found and
					// valroRenType is not "1"; otherwise the user-level discount indicator is set
					// instead.
					val ratingOptions = if (accountNumber.isNotEmpty() && valroRenType != "1") {
						ShipmentRatingOptions(negotiatedRatesIndicator = "")
					} else {
						ShipmentRatingOptions(userLevelDiscountIndicator = "")
					}

					// The shipper and shipFrom both take their name, phone and street lines from
					// shipFrom, and blank street lines are dropped from the list.
					val shipment = PackageShipment(referenceState.value, shipper = ShipPackageShipper(valroRenType,
							shipmentPackageDetails.shipFrom.name, shipmentPackageDetails.shipFrom.contactName, null,
							shipmentPackageDetails.shipFrom.phone.takeIf { hasText(it) && it.length == 10 }?.let {
								ShipperPhone(it)
							}, accountNumberFormatted, ShipAddressRequestData(
							listOf(shipmentPackageDetails.shipFrom.streetAddress1, shipmentPackageDetails.shipFrom.streetAddress2,
									shipmentPackageDetails.shipFrom.streetAddress3).filter { it.length > 0 }, shipmentPackageDetails.shipFrom.city,
							shipmentPackageDetails.shipFrom.state, shipmentPackageDetails.shipFrom.zipCode,
							shipmentPackageDetails.shipFrom.country, null), userPreferenceState.value.profileEmail),
							shipTo = ShipPackageShipToFrom(name = shipmentPackageDetails.shipTo.name, attentionName = shipmentPackageDetails.shipTo.contactName,
									phone = shipmentPackageDetails.shipTo.phone.takeIf {
										// For the ship-to phone, service code "14" drops the
										// 10-character rule, so any non-blank number is sent.
										hasText(it) && ((shipmentPackageDetails.selectedServiceCardItem?.serviceCode == "14") || it.length == 10)
									}?.let {
										ShipperPhone(it)
									}, address = ShipAddressRequestData(
									listOf(shipmentPackageDetails.shipTo.streetAddress1, shipmentPackageDetails.shipTo.streetAddress2,
											shipmentPackageDetails.shipTo.streetAddress3).filter { it.length > 0 }, shipmentPackageDetails.shipTo.city,
									shipmentPackageDetails.shipTo.state, shipmentPackageDetails.shipTo.zipCode, shipmentPackageDetails.shipTo.country,
									if (shipmentPackageDetails.shipTo.residentialAddressIndicator == true) "" else null),
									email = shipmentPackageDetails.shipTo.email),
							shipFrom = ShipPackageShipToFrom(name = shipmentPackageDetails.shipFrom.name,
									phone = shipmentPackageDetails.shipFrom.phone.takeIf { hasText(it) && it.length == 10 }?.let {
										ShipperPhone(it)
									}, address = ShipAddressRequestData(
									listOf(shipmentPackageDetails.shipFrom.streetAddress1, shipmentPackageDetails.shipFrom.streetAddress2,
											shipmentPackageDetails.shipFrom.streetAddress3).filter { it.length > 0 }, shipmentPackageDetails.shipFrom.city,
									shipmentPackageDetails.shipFrom.state, shipmentPackageDetails.shipFrom.zipCode, shipmentPackageDetails.shipFrom.country,
									null),
									email = shipmentPackageDetails.shipFrom.email), paymentInformation = PaymentInformation(secureToken, shipmentCharge),
							service = PackagingType(shipmentPackageDetails.selectedServiceCardItem?.serviceCode ?: "",
									shipmentPackageDetails.selectedServiceCardItem?.shipTitle ?: ""),
							reviewPackages = packages, shipmentRatingOptions = ratingOptions, promotionalDiscountInformation = promoCodeOptions, shipmentServiceOptions =
							shipmentOptions)

					// Labels are requested as PNG. When no payment branch matched, fpcRequest is
					// null and the creation request gets a null fpcRequest as well.
					val shipmentRequest = ShipmentRequest(shipment = shipment, labelSpecification =
					LabelSpecification(labelImageFormat = LabelImageFormat(code = "PNG")))

					// The fraud-check request is completed with session, user, locale and address data.
					val request = ShipmentCreationRequest(shipmentRequest = shipmentRequest, fpcRequest = fpcRequest?.copy(
							uuid = SessionHolder.getInstance().sessionValue, ipAddress = NetworkAddressUtils.getLocalIpv4Address(),
							platformType = "1", countryCode = fastCheckoutPayment.billingAddress?.country,
							upsAccountNumber = accountNumberFormatted, myUpsId = userPreferenceState.value.upsUserID,
							timeStamp = System.currentTimeMillis().toString(), requestType = "XK",
							serviceLevelCode = shipmentPackageDetails.selectedServiceCardItem?.serviceCode,
							email = userPreferenceState.value.profileEmail, phoneNumber = userPreferenceState.value.profilePhoneNumber,
							localeCountry = LocaleConfig.resolve(AppConfig.regionSetting).country,
							originCity = shipmentPackageDetails.shipFrom.city, originState = shipmentPackageDetails.shipFrom.state,
							originPostalCode = shipmentPackageDetails.shipFrom.zipCode, originCountry = shipmentPackageDetails.shipFrom.country,
							destinationCountry = shipmentPackageDetails.shipTo.country,
							paymentMediaTypeCode = fastCheckoutPayment.paymentMediaTypeCode))

					// shipRequest is replaced only here, so the add-on edits below only reach a
					// built request when package details existed.
					shipRequest = ShipPackageRequest(request)
				}

				// Re-reading appliedOptions and packageDetailsState here picks up their current
				// values, which the edits below use.
				val autoOptions = appliedOptions.value
				// Only a true saturdayDelivery turns the indicator on; false and null both leave
				// it null.
				val voteForSaturday = packageDetailsState.value.selectedServiceCardItem?.saturdayDelivery

				// These indicators are switched on by an empty string and off by null, matching
				// the rating and residential indicators above.
				shipRequest.shipmentCreationRequest?.shipmentRequest?.shipment?.shipmentServiceOptions?.directDeliveryOnlyIndicator =
						if (autoOptions.isPackageRedirectionApplied) "" else null
				shipRequest.shipmentCreationRequest?.shipmentRequest?.shipment?.shipmentServiceOptions?.carbonneutralIndicator =
						if (autoOptions.isCarbonOffsetApplied) "" else null
				shipRequest.shipmentCreationRequest?.shipmentRequest?.shipment?.shipmentServiceOptions?.saturdayDeliveryIndicator =
						if (voteForSaturday != true) null else ""

				// Package-ID reference numbers are added, not replaced, to each package's existing
				// referenceNumber list.
				if (autoOptions.isPackageIDApplied) {
					// The flag chooses between every package and only the first. In both cases "1"
					// is sent when barcode scanning is applied, and null otherwise.
					if (autoOptions.useThisNumberForAllPackagesFlag) {
						shipRequest.shipmentCreationRequest?.shipmentRequest?.shipment?.reviewPackages?.forEach { shipmentPackage ->
							shipmentPackage.referenceNumber.add(
									ReferenceNumber(if (autoOptions.isScanBarCodeApplied) "1" else null, autoOptions.packageIDValue))
						}
					} else {
						shipRequest.shipmentCreationRequest?.shipmentRequest?.shipment?.reviewPackages?.firstOrNull()?.apply {
							referenceNumber.add(
									ReferenceNumber(if (autoOptions.isScanBarCodeApplied) "1" else null, autoOptions.packageIDValue))
						}
					}
				}

				// The four branches cover every combination of signature and protection; each sets
				// declared value in USD and delivery confirmation on every package.
				if (autoOptions.isSignatureApplied && autoOptions.isPackageProtectionApplied) {
					shipRequest.shipmentCreationRequest?.shipmentRequest?.shipment?.reviewPackages?.forEach {
						it.packageServiceOptions.declaredValue = DeclaredValue("USD", autoOptions.packageProtectionValue)
						it.packageServiceOptions.deliveryConfirmation = DeliveryConfirmation(autoOptions.appliedSignature)
					}
				} else if (autoOptions.isSignatureApplied) {
					shipRequest.shipmentCreationRequest?.shipmentRequest?.shipment?.reviewPackages?.forEach {
						it.packageServiceOptions.deliveryConfirmation = DeliveryConfirmation(autoOptions.appliedSignature)
					}
				} else if (autoOptions.isPackageProtectionApplied) {
					shipRequest.shipmentCreationRequest?.shipmentRequest?.shipment?.reviewPackages?.forEach {
						it.packageServiceOptions.declaredValue = DeclaredValue("USD", autoOptions.packageProtectionValue)
					}
				} else {
					// When neither option is applied, both fields are cleared on every package.
					shipRequest.shipmentCreationRequest?.shipmentRequest?.shipment?.reviewPackages?.forEach {
						it.packageServiceOptions.deliveryConfirmation = null
						it.packageServiceOptions.declaredValue = null
					}
				}

				// Resets the shipment state (a fresh, default PackageShipmentState) before the coroutine
				// starts, so the screen reflects the submit even if createShipment suspends for a while.
				mutableShipmentState.value = shipmentState.value.copy(PackageShipmentState())

				// The coroutine runs on the submitter's view-model scope, so it is cancelled if
				// that view model is cleared before createShipment finishes.
				viewModelScope.launch { createShipment(shipRequest) }
			}
			else -> (captured as Function0<*>).invoke()
		}
	}
}

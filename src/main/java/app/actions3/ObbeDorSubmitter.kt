/*
 * Turns the vacation form data and the chosen payment into one reschedule request. The request
 * always carries the presenter's tracking number, contact details from the vacation information,
 * the address from getLocalIpv4Address and the session channel. The payment section is built only
 * when both a selected payment and a stored-payments response are supplied, and the payment type
 * string decides its shape. The caller gets Unit back without waiting for the save job.
 */
package app.actions3

import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.payment.checkout.data.model.Address
import com.galberio.mobile.android.payment.checkout.data.model.BillingAddress
import com.galberio.mobile.android.payment.checkout.data.model.PaymentDetails
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.ContactInformation
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorInformation
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorRequest
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.VacationInformation
import coroutines.CoroutineLauncher
import app.dallenor.reschedule2.ReschedulePaymentViewModel
import app.dallenor.reschedule2.SaveRescheduleCollectJob
import app.support.NetworkAddressUtils
import app.support.AppSessionHolder as SessionHolder
import strings.StringUtils
import app.util.StringChecks

/**
 * - Builds a reschedule DalleNorRequest from the vacation information,
 *   the selected payment and the stored payments
 * - Launches the save job in the presenter's view model scope.
 */
class ObbeDorSubmitter(
    private val presenter: ReschedulePaymentViewModel
) : (Any?, Any?, Any?) -> Any {

    /**
     * p1 must be a VacationInformation. p2 and p3 may be null, and a null in either one drops the
     * payment section instead of failing.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val info = p1 as VacationInformation
        // This is a nullable cast, so null passes, but a non-null argument of another type still
        // throws.
        val payment = p2 as Payment?
        val store = p3 as PaymentStoreResponse?

        val holdId = presenter.trackingNumber

        // The contact name and phone are copied as they are from the vacation information, with no
        // checks here.
        val contact = ContactInformation(
            contactName = info.contactName,
            phoneNumber = info.contactPhone
        )

        // The address is looked up on every call, so the request carries the value current at
        // submit time.
        val clientIp = NetworkAddressUtils.getLocalIpv4Address()
        val channel = SessionHolder.lazyInstance().channel
        val country = UpsApp.emptyString

        // Only these three date fields are forwarded, unchanged, so their format is whatever
        // VacationInformation holds.
        val holdInfo = DalleNorInformation(
            startDate = info.startDate,
            endDate = info.endDate,
            rescheduleDeliveryDate = info.rescheduleDeliveryDate
        )

        // Example: a payment is selected but store is null, so the request is sent with payment =
        // null.
        val paymentDetails: PaymentDetails? = if (store != null && payment != null) {
            // Branches are tried in order and the first match wins. A type that matches none of
            // them still yields an empty PaymentDetails, not null.
            when {
                // PayPal payments send type code P, with the billing agreement id as the token.
                // firstName falls back to an empty string when the billing address or its first
                // name is missing; every other address field may stay null.
                StringUtils.isSameType(payment.type, "PAYPAL") -> {
                    PaymentDetails(
                        paymentType = "P",
                        paypalInfo = null,
                        paypalBaToken = payment.billingAgreementId,
                        billingAddress = BillingAddress(
                            firstName = payment.billingAddress?.firstName ?: "",
                            lastName = payment.billingAddress?.lastName,
                            address = Address(
                                addressLine1 = payment.billingAddress?.addressLine1,
                                addressLine2 = payment.billingAddress?.addressLine2,
                                addressLine3 = payment.billingAddress?.addressLine3,
                                city = payment.billingAddress?.city,
                                state = payment.billingAddress?.state,
                                postalCode = payment.billingAddress?.postalCode,
                                country = payment.billingAddress?.country
                            )
                        )
                    )
                }

                // Card payments send type code C. Whether a CVV is present decides between the
                // stored card number and the payment's own card number.
                StringUtils.isSameType(payment.type, "Card") -> {
                    if (StringChecks.hasValue(payment.cvv)) {
                        // Within this branch hasCvv is true, so cardHolderPayment is sent as true.
                        val hasCvv = StringChecks.hasValue(payment.cvv)
                        // The card number of the last stored card payment is used
                        var storedCardNumber = ""
                        // If the payments list is null, storedCardNumber keeps its initial value.
                        val storePayments = store.payments
                        if (storePayments != null) {
                            for (storePayment in storePayments) {
                                if (StringUtils.isSameType(storePayment.type, "Card")) {
                                    // A card entry whose sccn or cardNumber is null overwrites any
                                    // earlier match with the fallback. Example: [Card A, PayPal,
                                    // Card B] gives B's number, and [Card A, Card with null sccn]
                                    // gives the fallback.
                                    storedCardNumber = storePayment.sccn?.cardNumber ?: ""
                                }
                            }
                        }
                        // The CVV and the expiry month and year are sent along with the stored
                        // number, and the SCCN token is set to null.
                        PaymentDetails(
                            paymentType = "C",
                            paypalInfo = null,
                            billingAddress = BillingAddress(
                                firstName = payment.billingAddress?.firstName,
                                lastName = payment.billingAddress?.lastName,
                                address = Address(
                                    addressLine1 = payment.billingAddress?.addressLine1,
                                    addressLine2 = payment.billingAddress?.addressLine2,
                                    addressLine3 = payment.billingAddress?.addressLine3,
                                    city = payment.billingAddress?.city,
                                    state = payment.billingAddress?.state,
                                    postalCode = payment.billingAddress?.postalCode,
                                    country = payment.billingAddress?.country
                                )
                            ),
                            cardHolderSCCNToken = null,
                            cardHolderCVV = payment.cvv,
                            cardExpirationYear = payment.expiryYear,
                            cardExpirationMonth = payment.expiryMonth,
                            cardholderSCCN = storedCardNumber,
                            cardType = payment.cardType,
                            cardHolderPayment = hasCvv
                        )
                    } else {
                        // payment.cvv has no value here, so hasCvv is false and no CVV or expiry
                        // fields are set.
                        val hasCvv = StringChecks.hasValue(payment.cvv)
                        // Without a CVV, the payment's own cardNumber is sent and the stored
                        // payments are not read.
                        PaymentDetails(
                            paymentType = "C",
                            paypalInfo = null,
                            billingAddress = BillingAddress(
                                firstName = payment.billingAddress?.firstName,
                                lastName = payment.billingAddress?.lastName,
                                address = Address(
                                    addressLine1 = payment.billingAddress?.addressLine1,
                                    addressLine2 = payment.billingAddress?.addressLine2,
                                    addressLine3 = payment.billingAddress?.addressLine3,
                                    city = payment.billingAddress?.city,
                                    state = payment.billingAddress?.state,
                                    postalCode = payment.billingAddress?.postalCode,
                                    country = payment.billingAddress?.country
                                )
                            ),
                            cardHolderSCCNToken = null,
                            cardholderSCCN = payment.cardNumber,
                            cardType = payment.cardType,
                            cardHolderPayment = hasCvv
                        )
                    }
                }

                // This match uses a prefix, not equality, so any type that starts with the account
                // prefix lands here. It sends type code A with the country code, the account
                // number, and accountName as the account status.
                StringUtils.startsWithType(payment.type, "UPSAcct") -> {
                    PaymentDetails(
                        paymentType = "A",
                        upsAcctCountry = payment.countryCode,
                        upsAcctNumber = payment.accountNumber,
                        paypalInfo = null,
                        upsAcctStatus = payment.accountName,
                        billingAddress = BillingAddress(
                            firstName = payment.billingAddress?.firstName,
                            lastName = payment.billingAddress?.lastName,
                            address = Address(
                                addressLine1 = payment.billingAddress?.addressLine1,
                                addressLine2 = payment.billingAddress?.addressLine2,
                                addressLine3 = payment.billingAddress?.addressLine3,
                                city = payment.billingAddress?.city,
                                state = payment.billingAddress?.state,
                                postalCode = payment.billingAddress?.postalCode,
                                country = payment.billingAddress?.country
                            )
                        )
                    )
                }

                else -> {
                    // An unknown type string still produces a payment section, built from the
                    // PaymentDetails defaults.
                    PaymentDetails()
                }
            }
        } else {
            null
        }

        // orderName is fixed to "reschedule". The tracking number reflects the presenter's state
        // at the time of the call.
        val requestBody = DalleNorRequest(
            orderName = "reschedule",
            clientIP = clientIp,
            channel = channel,
            country = country,
            trackingNumber = holdId,
            contactInformation = contact,
            dalleNor = holdInfo,
            payment = paymentDetails
        )

        // The save job runs in viewModelScope, so it is cancelled along with the view model. Its
        // third argument is passed as null.
        CoroutineLauncher.launch(
            scope = presenter.viewModelScope,
            block = SaveRescheduleCollectJob(presenter, requestBody, null)
        )

        return Unit
    }
}

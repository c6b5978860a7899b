/*
 * Applies a loaded payment methods result: it wraps the Resource data into a ContactFormState,
 * publishes it, and then picks which saved payment to select. When isDefault is true, the choice
 * goes by the last four card digits and ends with a refresh. Otherwise the shipment account number
 * or the list's default flag decides, and the billing account, display name and payment type
 * follow from that choice. The non-default path always finishes by tracing and reporting the
 * selected payment card.
 */
package app.ui.callbacks

import app.checkout3.ContactFormState
import app.mapping.toJsonString
import app.mapping.toPaymentDetails
import tracing.TraceContext
import app.payment.methods.PaymentMethodsResult
import app.tracking.AnalyticsLoggerHolder
import app.util.hasText
import com.galberio.mobile.android.R
import com.galberio.mobile.android.util.Resource

class PaymentSelectionAction(private val owner: WelviNixSubmitter, private val isDefault: Boolean?,
    private val resource: Resource<*>) : () -> Unit {

    override fun invoke() {
        val loadedState = ContactFormState()
        loadedState.paymentMethod = (resource.data as PaymentMethodsResult).response
        loadedState.updateDataState((resource.data as PaymentMethodsResult).dataState)
        val a1 = owner
        val u0 = a1.paymentMethodsState
        val l1 = a1.paymentMethodsLoadState
        // paymentMethodsState takes paymentMethodsLoadState's current value with its data swapped
        // for the new state; the isDefault branch below reads payments from
        // paymentMethodsLoadState, not from this new value.
        u0.value = l1.value.copy(data = loadedState)
        var text = ""
        if (isDefault == true) {
            val cardNumber = a1.cardPayment.value.cardNumber
            if (cardNumber != null) {
                // For example, 4111111111111111 gives 1111. With no card number, text stays empty,
                // and since every string ends with an empty string, the first payment with any
                // card number matches.
                text = cardNumber.takeLast(4)
            }
            // The saved payment whose card number ends with the same last four digits
            val payment = l1.value.data.paymentMethod?.payments?.firstOrNull {
                val number = it.cardNumber
                number != null && number.endsWith(text)
            }
            if (payment != null && hasText(payment.cardNumber)) {
                a1.selectPayment(payment)
            }
            // refresh runs whether or not a payment matched.
            a1.refresh()
        } else {
            val response = loadedState.paymentMethod
            if (response != null) {
                val w = a1.shipmentDetails
                val payments = response.payments
                if (!payments.isNullOrEmpty()) {
                    val accountNumber = w.value.selectedValroRen.accountNumber

                    // Payment flagged as default in the list.
                    val defaultPayment = payments.firstOrNull {
                        it.default
                    }

                    // A payment whose account number equals the shipment's selected account wins
                    // over the flagged default; with no account number, this lookup is skipped.
                    val defaultPaymentState = if (hasText(accountNumber)) {
                        payments.firstOrNull {
                            it.accountNumber == accountNumber
                        }
                    } else {
                        null
                    }

                    // A UPS account default payment is only used when its account status code is "01".
                    val isRejected = defaultPayment?.type.equals("UPSAcct", ignoreCase = true) &&
                            defaultPayment?.accountStatusCode != "01"
                    // For instance, a default of type upsacct with status 02 is dropped, leaving
                    // only the account match, if any.
                    val defaultPaymentFinal = if (isRejected) null else defaultPayment

                    val selectedPayment = defaultPaymentState ?: defaultPaymentFinal

                    if (selectedPayment != null) {
                        val selectedValroRen = w.value.selectedValroRen.accountNumber
                        val currentPayment = a1.currentPayment
                        val selectedPaymentAccountNumber = currentPayment.value.accountNumber
                        // The choice is applied only when the current payment has no account
                        // number, card number or email, and a shipment account number exists.
                        if (selectedPaymentAccountNumber.isNullOrEmpty()) {
                            val selectedPaymentCard = currentPayment.value.cardNumber
                            if (selectedPaymentCard.isNullOrEmpty()) {
                                val selectedPaymentEmail = currentPayment.value.email
                                if (selectedPaymentEmail.isNullOrEmpty() && selectedValroRen.isNotEmpty()) {
                                    a1.selectPayment(selectedPayment)
                                }
                            }
                        }

                        if (hasText(selectedPayment.accountNumber) && selectedValroRen.isNotEmpty()) {
                            a1.setBillingAccount(selectedPayment.billingAccount, true)
                        }

                        // selectedPaymentRef is set whenever a payment was chosen, even if
                        // selectPayment was not called above.
                        a1.selectedPaymentRef.value = selectedPayment

                        if (a1.nameState.value.isEmpty() && hasText(defaultPayment?.accountNumber) &&
                                accountNumber.isNotEmpty()) {
                            a1.defaultFlag.value = true
                            if (hasText(defaultPayment?.accountNumber) && hasText(defaultPayment?.accountName)) {
                                // For accountName Acme and accountNumber 123 this gives "Acme  -
                                // 123"; without both, the display name set is empty.
                                text = "${defaultPayment?.accountName}  -  ${defaultPayment?.accountNumber}"
                            }
                            a1.setAccountDisplayName(text, false)
                        }

                        // Types other than Card, PAYPAL and UPSAcct, and UPSAcct without a
                        // shipment account number, leave the payment type unchanged.
                        if (selectedPayment.type.equals("Card", ignoreCase = true)) {
                            a1.selectPaymentType(R.string.credit_card, false)
                        } else if (selectedPayment.type.equals("PAYPAL", ignoreCase = true)) {
                            a1.selectPaymentType(R.string.paypal, false)
                        } else if (selectedPayment.type.equals("UPSAcct", ignoreCase = true) &&
                                accountNumber.isNotEmpty()) {
                            a1.selectPaymentType(R.string.ups_acct, false)
                        }
                    }
                }
            }
            // These run even when the response or its payment list is missing.
            val eventName = "Default Payment Details"
            val traceContext = TraceContext.getInstance()
            val s2 = toJsonString(toPaymentDetails(a1.selectedPaymentCard.value, false))
            traceContext?.addAttribute(eventName, s2)
            AnalyticsLoggerHolder.action("Shipping Payment Methods API Success").report()
        }
    }
}

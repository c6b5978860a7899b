package app.claims2

import androidx.navigation.NavHostController
import app.checkout3.ContactFormState
import app.checkout3.ResourceState
import app.claims3.AnalyticsEvent
import app.claims3.ClaimsEventTracker
import app.claims4.SearchViewModel
import app.compose.slots.PaymentCardUtils
import app.compose.slots.PaymentDetailsFormatter as PaymentCategoryFormatter
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.util.Resource
import paymentmethods.PaymentMethodsResponse
import strings.StringUtils
import tracing.TraceContext
import app.util.StringChecks

/**
 * Dispatches on i: 0 applies a payment-methods result to a PaymentCheckoutViewModel, any other
 * value starts the claim flow. answer and onAnswerSelected are cast to the types that branch
 * expects.
 */
class QuizAnswerItem(
    private val i: Int,
    private val answer: Any,
    private val onAnswerSelected: Any
) : Function0<Any> {
    override fun invoke(): Any {
        return when (i) {
            0 -> {
                // A mismatched i and argument types throws ClassCastException here, not a null
                // result.
                val viewModel = answer as PaymentCheckoutViewModel
                val resource = onAnswerSelected as Resource<*>
                val contactFormState = ContactFormState()
                val paymentResponse = resource.data as PaymentMethodsResponse
                contactFormState.response = paymentResponse.response
                // response is set before the data state is applied, and cardFormState is published
                // only after both are filled.
                contactFormState.applyDataState(paymentResponse.dataState)
                val state = viewModel.cardFormState
                state.value = ResourceState(contactFormState)
                // Only payments flagged default change selection, title or default state; with
                // several defaults, the last one wins.
                contactFormState.response?.let { response ->
                    if (!response.payments.isNullOrEmpty()) {
                        for (payment in response.payments) {
                            if (payment.default) {
                                val selectedPayment = viewModel.selectedPaymentState.value
                                // The default is selected only when the current selection has no
                                // account, card or email, so a user's earlier choice is kept.
                                if (selectedPayment.accountNumber.isNullOrEmpty() &&
                                    selectedPayment.cardNumber.isNullOrEmpty() &&
                                    selectedPayment.email.isNullOrEmpty()) {
                                    viewModel.selectPayment(payment)
                                }
                                val accountNumber = payment.accountNumber
                                // The card number state is updated only when the account number
                                // passes validation; otherwise the previous value stays.
                                if (StringChecks.isValidAccountNumber(accountNumber)) {
                                    viewModel.cardNumberState.value = payment.billingAccount
                                }
                                viewModel.defaultPaymentState.value = payment
                                // A type other than these three keeps the previous title and logs
                                // no option.
                                if (StringUtils.isEqual(payment.type, "Card")) {
                                    viewModel.setTitleResId(R.string.payment_credit_debit_card)
                                    PaymentCheckoutViewModel.logPaymentOptionSelected("Credit/Debit Card")
                                } else if (StringUtils.isEqual(payment.type, "PAYPAL")) {
                                    viewModel.setTitleResId(R.string.payment_paypal)
                                    PaymentCheckoutViewModel.logPaymentOptionSelected("PayPal")
                                } else if (StringUtils.isEqual(payment.type, "UPSAcct")) {
                                    viewModel.setTitleResId(R.string.checkout_bill_my_account)
                                    PaymentCheckoutViewModel.logPaymentOptionSelected("Bill My Account")
                                }
                            }
                        }
                    }
                }
                // Read after the loop so the logged category reflects the final default; nothing
                // is logged when no logger is current.
                val analyticsLogger = TraceContext.analyticsLoggerHolder.current()
                val dataMap = PaymentCategoryFormatter.format(
                    PaymentCardUtils.getPaymentCategory(viewModel.defaultPaymentSnapshot.value, false)
                )
                analyticsLogger?.log("Default Payment Details", dataMap)
                Unit
            }
            else -> {
                // Tracks the start-claim event with the current search state before navigating, so
                // the event is recorded even if navigation fails.
                val viewModel = answer as SearchViewModel
                val navController = onAnswerSelected as NavHostController
                ClaimsEventTracker.track(
                    AnalyticsEvent.E8_14_1_5_CLAIMS_TAB_START_CLAIM_CTA,
                    viewModel.state.value
                )
                navController.navigate(Destination.CreateClaimFlow())
                Unit
            }
        }
    }
}

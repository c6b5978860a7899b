/*
 * Names a callback taking three strings, a Double, a string and a Payment.
 */
package app.checkout3

import com.galberio.mobile.android.payment.checkout.model.Payment

typealias PaymentCallback6 = (String, String, String, Double, String, Payment) -> Unit

/*
 * Names a callback taking five strings, a Payment, then one more string.
 */
package app.checkout3

import com.galberio.mobile.android.payment.checkout.model.Payment

typealias PaymentCallback7 = (String, String, String, String, String, Payment, String) -> Unit

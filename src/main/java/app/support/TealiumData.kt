/*
 * Holds one analytics record: the user's preferences plus optional screen, checkout and shipment
 * fields such as ship-from, payment method, revenue and order id. Every field has a default, so
 * callers name only the values they have and the rest stay null.
 */
package app.support

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

data class TealiumData(
    val userDataPreference: UserDataPreference = UserDataPreference(),
    val tealiumId: String? = null,
    val screenName: String? = null,
    val contentGroup: String? = null,
    val promoCode: String? = null,
    val shipFrom: String? = null,
    val shipTo: String? = null,
    val paymentMethod: String? = null,
    val shippingService: String? = null,
    val currency: String? = null,
    val grossRevenue: String? = null,
    val orderId: String? = null,
    val shippingRateType: String? = null,
    val packageCount: String? = null,
    val step: String? = null,
    val stepNumber: String? = null,
    val journey: String? = null,
    val paymentAccount: String?=null,
    val addressType: String? = null,
    val completionEvent: String? = null
)

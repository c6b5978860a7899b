/*
 * Reacts to a shipment rating result: one response code flags a promo code error in the state, and
 * another shows the promo_coupon_min string as a short snackbar.
 */
package app.shipping3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ThrowableUtils as AppUtils
import com.galberio.mobile.android.R
import app.support.Logger2 as AppLogger
import app.payment.shipping.ReviewAndPayInitialUserState
import shipmodel.ShipmentRatingResult

class ResultHandler(
    val state: ReviewAndPayInitialUserState,
    val showSnackbar: (String, SnackbarDuration, String) -> Unit,
    val context: Context
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        try {
            // An argument that is not a ShipmentRatingResult fails this cast; the catch logs it
            // and nothing else happens.
            val result = it as ShipmentRatingResult
            if (result.shipmentRatingResponse == "9560051") {
                this.state.showPromoCodeError(true)
            }
            // The checks are separate ifs, so a response matching neither changes nothing.
            if (result.shipmentRatingResponse == "120900") {
                val string = this.context.getString(R.string.promo_coupon_min)
                showSnackbar.invoke(string, SnackbarDuration.Short, "")
            }
        } catch (e: Exception) {
            AppLogger.d(AppUtils.getTruncatedClassName(e), e)
        }
    }
}

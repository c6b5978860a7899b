package app.profile3

import android.content.Context
import promo.PromoDiscountData
import app.support.Logger2 as AppLogger
import app.support.ErrorMessageTables
import app.account.ResultState as DataState

// Logs the error returned by the promo discount request, if any.
suspend fun promoErrorLogSuspend(state: DataState<PromoDiscountData>, context: Context) {
    val errorCode = state.data.errorCode
    // Only logs at debug level and shows nothing to the user.
    if (errorCode != null) {
        AppLogger.d("Get Promo Discount API error: " + ErrorMessageTables.getApiErrorMessage(context, errorCode))
    }
}

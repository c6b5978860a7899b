/*
 * Tells React Native, through RnEventSender, that the Google Pay payment API state is loading,
 * under MANAGE_PAYMENT_OPTIONS.
 */
package app.payment

import android.content.Context

class GooglePayLoadingAction(
    private val context: Context,

) {

    operator fun invoke() {
        RnEventSender.sendToReactNative(
            context,
            "MANAGE_PAYMENT_OPTIONS",
            mapOf(
                "actionType" to "GET_GOOGLE_PAY_PAYMENT_API_STATE",
                "isLoading" to true,
            )
        )
    }
}

/*
 * Suspend callback that sends one analytics event under MANAGE_PAYMENT_OPTIONS. The event reports
 * whether either payment list in the checkout state is still loading at the moment it runs.
 */
package app.payment

import android.content.Context
import app.checkout3.CheckoutState
import app.collections.MapUtils
import app.screen.compose.DataState
import kotlinx.coroutines.CoroutineScope

class LoadingStateReporter(
    private val viewModel: CheckoutState,
    private val context: Context
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // isLoading is true if either the payment methods or the stored methods have LOADING
        // status, and false only when neither does.
        val convertToMap = MapUtils.mapOf(
            Pair("actionType", "GET_PAYMENT_METHOD_API_STATE"),
            Pair(
                "isLoading",
                viewModel.paymentMethodsState.current.status == DataState.LOADING ||
                    viewModel.storedMethodsState.current.status == DataState.LOADING
            )
        )
        AnalyticsTracker.track(
            context,
            "MANAGE_PAYMENT_OPTIONS",
            convertToMap
        )
    }
}

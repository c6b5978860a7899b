/*
 * Routes each emitted IMS cookie resource to a loading, success or failure action through
 * DataStateHandler, chosen by the data's data state. Each action gets both the resource and the
 * view model.
 */
package app.claims2

import app.state3.ImsCookieData
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * 受け取った Resource の DataState に応じて読み込み中・成功・失敗の処理を振り分ける。
 */
class DcoResourceCollector(private val viewModel: PaymentCheckoutViewModel): FlowCollector<Resource<ImsCookieData>> {
    override suspend fun emit(value: Resource<ImsCookieData>) {
        val imsCookieData = value.data
        // Emissions with null data or a null data state are dropped without running any action.
        if (imsCookieData != null) {
            imsCookieData.dataState?.let {
                DataStateHandler.handle(
                    it,
                    ImsCookieLoadingAction(value, viewModel),
                    ImsCookieSuccessAction(value, viewModel),
                    ImsCookieFailureAction(value, viewModel)
                )
            }
        }
    }
}

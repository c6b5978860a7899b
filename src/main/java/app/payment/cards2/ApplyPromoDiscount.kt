/*
 * Applies one promo discount request through the view model's promo repository and reacts to each
 * state the returned flow emits. invoke collects the flow with PromoDiscountEmitter. The emitter
 * passes DataStateHandler a PromoDiscountLoader as the success callback and a
 * PromocodeDiscountAction as the error callback.
 */
package app.payment.cards2

import promo.PromoDiscountData
import app.payment.charges.PromoDiscountLoader
import app.payment.charges.PromocodeDiscountAction
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.payment.checkout.model.PromoDiscountRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ApplyPromoDiscount(
    private val viewModel: SavedCardListViewModel,
    private val promoRequest: PromoDiscountRequest,
) {

    /**
     * Suspends until the repository flow completes, so the calling coroutine stays busy for the
     * whole request.
     */
    suspend operator fun invoke() {
        viewModel.promoDiscountRepository.applyPromoDiscount(
            promoRequest,
        )
            .collect(PromoDiscountEmitter(viewModel, promoRequest))
    }

    class PromoDiscountEmitter(
        private val viewModel: SavedCardListViewModel,
        private val promoRequest: PromoDiscountRequest

    ) : FlowCollector<Resource<PromoDiscountData>> {

        override suspend fun emit(value: Resource<PromoDiscountData>) {
            val resource = value
            // An emission with null data or a null data state is dropped and no callback runs.
            resource.data?.let { data ->
                data.dataState?.let { dataState ->
                    DataStateHandler.handle(
                        dataState,
                        onSuccess = PromoDiscountLoader(viewModel, resource, promoRequest, 1),
                        onError = PromocodeDiscountAction(2, viewModel, resource),)
                }
            }
        }
    }
}

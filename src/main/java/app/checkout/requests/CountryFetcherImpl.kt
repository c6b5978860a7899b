package app.checkout.requests

import com.galberio.mobile.android.util.Resource
import app.service.contract.StringHandlerService
import paymentmethods.PaymentMethodsResponse
import kotlinx.coroutines.flow.Flow

/**
 * Thin adapter that hands the country lookup straight to the string handler service.
 */
class CountryFetcherImpl(private val repository: StringHandlerService) : CountryFetcher {
    /**
     * No caching or mapping here, so each call yields whatever flow the service builds.
     */
    override fun invoke(country: String): Flow<Resource<PaymentMethodsResponse?>> = repository(country)

    // Storing cards (the add-card feature) is not in the build yet: the operation answers an error.
    override fun executeCardOperation(card: com.galberio.mobile.android.payment.card.list.model.SavedCardModel): Flow<Resource<*>> =
        kotlinx.coroutines.flow.flowOf(Resource.Error<Any>(null, null, "Storing cards is not in the build", "-1"))
}

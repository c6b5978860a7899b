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
}

package app.checkout.requests

import com.galberio.mobile.android.util.Resource
import paymentmethods.PaymentMethodsResponse
import kotlinx.coroutines.flow.Flow

interface CountryFetcher {
    /**
     * Returns the payment methods response for the given country as a stream of resource states.
     */
    operator fun invoke(country: String): Flow<Resource<PaymentMethodsResponse?>>
}

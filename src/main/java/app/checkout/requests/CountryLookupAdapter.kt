/*
 * Implements CountryLookup by calling StringActionService with the country and casting the
 * returned flow to Flow<Resource<PaymentMethodState>>, without changing what it emits.
 */
package app.checkout.requests

import ims.ErrorDetails as PaymentMethodState
import app.service.contract.StringActionService
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class CountryLookupAdapter(
    private val service: app.service.contract.StringActionService,
) : CountryLookup {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        country: String,
    ): Flow<Resource<PaymentMethodState>> = service.invoke(country) as Flow<Resource<PaymentMethodState>>
}

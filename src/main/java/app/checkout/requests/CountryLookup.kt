/*
 * Country lookup that returns a resource flow; execute only calls invoke with the same country.
 */
package app.checkout.requests

import ims.ErrorDetails as PaymentMethodState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface CountryLookup {
    operator fun invoke(country: String): Flow<Resource<PaymentMethodState>>

    fun execute(country: String) = invoke(country)
}

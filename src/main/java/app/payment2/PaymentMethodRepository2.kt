/*
 * Exposes the payment-methods lookup as a cold flow for each country. Each collection runs
 * PaymentMethodFetchLambda with this repository, whose api and ds fields the request uses, and
 * PaymentMethodErrorHandler turns any exception into an ERROR emission.
 */
package app.payment2

import app.auth2.AuthRepository
import paymentmethods.PaymentMethodsResponse
import app.service.contract.SessionDataStoreRepository
import app.service.contract.StringHandlerService
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class PaymentMethodRepository2(val api: AuthRepository, val ds: DataStoreManager) :
    SessionDataStoreRepository(ds), StringHandlerService {
    override operator fun invoke(country: String): Flow<Resource<PaymentMethodsResponse?>> {
        return flow {
            PaymentMethodFetchLambda(this@PaymentMethodRepository2, country).fetch(this)
        }.catch { PaymentMethodErrorHandler()(this, it) }
    }
}

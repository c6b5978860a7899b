/*
 * Declared as an operator invoke, so service(value) works; the payloads are nullable
 * PaymentMethodsResponse values.
 */
package app.service.contract

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import paymentmethods.PaymentMethodsResponse

interface StringHandlerService : UserSessionStore {
    operator fun invoke(value: String): Flow<Resource<PaymentMethodsResponse?>>
}

/*
 * Maps a payment-store API result into the Resource returned to callers. If the response has a
 * non-empty error list, the errors are reported through the owning repository and an Error is
 * returned with the first error's message and code. Otherwise any active trace is ended and a
 * Success is returned whose response has its meta transId set to the country value.
 */
package app.payment2

import paymentdata.PaymentStoreData
import app.screen.compose.DataState
import tracing.TraceContext
import com.galberio.mobile.android.payment.checkout.model.Meta
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import com.galberio.mobile.android.util.Resource

internal class PaymentStoreResultMapper(
    private val dataResource: Resource<PaymentStoreResponse?>,
    private val owner: PaymentStoreRepository,
    private val errorResource: Resource<PaymentStoreResponse?>,
    private val result: PaymentStoreData,
    private val country: String,
) : () -> Any? {
    override operator fun invoke(): Any? {
        val result = PaymentStoreData(response = dataResource.data)
        val data = dataResource.data
        val errors = data?.response?.errors
        return when {
            // A null response, a null error list or an empty error list all count as success.
            errors?.isNotEmpty() == true -> {
                // 3. ERROR STATE - Access error within the wrapper
                owner.reportErrors(errorResource.data)

                result.dataState = DataState.ERROR

                // Return the ERROR state with the explicit error message

                Resource.Error(
                    responseCode = errorResource.responseCode,
                    data = result,
                    message = errors.get(0).message,
                    errorCode = errors.get(0).code
                )
            }

            else -> {
                val traceContext = TraceContext
                if (traceContext.activeTrace() != null) TraceContext.endTrace(owner.traceSpan)
                result.dataState = DataState.SUCCESS
                // When meta is null, a new Meta holding only transId is created; when data is
                // null, the response stays null.
                result.response =
                    data?.copy(meta = data.meta?.copy(transId = country) ?: Meta(transId = country))
                // 2. SUCCESS STATE
                Resource.Success(
                    code = errorResource.responseCode,
                    data = result,
                    headers = errorResource.headers
                )
            }
        }
    }
}

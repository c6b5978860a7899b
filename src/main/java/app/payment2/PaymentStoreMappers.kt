package app.payment2

import app.screen.compose.DataState
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import com.galberio.mobile.android.util.Resource
import paymentdata.PaymentStoreData

/** [onSuccess]'s result when the service answered, [onFailure]'s otherwise. */
internal fun <T, R> Resource<T>.succeedFlow(onSuccess: () -> Resource<R>, onFailure: () -> Resource<R>): Resource<R> =
    if (this is Resource.Success) onSuccess() else onFailure()

/**
 * The payment service's answer to a stored payment method, in [paymentStoreData]: ERROR with the
 * first validation or processing error the answer names, SUCCESS otherwise.
 */
internal fun succeedMapper(
    transId: String,
    actualPaymentStoreResponse: PaymentStoreResponse?,
    paymentStoreData: PaymentStoreData,
): Resource<PaymentStoreData> {
    paymentStoreData.response = actualPaymentStoreResponse
    val error = actualPaymentStoreResponse?.validationErrors?.firstOrNull()
        ?: actualPaymentStoreResponse?.processingError?.takeIf { !it.code.isNullOrEmpty() }
    if (error != null) {
        paymentStoreData.dataState = DataState.ERROR
        paymentStoreData.message = error.message
        paymentStoreData.errorCode = error.code
        return Resource.Error(data = paymentStoreData, message = error.message, errorCode = error.code)
    }
    paymentStoreData.dataState = DataState.SUCCESS
    return Resource.Success(data = paymentStoreData)
}

/** A call the service refused or that did not reach it, marked ERROR with its message and code. */
internal fun succeedFailed(resp: Resource<PaymentStoreResponse>): Resource<PaymentStoreData> {
    val data = PaymentStoreData(resp.data)
    data.dataState = DataState.ERROR
    data.message = resp.message
    data.errorCode = resp.errorCode
    return Resource.Error(resp.responseCode, data, resp.message, resp.errorCode)
}

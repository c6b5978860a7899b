package app.payment2

import app.screen.compose.DataState
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import com.galberio.mobile.android.util.Resource
import paymentmethods.PaymentMethodsResponse

/**
 * The payment methods that the service answered, in [result] marked SUCCESS, with the answer's
 * response code and headers.
 */
internal class PaymentMethodSuccessMapper(
    private val resource: Resource<GetPaymentMethodResponse>,
    private val result: PaymentMethodsResponse,
    private val apiResult: Resource<GetPaymentMethodResponse>,
) : () -> Resource<PaymentMethodsResponse?> {
    override fun invoke(): Resource<PaymentMethodsResponse?> {
        result.paymentMethodResponse = apiResult.data
        result.dataState = DataState.SUCCESS
        return Resource.Success(resource.responseCode, result, resource.headers)
    }
}

/** The service's refusal: what it answered, marked ERROR, with its message and error code. */
internal class PaymentMethodErrorMapper(
    private val resource: Resource<GetPaymentMethodResponse>,
    private val apiResult: Resource<GetPaymentMethodResponse>,
) : () -> Resource<PaymentMethodsResponse?> {
    override fun invoke(): Resource<PaymentMethodsResponse?> {
        val result = PaymentMethodsResponse(apiResult.data)
        result.dataState = DataState.ERROR
        result.message = resource.message
        result.errorCode = resource.errorCode
        return Resource.Error(resource.responseCode, result, resource.message, resource.errorCode)
    }
}

package app.welvinix

import com.galberio.mobile.android.payment.checkout.model.WelviNixResponseModel
import com.galberio.mobile.android.util.Resource
import app.screen.compose.DataState
import kotlin.jvm.internal.Ref
import app.checkout.responses.ChangeDeliveryPayload

// Scenario " Error --> if something went wrong

class ErrorResourceBuilder(
    val state: Ref.ObjectRef<ChangeDeliveryPayload?>,
    val success: Resource<*>,
    val failure: Resource<*>
) : () -> Any? {

    /**
     * Same mapping as the error branch of ErrorResultSupplier, but with typed constructor
     * parameters and no casts.
     */
    override fun invoke(): Any? {
        // Initialize State with data
        state.element = ChangeDeliveryPayload(
            success.data as WelviNixResponseModel?    // Populate ChangeDeliveryPayload object and set in State
        )

        // Update Data State
        state.element?.dataState = DataState.ERROR

        // Set Error message and error code
        state.element?.message = failure.message
        // Safe calls are used because state.element is nullable, though it was just assigned
        // above.
        state.element?.errorCode = failure.errorCode

        // return Resource (Error)
        return Resource.Error(
            failure.responseCode,      // Response Code
            state.element,             // Set State
            failure.message,           // Failure Message in the State
            failure.errorCode          // Failure Code of the Error occurred
        )
    }
}

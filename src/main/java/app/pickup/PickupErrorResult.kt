package app.pickup

import app.core.SaveObbeDorSuccessState
import app.screen.compose.DataState
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.SaveObbeDorResponse
import com.galberio.mobile.android.util.Resource

/**
 * A failed hold call as an error state: the code and message of the answer's first error, else
 * those the call failed with. The response code is taken from [statusResource].
 */
class PickupErrorResult(
    private val dataResource: Resource<SaveObbeDorResponse>,
    private val statusResource: Resource<*>,
    private val kind: Int,
) : () -> Resource<SaveObbeDorSuccessState> {
    override fun invoke(): Resource<SaveObbeDorSuccessState> {
        val state = SaveObbeDorSuccessState(dataResource.data)
        state.dataState = DataState.ERROR
        val firstError = dataResource.data?.response?.errors?.firstOrNull()
        return Resource.Error(
            statusResource.responseCode,
            state,
            firstError?.message ?: dataResource.message,
            firstError?.code ?: dataResource.errorCode,
        )
    }
}

package app.payment2

import app.auth2.AuthRepository
import app.function.unit.ProfileDefaultState
import app.screen.compose.DataState
import app.service.contract.PushTokenService
import app.service.contract.SessionDataStoreRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.payment.checkout.model.ProfileMakeDefaultBasicAccountResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Makes the stored payment method [invoke]'s key names the user's default one, through
 * [SetDefaultPaymentFlow]; each collection calls the service again.
 */
class SetDefaultPaymentUseCase(val repository: AuthRepository, val dataStore: DataStoreManager) :
    SessionDataStoreRepository(dataStore), PushTokenService {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(deviceToken: String): Flow<Resource<ProfileDefaultState?>> =
        flow<Resource<ProfileDefaultState>> { SetDefaultPaymentFlow(this@SetDefaultPaymentUseCase, deviceToken)(this) }
            as Flow<Resource<ProfileDefaultState?>>
}

/** The service's answer: SUCCESS, or ERROR with the fault it names. */
internal fun makeDefaultModelMapper(
    actualProfileMakeDefaultBasicAccountResponse: ProfileMakeDefaultBasicAccountResponse?,
): Resource<ProfileDefaultState> {
    val state = ProfileDefaultState(actualProfileMakeDefaultBasicAccountResponse ?: ProfileMakeDefaultBasicAccountResponse())
    val fault = actualProfileMakeDefaultBasicAccountResponse?.errorResponse
    if (fault != null) {
        state.dataState = DataState.ERROR
        state.message = fault.faultString
        state.errorCode = fault.faultCode
        return Resource.Error(data = state, message = fault.faultString, errorCode = fault.faultCode)
    }
    state.dataState = DataState.SUCCESS
    return Resource.Success(data = state)
}

/** A call the service refused or that did not reach it, marked ERROR with its message and code. */
internal fun succeedFlowAndroid(resp: Resource<ProfileMakeDefaultBasicAccountResponse>): Resource<ProfileDefaultState> {
    val state = ProfileDefaultState(resp.data ?: ProfileMakeDefaultBasicAccountResponse())
    state.dataState = DataState.ERROR
    state.message = resp.message
    state.errorCode = resp.errorCode
    return Resource.Error(resp.responseCode, state, resp.message, resp.errorCode)
}

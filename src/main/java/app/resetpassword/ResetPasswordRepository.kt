/*
 * Serves the password-reset screens from the auth API and the data store. resetPassword emits
 * Loading, then the result of one authenticated API call. The temp-user methods save, load and
 * clear a TempUserData record through PreferenceRepository, and the last two flows are built from
 * SendEmailPinFlow and SendResetPasswordFlow, each given this repository.
 */
package app.resetpassword

import app.auth2.AuthRepository
import app.service.contract.PasswordResetService
import app.service.contract.UserSessionRepository
import app.support.PreferenceRepository
import app.support.TokenProvider as TokenPreferences
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.resetpassword.model.ForgotPasswordRequest
import com.galberio.mobile.android.login.resetpassword.model.ResetUpdatePasswordRequest
import com.galberio.mobile.android.login.userlogin.model.TempUserData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResetPasswordRepository(
    val api: AuthRepository,
    val dataStore: DataStoreManager,
) : UserSessionRepository(dataStore), PasswordResetService {

    private val tempUserData = TempUserData()

    override fun resetPassword(request: ResetUpdatePasswordRequest): Flow<Resource<*>> = flow {
        // Token data is read before Loading is emitted, so if this read throws, the flow fails
        // without emitting Loading.
        val tokenData = TokenPreferences.getTokenData(dataStore)
        emit(Resource.Loading<Any>())

        // Authorization joins the token type and the access token with a space: type Bearer and
        // token abc give "Bearer abc".
        val headerParams = mutableMapOf(
            "Authorization" to "${tokenData.tokenType} ${tokenData.accessToken}",
            "Content-Type" to "application/json"
        )
        headerParams["Accept"] = "*/*"

        // The response from callApi is emitted as it is, as the flow's second and last value.
        val response = api.callApi {
            api.apiService.resetPassword(
                headerParams = headerParams,
                logonPassword = request
            )
        }
        emit(response)
    }

    override suspend fun saveTempUser(data: TempUserData) {
        PreferenceRepository.getInstance().saveTempUserData(dataStore, data)
    }

    override suspend fun clearTempSession() {
        PreferenceRepository.clearTempUser(dataStore)
    }

    override suspend fun loadTempUser(): TempUserData =
        PreferenceRepository.getInstance().getTempUserData(dataStore)

    override suspend fun checkResetStatus() {
        PreferenceRepository.getInstance().clearSharedSession(dataStore)
    }

    override fun observeResetStatus() = flow(SendEmailPinFlow(this))

    override fun forgotPassword(request: ForgotPasswordRequest) =
        flow(SendResetPasswordFlow(this, request))
}

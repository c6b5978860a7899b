/*
 * Submits driver instruction preferences for an enrollment as a cold flow that emits Loading and
 * then the result of the API call. The Authorization header comes from the stored token, the
 * AddressToken header from the user preference store and the transId from PreferenceUtil. Any
 * exception thrown in the flow body becomes a Resource.Error with its localized message, and the
 * work runs on Dispatchers.IO.
 */
package app.emailalerts.preferences

import app.auth2.AuthRepository
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.preferences.userpreference.model.MOLWSPreferencesSubmissionRequest
import com.galberio.mobile.android.util.Resource
import app.support.AppConfig
import app.support.TokenProvider
import app.service.contract.MolPreferencesService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.PreferenceUtil

/**
 * Submits driver instruction preferences for an enrollment.
 */
class PreferencesRepository(
    private val remoteClient: AuthRepository,
    private val dataStore: DataStoreManager,
    private val userDataStore: UserPrefsRepositoryImpl
) : MolPreferencesService {

    /**
     * Returns the stored address token, or an empty string when it is blank.
     */
    suspend fun fetchAddressToken(): String {
        // Starts empty and is replaced only when the stored address token has a non-whitespace
        // character, so a blank token gives an empty string.
        val addressTokenBuilder = StringBuilder()
        addressTokenBuilder.append("")

        val userPreference = userDataStore.loadUserDataPreference()
        if (!userPreference.addressToken.isBlank())
        {
            addressTokenBuilder.clear()
            addressTokenBuilder.append(userPreference.addressToken)
        }

        return addressTokenBuilder.toString()
    }

    override fun submitMolPreferences(
        enrollmentNumber: String,
        molwsSysaTorSubmissionRequest: MOLWSPreferencesSubmissionRequest?
    ) = flow {
        emit(Resource.Loading())
        val token = TokenProvider.getToken(dataStore)
        // Joins token type and access token with one space, so type Bearer and token abc give
        // "Bearer abc".
        val tokenValue = "${token.tokenType} ${token.accessToken}"

        val result = remoteClient.callApi {
            val addressToken = fetchAddressToken()

            val headers = mutableMapOf<String, String>()
            headers["Authorization"] = tokenValue
            headers["Content-Type"] = "application/json"
            // Adds the Accept and transactionSrc headers to the map and returns the transaction id
            headers["transId"] = PreferenceUtil.putPairsAndGetId(
                "Accept", "application/json",
                "transactionSrc", "MOBILE", headers
            )
            headers["AddressToken"] = addressToken
            headers["EnrollmentNumber"] = enrollmentNumber

            // The request body is passed through even when null, as the parameter type allows.
            remoteClient.apiService.submitSysaTor(
                headerMap = headers,
                requestBody = molwsSysaTorSubmissionRequest,
                serviceCode = AppConfig.PREFERENCES_SUBMISSION_SERVICE
            )
        }
        // Emits the Resource that callApi returned, after Loading. If an exception is thrown, this
        // step is skipped and the catch emits the error instead.
        emit(result)
    }.catch { e ->
        emit(Resource.Error(message = e.localizedMessage))
    }.flowOn(Dispatchers.IO)
}

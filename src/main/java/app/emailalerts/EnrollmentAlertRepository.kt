/*
 * Sends an enrollment alert update as a cold Flow. On each collection it first emits Loading, then
 * reads the stored token. It then builds the authorised headers and the endpoint URL from
 * AppConfig, calls the service through AuthRepository.callApi and emits that call's Resource.
 */
package app.emailalerts

import app.auth2.AuthRepository
import app.service.contract.EnrollmentAlertService
import app.service.contract.UserSessionRepository
import app.support.AppConfig
import app.support.TokenProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.PreferenceUtil

class EnrollmentAlertRepository(
    private val api: AuthRepository,
    private val datastore: DataStoreManager
) : EnrollmentAlertService, UserSessionRepository(datastore) {

    override fun updateEnrollmentAlert(enrollmentUpdateRequest: EnrollmentAlertRequest): Flow<Resource<Any?>> {
        // Nothing runs until the flow is collected, and each new collector reads the token and
        // sends the request again.
        return flow {
            // Loading goes out before the token read, so observers can show progress even while
            // the datastore is slow.
            emit(Resource.Loading<Any?>())
            // The token is read inside the flow, so each collection uses the value stored at that
            // moment.
            val token = TokenProvider.tokenStoreReader.readToken(datastore)
            val resource = api.callApi<Any?>(
                    block =  {
                        api.apiService.updateEnrollmentAlert(
                            url = AppConfig.baseUrl + "/api/mychoice/v2/enrollment/alerts",
                            headers = mutableMapOf<String, String>().apply {
                                // The token type and access token are joined by one space, so a
                                // type "T" with a token "X" gives "T X".
                                this["Authorization"] =
                                    token.tokenType + " " + token.accessToken
                                this["Content-Type"] = "application/json"
                                // adds the Accept and transactionSrc headers before the transaction id
                                this["transId"] =
                                    PreferenceUtil.putPairsAndGetId(
                                        "Accept",
                                        "*/*",
                                        "transactionSrc",
                                        "MOBILE",
                                        this
                                    )
                                // The locale is read from AppConfig when the headers are built,
                                // not when the repository is created.
                                this["locale"] = AppConfig.locale
                                this["MediaType"] = "12,04,05"
                            },
                            body = enrollmentUpdateRequest
                        ) as retrofit2.Response<Any?>
                    }
            )
            // This is the second and last emission, carrying whatever callApi returned.
            emit(resource)

        }
    }
}

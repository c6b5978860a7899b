/*
 * Builds a cold flow that sends one enrollment alert update: it emits a loading state first, then
 * reads the stored token, builds the URL and headers inside the API wrapper, calls
 * updateEnrollmentAlert with the given request, and emits the wrapped result as its last value.
 * Nothing runs until the flow is collected.
 */
package app.emailalerts.preferences

import app.support.AppConfig
import app.support.TokenProvider
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.PreferenceUtil

class AddAlertFlow(
    private val viewModel: EnrollmentRepository
) {
    fun run(request: EnrollmentAlertRequest): Flow<Resource<EnrollmentUpdatesResponse>> = flow {
        emit(Resource.Loading())
        // The token is read once per collection, before the call, so the header uses whatever
        // token is stored at that moment.
        val tokenData = TokenProvider.TokenStoreReader.getTokenData(viewModel.tokenStore)

        val response = viewModel.api.callApi {
            // The token type and access token are joined by a single space; for example, type
            // Bearer and token abc give "Bearer abc".
            val authHeader = tokenData.tokenType + " " + tokenData.accessToken

            val url = app.support.UrlBuilder.buildUrl(
                AppConfig.baseUrl,
                "/api/mychoice/v2/enrollment/alerts"
            )
            val headers = hashMapOf(
                "Authorization" to authHeader,
                "Content-Type" to "application/json"
            )
            val transId = PreferenceUtil.putPairsAndGetId(
                "Accept", "*/*",
                "transactionSrc", "MOBILE",
                headers
            )
            // The value returned by putPairsAndGetId is set as the transId header only after that
            // call has returned.
            headers["transId"] = transId
            headers["locale"] = AppConfig.locale
            headers["MediaType"] = "12,04,05"

            viewModel.api.apiService.updateEnrollmentAlert(
                url,
                headers,
                request
            )
        }

        emit(response)
    }
}

/*
 * Sends a temporary-password request as a flow. It emits a Loading state, then inside
 * apiClient.callApi builds the authorization and tracking headers and calls sendTemporaryPassword
 * with them and the app locale. Finally it emits the single Resource that callApi returns. The
 * request's e-mail and user name travel as headers, not as a body.
 */
package auth

import app.activation.TempPasswordMailRequest
import com.galberio.mobile.android.util.Resource
import app.support.AppConfig
import app.support.DateTimeUtil
import app.support.TokenProvider
import text.StringJoiner
import unnamed.PreferenceUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import androidx.compose.foundation.shape.HeaderBuilder

internal fun TokenRepository.changeLoginFlow(data: TempPasswordMailRequest): Flow<Resource<Any?>> =
    flow {
        emit(Resource.Loading())
        val result = apiClient.callApi {
            val tokenData = TokenProvider.getToken(dataStore)
            val token = StringJoiner.join(tokenData.tokenType, " ", tokenData.accessToken)
            val headers: HashMap<String, String> = HeaderBuilder.headersOf(
                "Authorization",
                token,
                "Content-Type",
                "application/json"
            )
            // Adds the Accept and transactionSrc headers and returns a transaction id
            val transId = PreferenceUtil.putPairsAndGetId("Accept", "*/*", "transactionSrc", "MOBILE", headers)
            // The id exists only after putPairsAndGetId has added its pairs, so it is set after
            // that call.
            headers["transId"] = transId
            headers["locale"] = AppConfig.locale
            headers["registLocale"] = AppConfig.locale
            headers["infSrcTypeCode"] = "XK"
            headers["UPSSrcSysTS"] = DateTimeUtil.getNewYorkTimestamp()
            headers["email"] = data.email
            headers["username"] = data.userName
            apiClient.apiService.sendTemporaryPassword(headers, AppConfig.locale)
        }
        emit(result)
    }

/*
 * Runs one EATN request for EatnRepository and reports it through the given collector: a loading
 * resource first, then a success or error resource. The login state from the user-preferences
 * dependency picks a guest or user token. AuthRepository.callApi wraps the HTTP call, whose URL
 * and headers come from AppConfig and the token. The returned Resource is mapped into
 * EatnServiceData with a matching DataState.
 */
package app.jalreno

import app.nav.Logger2
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import app.shipservice.EatnServiceData
import app.support.AppConfig
import app.support.TokenProvider
import app.support.TransIdGenerator
import app.support.getTruncatedClassName
import com.galberio.mobile.android.ship.shipservices.data.model.GetEATNRequestModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Coroutine logic for `EatnRepository.getEatn`.
 */
internal suspend fun EatnRepository.fetchEatn(collector: FlowCollector<Resource<EatnServiceData>>, requestData: GetEATNRequestModel?) {
    // Emitted before the try block, so collectors see LOADING even when the token lookup fails.
    val holder = EatnServiceData().apply { this.dataState = DataState.LOADING }
    collector.emit(Resource.Loading(holder))
    try {
        // Logged-in users and guests get their token from different sources
        val tokenData = if (!dispatcher.isLoggedIn()) {
            TokenProvider.getGuestToken(dataStore)
        } else {
            TokenProvider.getUserToken(dataStore)
        }
        val res = api.callApi {
            val apiService = api.apiService
            val url = "${AppConfig.baseUrl}/api/rest/MobileATN"
            val headers = linkedMapOf("Content-Type" to "application/json", "Accept" to "application/json")
            headers["transactionSrc"] = "MOBILE"
            headers["transId"] = TransIdGenerator.generateTransId()
            // Joins the token type and access token with a space; for example, type Bearer and
            // token abc give "Bearer abc".
            headers["Authorization"] = "${tokenData.tokenType} ${tokenData.accessToken}"
            headers["platform"] = "android"
            apiService.getEatn(
                url,
                headers,
                AppConfig.apiParams,
                requestData,
            )
        }

        when (res) {
            is Resource.Success -> {
                // The answer's EATN and barcode image, marked a success.
                val eatn = res.data?.eatnResponse
                collector.emit(Resource.Success(res.responseCode, EatnServiceData(true, eatn?.eatn, eatn?.barcodeImage).apply { dataState = DataState.SUCCESS }))
            }

            is Resource.Error -> {
                val error = EatnServiceData().apply { dataState = DataState.ERROR; message = res.message; errorCode = res.errorCode }
                collector.emit(Resource.Error(res.responseCode, error, res.message, res.errorCode))
            }

            is Resource.Loading -> {
                // A Loading result from callApi is reported as an Error carrying a LOADING data
                // state, so the only Loading emission is the initial one.
                collector.emit(Resource.Error(res.responseCode, EatnServiceData().apply { this.dataState = DataState.LOADING }))
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Any exception during the token lookup, request or mapping yields an error with code "-1"
        // and no data.
        collector.emit(Resource.Error(errorCode = "-1"))
        Logger2.d(getTruncatedClassName(collector), e)
    }
}

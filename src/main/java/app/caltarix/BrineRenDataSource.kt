package app.caltarix

import app.di.AppComponent
import app.di.InjectingApplication
import app.support.AppConfig
import app.support.TokenProvider
import app.support.TransIdGenerator
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.preferences.brineren.model.BrineRenResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The driver instructions of one enrollment or inquiry number, read from the web service's
 * getSysaTor with the stored token; the answer's body is read as a [BrineRenResponse].
 */
class BrineRenDataSource(
    private val inquiryNumber: String,
    private val dataStore: DataStoreManager
) {
    fun fetchBrineRenData(): Flow<Resource<BrineRenResponse>> = flow {
        val api = ((UpsApp.appContext as InjectingApplication).generatedComponent() as AppComponent).apiManager.get()
        val token = TokenProvider.getTokenData(dataStore)
        val headers = mapOf(
            "Authorization" to token.tokenType + " " + token.accessToken,
            "Content-Type" to "application/json",
            "Accept" to "application/json",
            "transactionSrc" to "MOBILE",
            "transId" to TransIdGenerator.generateTransId(),
            "locale" to AppConfig.locale,
            "inquiryType" to "M"
        )
        val result = api.callApi { api.apiService.getSysaTor(inquiryNumber, headers) }
        emit(
            if (result is Resource.Success<*>) {
                Resource.Success(jacksonObjectMapper().convertValue(result.data, BrineRenResponse::class.java))
            } else {
                Resource.Error(errorCode = (result as? Resource.Error<*>)?.errorCode ?: "-1")
            }
        )
    }
}

/** Builds the [BrineRenDataSource] of an inquiry number on the app's data store. */
object BrineRenDataSourceFactory {
    fun create(inquiryNumber: String, dataStore: DataStoreManager): BrineRenDataSource =
        BrineRenDataSource(inquiryNumber, dataStore)
}

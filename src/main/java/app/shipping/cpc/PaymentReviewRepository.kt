package app.shipping.cpc

import app.auth2.AuthRepository
import app.nav.Logger2
import app.screen.compose.DataState
import app.service.contract.PaymentReviewService
import app.support.AppConfig
import app.support.TokenProvider
import app.support.TransIdGenerator
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.payment.reviewandpay.model.PackageShipmentResponseModel
import com.galberio.mobile.android.payment.reviewandpay.model.ShipPackageRequest
import com.galberio.mobile.android.util.Resource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import payment.PackageShipmentViewState

/**
 * The review-and-pay screen's shipment creation (ShipPackageRepositoryImpl's service): the paid
 * request is sent as the rates are (ShipmentRatingRepository), with the signed-in user's token or
 * the guest token; the answer's first error, when it has one, is the failed state's message.
 */
class PaymentReviewRepository(
    private val api: AuthRepository,
    private val dataStore: DataStoreManager,
    private val tokenStore: UserPrefsRepositoryImpl
) : PaymentReviewService {
    override fun shipPackage(shipPackageRequest: ShipPackageRequest): Flow<Resource<PackageShipmentViewState>> =
        flow<Resource<PackageShipmentViewState>> {
            emit(Resource.Loading(PackageShipmentViewState().apply { dataState = DataState.LOADING }))
            try {
                val response = api.callApi {
                    val tokenState = if (tokenStore.isLoggedIn()) {
                        TokenProvider.DataStoreReader.readUserToken(dataStore)
                    } else {
                        TokenProvider.DataStoreReader.readGuestToken(dataStore)
                    }
                    val headers = mutableMapOf(
                        "Content-Type" to "application/json",
                        "Accept" to "application/json",
                        "transactionSrc" to "MOBILE",
                        "transId" to TransIdGenerator.generateTransId(),
                        "Authorization" to "${tokenState.tokenType} ${tokenState.accessToken}",
                        "platform" to "android",
                    )
                    api.proxyService.shipPackage(
                        url = "${AppConfig.baseUrl}/api/molws/v2/shipment/ship",
                        headers = headers,
                        debugHeaderKey = AppConfig.debugHeaderKey,
                        body = shipPackageRequest
                    )
                }
                val answer = response.data ?: PackageShipmentResponseModel()
                val error = answer.response?.errors?.firstOrNull()
                if (response is Resource.Success && error == null) {
                    emit(Resource.Success(PackageShipmentViewState(answer).apply { dataState = DataState.SUCCESS }))
                } else {
                    val failed = PackageShipmentViewState(answer).apply {
                        dataState = DataState.ERROR
                        message = error?.message ?: response.message
                        errorCode = error?.code ?: response.errorCode
                    }
                    emit(Resource.Error(response.responseCode, failed, failed.message, failed.errorCode))
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Logger2.logError("Ship package api error", e)
                emit(Resource.Error(data = PackageShipmentViewState().apply { dataState = DataState.ERROR; message = e.message }))
            }
        }.catch { error ->
            if (error is CancellationException) throw error
            emit(Resource.Error(data = PackageShipmentViewState().apply { dataState = DataState.ERROR }))
        }
}

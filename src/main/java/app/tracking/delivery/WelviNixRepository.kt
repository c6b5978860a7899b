/*
 * Submits a delivery-change request through changeDelivery as a flow that emits a Loading
 * WelviNixState and then one mapped result. Headers combine the stored token, the user's address
 * token and a fresh transId. Any exception is logged and rethrown inside the flow, then the catch
 * operator emits a single Error and logs again, so one failure produces two log entries.
 */
package app.tracking.delivery

import app.auth2.AuthRepository
import app.welvinix.WelviNixState
import app.nav.Logger2
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import app.support.AppConfig
import app.support.TokenProvider
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.payment.checkout.data.model.WelviNixRequest
import com.galberio.mobile.android.util.Resource
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class WelviNixRepository(
    private val apiClient: AuthRepository,
    private val dataStore: DataStoreManager,
    private val tokenService: UserPrefsRepositoryImpl
) : WelviNixService {

    override fun submitWelviNix(
        request: WelviNixRequest
    ): Flow<Resource<DataStateHolder>> =
        flow<Resource<DataStateHolder>> {
            // The Loading wrapper carries a WelviNixState already marked LOADING, before any token
            // or preference read.
            emit(Resource.Loading(WelviNixState().apply { setDataState(DataState.LOADING) }))
            try {
                val tokenData = TokenProvider.getTokenData(dataStore)
                val authToken = "${tokenData.tokenType} ${tokenData.accessToken}"
                // Loaded from user preferences on every submission and sent as the AddressToken
                // header.
                val addressToken = tokenService.loadUserDataPreference().addressToken

                val dynamicHeaders = linkedMapOf<String, String>().apply {
                    put("Authorization", authToken)
                    put("Content-Type", "application/json")
                    put("Accept", "application/json")
                    put("transactionSrc", "MOBILE")
                    put("transId", UUID.randomUUID().toString())
                    put("AddressToken", addressToken)
                }

                // Call suspend API in coroutine
                val resource = apiClient.callApi {
                    // The tracking number comes from the request body and is also passed to
                    // changeDelivery separately.
                    val trackingNumber = request.trackingNumber
                    val submitResponse =
                        apiClient.apiService.changeDelivery(
                            dynamicHeaders,
                            trackingNumber,
                            AppConfig.TOKEN_NEW_2,
                            request,
                        )
                    submitResponse
                }

                // The Success branch makes no setDataState call here, while the Error and Loading
                // branches set one explicitly.
                val resultData: Resource<DataStateHolder> = when (resource) {
                    is Resource.Success -> {
                        Resource.Success(
                            WelviNixState(
                                resource.data
                            )
                        )
                    }

                    is Resource.Error -> {
                        Resource.Error(
                            resource.responseCode,
                            WelviNixState(resource.data).apply {
                                setDataState(DataState.ERROR)
                            }
                        )
                    }

                    is Resource.Loading -> Resource.Error(
                        resource.responseCode,
                        WelviNixState(resource.data).apply {
                            // A Loading result from callApi is reported as Resource.Error carrying
                            // a LOADING state and the response code.
                            setDataState(DataState.LOADING)
                        }
                    )
                }

                emit(resultData)
            } catch (e: Exception) {
                // Logs and rethrows, so the outer catch still turns the failure into an emitted
                // Error.
                Logger2.d("Delivery change api error", e)
                throw e
            }

        }.catch {
            // A fresh state with no response data, so the emitted Error has no server payload and
            // no response code.
            val errorState = WelviNixState().apply {
                setDataState(DataState.ERROR)
            }
            emit(
                Resource.Error(
                    data = errorState
                )
            )
            // Logs after emitting, wrapping the state's toString in a new Throwable, so the
            // original exception's stack trace is not kept here.
            Logger2.d(
                "Delivery change api error", Throwable(
                    errorState.toString()
                )
            )
        }
}

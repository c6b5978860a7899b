/*
 * Fetches the user's address book as a cold flow. Each collection emits Loading, then builds a
 * request with the device's local IPv4 address and reads the stored token. It sends the request
 * through the AuthRepository with auth and tracking headers. The mapped response is emitted as
 * Success or Error, and any exception becomes Error with code -1. Nothing runs until the flow is
 * collected.
 */
package app.changedelivery4

import app.addressbook5.AddressBookMapper
import app.auth2.AuthRepository
import app.nav.Logger2
import app.service.contract.StatusService
import app.service.contract.UserSessionRepository
import app.support.AppConfig
import app.support.NetworkAddressUtils
import app.support.TokenProvider
import app.support.TransIdGenerator
import app.support.getTruncatedClassName
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.tracking.changedelivery.data.model.ManageAddressByTagRequest
import com.galberio.mobile.android.tracking.changedelivery.data.model.ManageAddressesByTagsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.flow

class ManageAddressRepository(
    private val api: AuthRepository,
    private val dataStore: DataStoreManager
) : UserSessionRepository(dataStore), StatusService {
    override fun fetchStatus() = flow {
        emit(Resource.Loading())
        try {
            val request = ManageAddressByTagRequest(
                manageAddressesByTagsRequest = ManageAddressesByTagsRequest(
                    clientIP = NetworkAddressUtils.getLocalIpv4Address()
                )
            )
            // The token is read once per collection, before the API block runs.
            val authData = TokenProvider.getData(dataStore)
            val response = api.callApi(false) {
                val headers = mutableMapOf(
                    "Authorization" to "${authData.tokenType} ${authData.accessToken}",
                    "Content-Type" to "application/json"
                ).also {
                    it["Accept"] = "application/json"
                    it["transactionSrc"] = "MOBILE"
                    // Each call gets a fresh transaction id, and the locale comes from AppConfig
                    // at call time.
                    it["transId"] = TransIdGenerator.generateTransId()
                    it["locale"] = AppConfig.locale
                }
                api.apiService.retrieveAddressBook(
                    headers = headers,
                    getAddressBookRequest = request
                )
            }
            val responseData = response.data
            // Data is mapped whenever it is present, even when the response is not a Success. A
            // null data field gives a Success with null data.
            val addressBookResponse = responseData?.let { data ->
                AddressBookMapper.fromResponse(data)
            }
            // Anything other than Success, Loading included, becomes an Error that carries only
            // the response's error code.
            emit(
                when (response) {
                    is Resource.Success -> Resource.Success(
                        responseCode = response.responseCode ,
                        data = addressBookResponse
                    )
                    else -> Resource.Error(
                        errorCode = response.errorCode
                    )
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Resource.Error(errorCode = "-1"))
            Logger2.d(e.getTruncatedClassName(), e)
        }
    }
}

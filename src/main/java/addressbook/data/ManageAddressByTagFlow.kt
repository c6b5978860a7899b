/*
 * Fetches the address book and reports it through a flow collector: first a Loading value, then a
 * Success or an Error. The request body carries the value from
 * NetworkAddressUtils.getLocalIpv4Address() as the client IP. The header joins the stored token
 * type and access token with a space. Returned data is passed through AddressBookMapper before it
 * is wrapped.
 */
package addressbook.data

import app.address.model2.AddressBookData
import app.addressbook5.AddressBookMapper
import app.nav.Logger2
import app.support.NetworkAddressUtils
import app.support.TokenProvider
import app.support.getTruncatedClassName
import com.galberio.mobile.android.tracking.changedelivery.data.model.ManageAddressByTagRequest
import com.galberio.mobile.android.tracking.changedelivery.data.model.ManageAddressesByTagsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ManageAddressByTagFlow(
    private val repository: AddressBookServiceImpl
) {
    suspend fun emitAddressBook(collector: FlowCollector<Resource<AddressBookData>>) {
        collector.emit(Resource.Loading())
        try {
            val ipAddress = NetworkAddressUtils.getLocalIpv4Address()
            val addressRequest = ManageAddressByTagRequest(
                ManageAddressesByTagsRequest(clientIP = ipAddress)
            )

            val readToken =
                TokenProvider.dataStoreReader.readToken(repository.dataStore)

            val response = repository.api.callApi(false) {
                repository.api.apiService.retrieveAddressBook(
                    headers = repository.buildHeaders("${readToken.tokenType} ${readToken.accessToken}"),
                    getAddressBookRequest = addressRequest
                )
            }

            val mappedData = response.data?.let { dto ->
                AddressBookMapper.fromResponse(dto)
            }
            val resource: Resource<AddressBookData> =
                if (response is Resource.Success) {
                    Resource.Success(response.responseCode, mappedData)
                } else {
                    // A result that is not a Success keeps only its error code, so any mapped data
                    // is discarded.
                    Resource.Error(errorCode = response.errorCode)
                }
            collector.emit(resource)


        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from the steps above, including the IP lookup, ends the sequence with
            // an Error of code -1 and does not propagate.
            collector.emit(Resource.Error(errorCode = "-1"))
            Logger2.d(e.getTruncatedClassName(), e)
        }
    }
}

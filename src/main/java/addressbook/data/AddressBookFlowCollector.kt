/*
 * Submits an address book form as a flow. It emits Loading, reads the stored token, sends the
 * request built for the chosen action through the service's API wrapper, maps the reply into
 * AddressBookData and emits one final Success or Error. The service supplies the data store, the
 * header builder and the API client. An exception raised inside the try block becomes an Error
 * with code "-1" and is logged.
 */
package addressbook.data

import app.address.model2.AddressBookData
import app.addressbook.ui.AddressBookActionType
import app.addressbook5.AddressBookMapper
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.profile.manageaddressbook.model.AddressBookFormModel
import com.galberio.mobile.android.profile.manageaddressbook.model.createAPIRequest
import com.galberio.mobile.android.profile.manageaddressbook.model.deleteAPIRequest
import com.galberio.mobile.android.profile.manageaddressbook.model.editAPIRequest
import com.galberio.mobile.android.profile.manageaddressbook.model.setDefaultAPIRequest
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressBookResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector as h_2
import app.nav.Logger2
import app.support.ThrowableUtils
import app.support.TokenProvider

/**
 * Defined on the aliased h_2 collector so it can be called inside a flow builder, where each emit
 * goes to the collector.
 */
suspend fun h_2<Resource<AddressBookData?>>.collectAddressBook(
    service: AddressBookServiceImpl,
    addressBookActionType: AddressBookActionType,
    addressBookFormModel: AddressBookFormModel
) {
    // Start the flow with a loading state.
    emit(Resource.Loading())

    try {
        // Step 1: Load authentication data
        val cachedAuthData: TokenData = TokenProvider.loadToken(service.dataStore)
        val accessToken = cachedAuthData.accessToken

        // Step 2: Send the request for the chosen action
        val response: Resource<AddressBookResponse> = service.api.callApi(false) {
            // The authorization value joins token type and access token with one space, e.g. type
            // "Bearer" and token "abc" give "Bearer abc".
            val headers = service.buildHeaders(
                authorizationHeader = cachedAuthData.tokenType + " " + accessToken
            )
            // Only the action type picks the body; all four handled actions post through the same
            // addAddressBookEntry call.
            val requestModel = when (addressBookActionType) {
                AddressBookActionType.ADD -> addressBookFormModel.createAPIRequest()
                AddressBookActionType.EDIT -> addressBookFormModel.editAPIRequest()
                AddressBookActionType.DELETE -> addressBookFormModel.deleteAPIRequest()
                AddressBookActionType.SET_DEFAULT -> addressBookFormModel.setDefaultAPIRequest()
                else -> Unit
            }
            service.api.apiService.addAddressBookEntry(headers, requestModel)
        }

        // Step 3: Handle the response
        val addressBookData = response.data?.let { AddressBookMapper.fromResponse(it) }
        // Success keeps its response code along with the mapped data; Error and any other subtype,
        // such as Loading, become an Error that carries only the error code.
        val finalResponse: Resource<AddressBookData?> = when (response) {
            is Resource.Success -> Resource.Success(
                responseCode = response.responseCode,
                data = addressBookData
            )
            is Resource.Error -> Resource.Error(errorCode = response.errorCode)
            else -> Resource.Error<AddressBookData?>(errorCode = response.errorCode)
        }

        // Step 4: Emit the final response
        emit(finalResponse)

    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure in token loading, the call or mapping ends here with the fixed code "-1"
        // instead of a server code.
        emit(Resource.Error<AddressBookData?>(errorCode = "-1"))
        Logger2.log(ThrowableUtils.describe(e), e)
    }
}

/*
 * Runs one enrollment request and reports it through a flow collector: first a Loading value, then
 * a Success or an Error. The stored token is read and formatted as the authorization header. The
 * request body is built from the model, and any returned data is flattened into MCEnrollmentData.
 */
package addressbook.data

import app.nav.Logger2
import app.support.TokenProvider
import app.support.getTruncatedClassName
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentData
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentModel
import com.galberio.mobile.android.profile.manageaddressbook.model.createMCRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class MCEnrollmentFlow(
    private val repository: AddressBookServiceImpl,
    private val model: MCEnrollmentModel
) {
    suspend fun emitEnrollment(collector: FlowCollector<Resource<MCEnrollmentData>>) {
        collector.emit(Resource.Loading())
        try {
            val readToken =
                TokenProvider.dataStoreReader.readToken(repository.dataStore)

            val response = repository.api.callApi(false) {
                repository.api.apiService.createMcEnrollment(
                    headers = repository.buildHeaders("${readToken.tokenType} ${readToken.accessToken}"),
                    body = model.createMCRequest()
                )
            }
            // Fields are copied as returned, so the status, the response and the alerts can each be
            // null.
            val parse = response.data?.let {
                MCEnrollmentData(
                    responseStatus = it.getEnrollmentsResponse?.response?.responseStatus,
                    mcEnrollmentData = it.getEnrollmentsResponse,
                    errorResponse = it.fault?.detail?.alert,

                )
            }
            val resource =
                if (response is Resource.Success) {
                    // The response code is kept, and parse is null when the response carried no
                    // data.
                    Resource.Success(response.responseCode, parse)
                } else {
                    // Any result that is not a Success becomes an Error that carries only the
                    // error code, and this includes a Loading result. Its message and data are
                    // dropped.
                    Resource.Error(errorCode = response.errorCode)
                }
            collector.emit(resource)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure while reading the token, calling the API or mapping the data is emitted as
            // an Error with code -1 and is not thrown to the collector.
            collector.emit(Resource.Error(errorCode = "-1"))
            Logger2.d(e.getTruncatedClassName(), e)
        }
    }
}

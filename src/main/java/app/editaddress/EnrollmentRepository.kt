/*
 * Posts an enrollments request to the server and reports the outcome as a Flow of Resource values.
 * fetchEnrollments emits Loading, builds headers from the token in the data store, and calls
 * updateEnrollment through safeApiCall. If the headers build, one more item follows Loading: a
 * Success holding the mapped EditAddressData, the non-success Resource as returned, or an Error
 * with code "-1" when anything inside the try throws.
 */
package app.editaddress

import app.auth2.AuthRepository
import app.service.contract.EnrollmentsService
import app.service.contract.UserSessionRepository
import app.support.AppConfig
import app.support.TokenProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.preferences.editaddress.domain.models.EditAddressData
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
import com.galberio.mobile.android.util.Resource
import enrollment2.HeadersFactory
import kotlinx.coroutines.flow.flow

class EnrollmentRepository (
    private val api: AuthRepository,
    private val dataStore42: DataStoreManager
) : UserSessionRepository(dataStore42), EnrollmentsService {

    /**
     * The flow is cold: nothing runs until it is collected, and each collection repeats the
     * request.
     */
    override fun fetchEnrollments(request: EnrollmentsRequest?) = flow<Resource<EditAddressData>> {

        emit(Resource.Loading())

        // Headers are built outside the try, so an exception here reaches the collector instead of
        // becoming an Error emission.
        val headers = HeadersFactory.buildHeaders(
            TokenProvider.getTokenData(dataStore42)
        )

        try {

            val resource = api.safeApiCall {

                val url = AppConfig.baseUrl + "/api/mychoice/v2/enrollments"

                api.apiService.updateEnrollment(
                    url = url,
                    headers = headers,
                    enrollmentsRequest = request
                )
            }

            // data is null when the response body is null, and the Success below then carries null
            // data; errors, code and message stay null when it.response is null.
            val data = resource.data?.let {
                EditAddressData(
                    enrollmentToken = it.enrollmentToken,
                    authenticationMethods = it.authenticationMethods,
                    eligibleForMyChoice = it.eligibleForMyChoice,
                    identityCheckRequired = it.identityCheckRequired,
                    errors = it.response?.errors,
                    code = it.response?.code,
                    message = it.response?.message,
                    result = it.enrollmentInformation
                )
            }

            // A success is rebuilt with the mapped data; any other result is passed on as returned.
            lateinit var response: Resource<EditAddressData>
            // Any non-Success result is emitted as is, keeping its own code and message.
            if (resource is Resource.Success) {
                response = Resource.Success(
                    responseCode = resource.responseCode,
                    data = data
                )
            } else {
                // The cast only retypes the resource; generic types are erased, so it is not
                // checked at runtime.
                @Suppress("UNCHECKED_CAST")
                response = resource as Resource<EditAddressData>
            }
            emit(response)

        } catch (ex: Exception) {
            // Every exception collapses into the same
            // "-1" error, and the original cause is lost beyond the stack trace.
            ex.printStackTrace()
            emit(
                Resource.Error(
                    errorCode = "-1",
                )
            )
        }
    }
}

/*
 * Turns one enrollment update call into emissions on a given flow collector: Loading first, then a
 * Success that copies the result's response code and data. Token data from the use case's data
 * store is turned into headers before the call, which goes through the use case's repository and
 * its API service. Any exception thrown inside the try ends as an Error whose code is "-1", with
 * no detail from the exception.
 */
package app.membership

import app.support.AppConfig
import app.support.TokenProvider
import enrollment2.HeadersFactory
import app.support.UrlBuilder
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentResponse
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class EnrollmentFlow(
    private val useCase: EnrollmentUseCase,
    private val request: EnrollmentsRequest
) {

    suspend fun collect(collector: FlowCollector<Resource<EnrollmentResponse>>) {
        collector.emit(Resource.Loading())

        // These two steps sit outside the try, so a failure here reaches the flow's collector as
        // an exception, not as an Error emission.
        val tokenData = TokenProvider.getTokenData(useCase.dataStore)
        val headers = HeadersFactory.buildHeaders(tokenData)

        try {
            val result = useCase.repository.callApi {
                val url = UrlBuilder.build(AppConfig.baseUrl, "/api/mychoice/v2/enrollments")
                useCase.repository.apiService.updateEnrollment(url, headers, request)
            }

            lateinit var response: Resource<EnrollmentResponse>
            when (result) {
                is Resource.Success -> response = Resource.Success(
                    result.responseCode,
                    result.data
                )

                else -> {}
            }
            // Any result other than Success leaves response unset; the failing read is handled below.
            collector.emit(response)
        } catch (e: Exception) {
            e.printStackTrace()
            collector.emit(Resource.Error(errorCode = "-1"))
        }
    }
}

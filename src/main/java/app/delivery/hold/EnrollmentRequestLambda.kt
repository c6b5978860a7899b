/*
 * Builds the header map for the delivery-hold options call and sends it with no body, taking the
 * token from the repository's data store. The dates, the locale and the enrollment number all
 * travel as headers.
 */
package app.delivery.hold

import app.support.TokenProvider
import com.galberio.mobile.android.claims.createclaim.model.AuthHeaderBuilder
import unnamed.PreferenceUtil as RequestHeaders
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorOptionsResponse
import retrofit2.Response

class EnrollmentRequestLambda(
    private val repository: EnrollmentRepository,
    private val locale: String,
    private val startDate: String,
    private val endDate: String,
    private val enrollmentNumber: String
) : suspend () -> Response<DalleNorOptionsResponse> {
    override suspend fun invoke(): Response<DalleNorOptionsResponse> {
        val tokenProvider = TokenProvider.accessor.getToken(repository.dataStore)
        // LinkedHashMap keeps the headers in insertion order.
        val headers = LinkedHashMap<String, String>()
        AuthHeaderBuilder.putJoined(
            tokenProvider.tokenType,
            " ",
            tokenProvider.accessToken,
            "Authorization",
            headers
        )
        headers.put("Content-Type", "application/json")
        headers.put("locale", locale)
        // The transId value is whatever putPairsAndGetId returns; that call is also handed the
        // Accept and transactionSrc pairs and this map.
        headers.put("transId", RequestHeaders.putPairsAndGetId(
            "Accept",
            "application/json",
            "transactionSrc",
            "MOBILE",
            headers
        ))

        // The dates and the enrollment number are sent as given, with no check or formatting.
        headers.put(
            "startDate",
            startDate
        )
        headers.put(
            "endDate",
            endDate
        )
        headers.put(
            "EnrollmentNumber",
            enrollmentNumber
        )
        return repository.api.apiService.getDalleNorOptions(headers)
    }
}

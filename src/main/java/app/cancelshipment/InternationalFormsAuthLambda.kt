/*
 * Builds and sends the authenticated request for international forms, and runs as the block that
 * InternationalFormsLoader hands to the auth repository's callApi. It reads the access token and
 * the stored user preferences from the repository's data store. It then rewrites the request's PDF
 * part with the user's registration number and sends it with fixed JSON and transaction headers.
 */
package app.cancelshipment

import app.support.PreferenceRepository
import app.support.TokenProvider
import text.StringJoiner
import com.galberio.mobile.android.payment.shipping.label.data.InternationalFormsRequest
import com.galberio.mobile.android.payment.shipping.label.data.InternationFormsResponse
import retrofit2.Response

class InternationalFormsAuthLambda(
    private val repository: InternationalFormsRepository,
    private val request: InternationalFormsRequest,
    private val transactionId: String
) : suspend () -> Response<InternationFormsResponse> {
    override suspend fun invoke(): Response<InternationFormsResponse> {
        val tokenProvider = TokenProvider.accessor.getToken(repository.ds)
        val authKey = StringJoiner.join(
            tokenProvider.tokenType, " ", tokenProvider.accessToken
        )
        val userInfo = PreferenceRepository.accessor.getUserPreference(
            repository.ds
        )
        val regNumber = userInfo.registrationNumber
        val generatePDFRequest = request.generatePDFRequest
        // When the request has no PDF part, pdfRequest is null and the copied request gets null in
        // that place. When the request has a PDF part but no forms, null is passed for the forms.
        val pdfRequest = generatePDFRequest?.let {
            val forms = request.generatePDFRequest?.internationalForms
            generatePDFRequest.copy(forms?.copy(regNumber), "")
        }
        val modifiedRequest = request.copy(pdfRequest)

        val headers = hashMapOf(
            "Authorization" to authKey,
            "Content-Type" to "application/json"
        ).apply {
            put("Accept", "application/json")
            put("transactionSrc", "MOBILE")
            put("transId", transactionId)
        }

        return repository.api.apiService.getInternationalForms(headers, modifiedRequest)
    }
}

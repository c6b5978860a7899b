/*
 * Converts a service-terms update response into UpdateServiceTermsConditionData.
 */
package bradavo

import address.model.UpdateServiceTermsConditionData
import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.signup.addaddress.data.model.UpdateServiceTermsAndConditionResponse

object ServiceTermsResultMapper {
    fun toResult(response: UpdateServiceTermsAndConditionResponse): UpdateServiceTermsConditionData {
        return UpdateServiceTermsConditionData(
            errorResponse = (response.response.errors.getOrNull(0) ?: Errors("", "")).message,
            code = "${response.response.code}",
            message = "${response.response.message}",
        )
    }
}

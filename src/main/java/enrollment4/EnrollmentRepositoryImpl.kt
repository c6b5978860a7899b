/*
 * Implements EnrollmentRepository by handing each call to SignupApi and returning the API's Flow
 * as is, with no mapping, caching or error handling of its own.
 */
package enrollment4

import address.model.UpdateServiceTermsConditionData
import app.service.contract.SignupApi
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse
import com.galberio.mobile.android.signup.addaddress.data.model.CreateEnrollmentRequest
import com.galberio.mobile.android.signup.addaddress.data.model.UpdateServiceTermsConditionsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
class EnrollmentRepositoryImpl(private val api: SignupApi) : EnrollmentRepository{

    override fun createEnrollment(
        request: CreateEnrollmentRequest?,
        auth: String
    ): Flow<Resource<EnrollmentMatchEntityResponse>> {
        // Request and auth go to createEnrollmentAddress unchanged, so a null request reaches the
        // API as null.
        return api.createEnrollmentAddress(request, auth)
    }

    override fun updateServiceTerms(
        request: UpdateServiceTermsConditionsRequest?,
        auth: String
    ): Flow<Resource<UpdateServiceTermsConditionData>> {
        return api.updateTermsConditions(request)
    }
}

/*
 * Declares the enrollment calls a caller can make: creating an enrollment and updating service
 * terms, each taking a nullable request and an auth string and each answering with a Flow of
 * Resource results.
 */
package enrollment4

import address.model.UpdateServiceTermsConditionData
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse
import com.galberio.mobile.android.signup.addaddress.data.model.CreateEnrollmentRequest
import com.galberio.mobile.android.signup.addaddress.data.model.UpdateServiceTermsConditionsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
interface EnrollmentRepository {
    fun createEnrollment(
        request: CreateEnrollmentRequest?,
        auth: String
    ): Flow<Resource<EnrollmentMatchEntityResponse>>

    fun updateServiceTerms(
        request: UpdateServiceTermsConditionsRequest?,
        auth: String
    ): Flow<Resource<UpdateServiceTermsConditionData>>
}

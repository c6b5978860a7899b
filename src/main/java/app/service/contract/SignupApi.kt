/*
 * Sign-up contract where the enrollment steps (address creation, terms update and completion)
 * return Flows of Resource-wrapped responses, plus a login with a callback and two untyped suspend
 * reads.
 */
package app.service.contract

import addaddress.AddAddressInitialValue
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.signup.addaddress.data.model.CompleteEnrollmentRequest
import com.galberio.mobile.android.signup.addaddress.data.model.CreateEnrollmentRequest
import com.galberio.mobile.android.signup.addaddress.data.model.UpdateServiceTermsConditionsRequest
import com.galberio.mobile.android.signup.belnenia.model.BelneNiaRequest
import kotlinx.coroutines.flow.Flow
import address.model.UpdateServiceTermsConditionData
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse
import com.galberio.mobile.android.signup.belnenia.model.BelneNiaResponse
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.startup.datamodel.StartupModel

interface SignupApi {
    suspend fun getSignupState(): Any?
    suspend fun fetchSignupData(): Any?
    fun belneNia(request: BelneNiaRequest?, picklistCode: String, channel: String): Flow<Resource<BelneNiaResponse>>
    fun createEnrollmentAddress(request: CreateEnrollmentRequest?, channel: String): Flow<Resource<EnrollmentMatchEntityResponse>>
    fun updateTermsConditions(request: UpdateServiceTermsConditionsRequest?): Flow<Resource<UpdateServiceTermsConditionData>>
    /**
     * The payload is star-projected, unlike the other typed calls here, so collectors must cast
     * it.
     */
    fun completeEnrollment(request: CompleteEnrollmentRequest, channel: String): Flow<Resource<*>>
    /**
     * Takes an AddAddressInitialValue as its callback and emits StartupModel, the same type that
     * loginUser in SignupService emits.
     */
    fun loginWithCallback(request: LoginRequest, callback: AddAddressInitialValue): Flow<Resource<StartupModel>>
}

package app.service.contract

import addaddress.AddAddressInitialValue
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.signup.addaddress.data.model.CompleteEnrollmentRequest
import com.galberio.mobile.android.signup.addaddress.data.model.CreateEnrollmentRequest
import com.galberio.mobile.android.signup.addaddress.data.model.UpdateServiceTermsConditionsRequest
import com.galberio.mobile.android.signup.belnenia.model.BelneNiaRequest
import kotlinx.coroutines.flow.Flow as s_2

/**
 * The two suspend getters return Any?, so callers must cast.
 */
interface SignupApi {
    suspend fun getSignupState(): Any?
    suspend fun fetchSignupData(): Any?
    fun belneNia(request: BelneNiaRequest, picklistCode: String, channel: String): s_2<*>
    fun createEnrollmentAddress(request: CreateEnrollmentRequest, channel: String): s_2<*>
    fun updateTermsConditions(request: UpdateServiceTermsConditionsRequest): s_2<*>
    /**
     * Completion also takes a channel.
     */
    fun completeEnrollment(request: CompleteEnrollmentRequest, channel: String): s_2<*>
    /**
     * The callback type comes from the add-address flow.
     */
    fun loginWithCallback(request: LoginRequest, callback: AddAddressInitialValue): s_2<*>
}

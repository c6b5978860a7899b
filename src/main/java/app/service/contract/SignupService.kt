/*
 * Session-store contract for sign-up: PIN verification, login and enrollment creation return
 * Resource Flows, while temporary user data is read and cleared through suspend calls.
 */
package app.service.contract

import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.login.userlogin.model.VerifyEmailResponse
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.login.userlogin.model.TempUserData
import com.galberio.mobile.android.signup.addaddress.data.model.CreateEnrollmentRequest
import com.galberio.mobile.android.signup.usersignup.data.model.VerifyPinRequest
import kotlinx.coroutines.flow.Flow

interface SignupService : UserSessionStore {
    /**
     * The PIN email, code and flow context are passed beside the request, and the payload may be
     * null.
     */
    fun verifyPin(request: VerifyPinRequest, pinEmail: String, pinCode: String, pinFlowContext: String): Flow<Resource<VerifyEmailResponse?>>
    suspend fun getTempUserData(): TempUserData?
    suspend fun clearTempUserData()
    fun loginUser(request: LoginRequest): Flow<Resource<StartupModel>>
    /**
     * The payload is nullable, so a Resource may carry no response.
     */
    fun createEnrollment(request: CreateEnrollmentRequest, userSession: String): Flow<Resource<EnrollmentMatchEntityResponse?>>
}

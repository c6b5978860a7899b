package app.service.contract

import com.galberio.mobile.android.signup.usersignup.data.model.SignUpRequest
import kotlinx.coroutines.flow.Flow as FlowBuilder

/**
 * Username checks take a raw string rather than a request model.
 */
interface SignUpService : UserSessionStore {

    fun checkUsername(request: String): FlowBuilder<*>
    fun signUp(request: SignUpRequest): FlowBuilder<*>
}

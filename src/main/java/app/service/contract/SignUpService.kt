/*
 * Declares two sign-up calls: checking a username given as a plain string, and signing up with a
 * full request, both yielding SignUpData in Resource.
 */
package app.service.contract

import com.galberio.mobile.android.signup.usersignup.data.model.SignUpRequest
import app.signup.model.SignUpData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface SignUpService : UserSessionStore {

    fun checkUsername(request: String): Flow<Resource<SignUpData>>
    fun signUp(request: SignUpRequest): Flow<Resource<SignUpData>>
}

/*
 * Declares the sign-up calls: submitting a sign-up request and looking up a user by id, each
 * returning a flow of Resource results.
 */
package app.signup2

import com.galberio.mobile.android.signup.usersignup.data.model.SignUpRequest
import com.galberio.mobile.android.util.Resource
import app.signup.model.SignUpData
import kotlinx.coroutines.flow.Flow

interface SignUpRepository {

    fun signUp(signUpRequest: SignUpRequest): Flow<Resource<SignUpData>>

    fun getUserById(userId : String) : Flow<Resource<SignUpData>>
}

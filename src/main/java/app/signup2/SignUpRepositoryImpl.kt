/*
 * Forwards both calls to SignUpService and returns its flows as they are.
 */
package app.signup2

import app.service.contract.SignUpService
import com.galberio.mobile.android.signup.usersignup.data.model.SignUpRequest
import com.galberio.mobile.android.util.Resource
import app.signup.model.SignUpData
import kotlinx.coroutines.flow.Flow

class SignUpRepositoryImpl(
    private val repository: SignUpService
) : SignUpRepository {

    override fun signUp(signUpRequest: SignUpRequest): Flow<Resource<SignUpData>> =
        repository.signUp(signUpRequest)

    /**
     * The id is passed to checkUsername, so a lookup uses the service's username check.
     */
    override fun getUserById(userId: String) : Flow<Resource<SignUpData>> =
        repository.checkUsername(userId)
}

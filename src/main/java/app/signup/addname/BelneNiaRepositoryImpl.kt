/*
 * Forwards BelneNia calls to SignupApi and returns its flow unchanged.
 */
package app.signup.addname

import app.service.contract.SignupApi
import com.galberio.mobile.android.signup.belnenia.model.BelneNiaRequest
import com.galberio.mobile.android.signup.belnenia.model.BelneNiaResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class BelneNiaRepositoryImpl constructor(
    private val api: SignupApi
) : BelneNiaRepository {

    override fun belneNia(
        belneNiaRequest: BelneNiaRequest?, authToken: String, enrollmentToken: String
    ): Flow<Resource<BelneNiaResponse>> {
        // Passes the nullable request and both tokens through as given, with no mapping or error
        // handling, so every Resource state comes from SignupApi's flow.
        return api.belneNia(belneNiaRequest, authToken, enrollmentToken)
    }

}

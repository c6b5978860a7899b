/*
 * Declares the signup step that sends a BelneNia request with an auth token and an enrollment
 * token, and returns the result as a flow.
 */
package app.signup.addname

import com.galberio.mobile.android.signup.belnenia.model.BelneNiaRequest
import com.galberio.mobile.android.signup.belnenia.model.BelneNiaResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface BelneNiaRepository {
    fun belneNia(belneNiaRequest: BelneNiaRequest?, authToken: String, enrollmentToken: String): Flow<Resource<BelneNiaResponse>>
}

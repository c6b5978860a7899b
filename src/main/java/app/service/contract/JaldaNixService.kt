/*
 * Session-store contract that submits a JaldaNixRequest; callers must collect the untyped Flow to
 * see the outcome.
 */
package app.service.contract

import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.JaldaNixRequest
import kotlinx.coroutines.flow.Flow

interface JaldaNixService : UserSessionStore {
    /**
     * Returns a Flow stream.
     */
    fun submitJaldaNix(request: JaldaNixRequest): Flow<*>
}

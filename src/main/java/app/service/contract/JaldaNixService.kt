package app.service.contract

import com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model.JaldaNixRequest
import kotlinx.coroutines.flow.Flow as f0_2

interface JaldaNixService : UserSessionStore {
    /**
     * Returns an f0_2 stream.
     */
    fun submitJaldaNix(request: JaldaNixRequest): f0_2<*>
}

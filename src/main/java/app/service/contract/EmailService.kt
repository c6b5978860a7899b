package app.service.contract

import com.galberio.mobile.android.profile.userprofile.model.EditEmailRequest
import kotlinx.coroutines.flow.Flow as s_2

/**
 * Email edits rely on the session store this contract extends.
 */
interface EmailService : UserSessionStore {
    fun editEmail(request: EditEmailRequest): s_2<*>
}

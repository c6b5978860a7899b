package app.service.contract

import com.galberio.mobile.android.profile.userprofile.model.EditEmailRequest
import flow.Flow2

/**
 * Updates the email from an edit request.
 */
interface EmailUpdateService : UserSessionStore {

    fun updateEmail(request: EditEmailRequest): Flow2
}

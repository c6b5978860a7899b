/*
 * Session-store contract with one email edit call that returns an untyped Flow.
 */
package app.service.contract

import com.galberio.mobile.android.profile.userprofile.model.EditEmailRequest
import kotlinx.coroutines.flow.Flow

interface EmailService : UserSessionStore {
    fun editEmail(request: EditEmailRequest): Flow<*>
}

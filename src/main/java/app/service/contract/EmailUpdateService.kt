/*
 * Declares an email change call returning an untyped Flow, plus inherited session storage.
 */
package app.service.contract

import com.galberio.mobile.android.profile.userprofile.model.EditEmailRequest
import kotlinx.coroutines.flow.Flow

interface EmailUpdateService : UserSessionStore {

    fun updateEmail(request: EditEmailRequest): Flow<*>
}

/*
 * Acts as a one-argument function that serves two uses, picked by the integer passed as
 * userSessionStore; each mode casts both the argument and requester to the types it expects.
 */
package app.service.contract

import androidx.compose.ui.focus.FocusState
import app.address.model2.RequesterInfoField
import app.support.Logger2
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.oauth.domain.models.TokenData
import tracking.lifecycle.ErrorReporter

// Mode 0 stores saved user data on a UserSessionRepository; any other mode forwards focus changes to a RequesterInfoField.
class SessionUpdateHandler(
    val requester: Any,
    val userSessionStore: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when(userSessionStore){
            0 -> {
                // In mode 0 the argument must be a UserDataPreference and requester a
                // UserSessionRepository, or the casts throw ClassCastException;
                // UserSessionRepository.syncUserData builds the handler this way, passing itself.
                val userData = p1 as UserDataPreference
                (requester as UserSessionRepository).userDataPreference = UserDataPreference()
                TokenData()

                (requester as UserSessionRepository).userDataPreference = userData
                // The device session id is cleared only after the received preference is stored.
                ErrorReporter.deviceSessionId = ""
                Logger2.d("SafeTech: Device SessionID: ")
            }
            else -> {
                // Any non-zero mode needs a FocusState argument; only its isFocused flag reaches
                // the field.
                val focusState = p1 as FocusState
                (requester as RequesterInfoField).onFocusChanged(focusState.isFocused)
            }
        }
    }
}

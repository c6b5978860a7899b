package app.moremenu.actions

import androidx.compose.runtime.State
import com.galberio.mobile.android.login.userlogin.LoginStatus

/** True when [sessionState] holds a signed-in user's login status. */
fun hasActiveSession(sessionState: State<LoginStatus>): Boolean = sessionState.value != LoginStatus.LoggedOut

/*
 * Routes one argument to one of three captured targets, chosen by kind: 0 sends trimmed email text
 * to a notification state, 1 wraps a reference number in a claim event for a handler, and any
 * other kind stores a user preference on a repository.
 */
package app.shipping

import app.additionaloptions.ShippingNotificationState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import tracking.lifecycle.ErrorReporter
import app.userprefs2.UserPrefsRepositoryImpl
import app.support.Logger2

class ClaimEventHandler(
    private val target: Any,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
    val captured = target
    // If the target or argument has the wrong type for the kind, the cast fails with a
    // ClassCastException.
    when (kind) {
        0 -> {
    captured as ShippingNotificationState
    val it = arg as String
    captured.onNotifyEmailChange(it.trim() )
    Unit
}
    1 -> {
    captured as (CreateClaimEvent) -> Unit
    val refNo = arg as String
    captured(CreateClaimEvent.DamageReferenceNumberChanged(refNo) as CreateClaimEvent)
}
    else -> {
    captured as UserPrefsRepositoryImpl
    val prefs = arg as UserDataPreference
        UserDataPreference()
        captured.userDataPreference = prefs
        ErrorReporter.deviceSessionId = ""
        Logger2.d("SafeTech: Device SessionID: ")
    Unit
}
    }
    }
}

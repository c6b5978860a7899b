/*
 * Dispatches on caseId between semantics callbacks and a focus listener for the notifications
 * phone number field. Cases 0 to 2 hand the captured string and semantics receiver to
 * SemanticsHelper.i. Any other case treats captured as the flags holder and input as a focus
 * change. Every case returns Unit.
 */
package app.preferences.ui

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.flags.Flags
import app.moremenu.actions.trackProfileMenuAction
import app.support.FieldKey
import androidx.compose.ui.focus.FocusState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class NotificationsPhoneFocusHandler(@JvmField val captured: Any?, @JvmField val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        val value: Any?
        when (this.caseId) {
            0 -> {
                value = Unit
                SemanticsHelper.i(this.captured as String, input as SemanticsPropertyReceiver)
            }
            1 -> {
                value = Unit
                SemanticsHelper.i(this.captured as String, input as SemanticsPropertyReceiver)
            }
            2 -> {
                value = Unit
                SemanticsHelper.i(this.captured as String, input as SemanticsPropertyReceiver)
            }
            else -> {
                val flags = this.captured as Flags
                val focusState = input as FocusState
                value = Unit
                // Only gaining focus is tracked, with the current user preference and a fixed
                // profile-menu action label; losing focus records nothing.
                if (focusState.isFocused) {
                    trackProfileMenuAction(flags.userPreference.value as UserDataPreference,
                            "Profile Menu - Pref. - Notifications - Allow Text Notifications - Edit Phone Number")
                }
                // The user name field's focus change has no further effect here
                FieldKey.USER_NAME
                focusState.isFocused
            }
        }
        return value
    }
}

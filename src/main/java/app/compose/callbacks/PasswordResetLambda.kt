/*
 * A callback whose three untyped captures are cast according to kind. Kind 0 handles a dropdown
 * choice: it maps the selected text to one of two string resources, sends it to TaldaRelUserEvents
 * and sets the Boolean state to false. Any other kind handles a temporary password that was not
 * sent: it resets the activation code state, records an analytics event and shows a short snackbar
 * tagged failed.
 */
package app.compose.callbacks

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.function.noop.TaldaRelUserEvents
import app.quatetor.AnalyticsEvent
import app.quatetor.MembershipRecoveryTracker
import androidx.compose.runtime.MutableState
import app.support.ErrorMessageTables
import app.userlogin.flow.PinRecoveryViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import quatetor.ActivationCodeState

class PasswordResetLambda(
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(obj: Any?): Any {
        return when (kind) {
            0 -> {
                val config = first as Array<String>
                val scope = second as TaldaRelUserEvents
                val tableState = third as MutableState<Boolean>
                val text = obj as String
                // Only an exact match with config[0] selects bulk_upload_list, and any other text
                // selects bulk_upload_notifications. An empty array throws.
                val messageRes = if (text == config[0]) R.string.bulk_upload_list else R.string.bulk_upload_notifications
                scope.updateNotifyMeTypeDropDown(messageRes)
                tableState.value = false
                Unit
            }
            else -> {
                val model = first as PinRecoveryViewModel
                val info = second as (String, SnackbarDuration, String) -> Unit
                val source = third as Context
                model.activationCodeState.value = ActivationCodeState()
                MembershipRecoveryTracker.trackEvent(
                    AnalyticsEvent.E7_7_10_10_TEMP_PASSWORD_NOT_SENT_ADD,
                    model.userDataPreference.value as UserDataPreference?,
                )
                // A null error code becomes "-1" before the message lookup, so the snackbar always
                // gets some text.
                info(
                    ErrorMessageTables.getApiErrorMessage(source, (obj as String?) ?: "-1"),
                    SnackbarDuration.Short,
                    "failed",
                )
                Unit
            }
        }
    }
}

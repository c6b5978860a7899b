/*
 * Picks its behaviour by mode: mode 0 tests an alert destination against the view model's email
 * address and returns a Boolean, mode 1 passes a tag and semantics receiver to E_2.i, and any
 * other mode stores p1 in a string state.
 */
package app.preferences.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.emailalerts.update.EmailAlertViewModel
import com.galberio.mobile.android.preferences.userpreference.model.AlertDestination
import o1.E_2

internal class AlertSendToFilterLambda(private val payload: Any, private val mode: Int) :
    Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (mode) {
            0 -> {
                val target = payload as EmailAlertViewModel
                val destination = p1 as AlertDestination
                // A null sendTo only matches a null emailAddress.value, and an empty sendTo makes
                // first() throw.
                return destination.sendBy == "05" &&
                    destination.sendTo?.let { it.first() as String? } == target.emailAddress.value
            }
            1 -> E_2.i(payload as String, p1 as SemanticsPropertyReceiver)
            else -> (payload as MutableState<String>).value = p1 as String
        }
        return Unit
    }
}

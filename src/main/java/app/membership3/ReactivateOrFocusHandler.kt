/*
 * Handles two one-argument callbacks on a view model, chosen by kind: forwarding focus changes of
 * the NAME_VARIATION4 field, or starting a membership reactivation together with a reload of user
 * preferences.
 */
package app.membership3

import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.AccountViewModel
import app.account2.LoadUserPreferenceJob
import app.account2.ReactivateMembershipFlow
import app.enrollment2.NameEditViewModel
import app.support.FieldKey
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.userpreference.model.ReActivateMemberShipEnrollmentInformation
import com.galberio.mobile.android.preferences.userpreference.model.ReActivateMembershipRequest
import coroutines.CoroutineLauncher as h_2
class ReactivateOrFocusHandler(
    val owner: ViewModel,
    val kind: Int,
) : Function1<Any, Any?> {
    override fun invoke(p: Any): Any? =
        when (kind) {
            0 -> {
                val vm = owner as NameEditViewModel
                val focusState = p as FocusState
                vm.onTextFieldFocusChanged(FieldKey.NAME_VARIATION4, focusState.isFocused)
                Unit
            }
            else -> {
                val vm = owner as AccountViewModel
                val reactivate = p as Boolean
                // Both jobs are handed viewModelScope; nothing here waits for the preference load
                // before the reactivation is started.
                h_2.launch(
                    vm.viewModelScope,
                    null,
                    null,
                    { LoadUserPreferenceJob(vm).run() },
                    3,
                )
                // The enrollment number is read synchronously from the current userPreference
                // value; a null value fails this cast.
                val currentUser = vm.userPreference.value as UserDataPreference
                val request =
                    ReActivateMembershipRequest(
                        ReActivateMemberShipEnrollmentInformation(currentUser.enrollmentNumber),
                    )
                // The Boolean argument passes unchanged to the reactivation flow together with the
                // request.
                h_2.launch(
                    vm.viewModelScope,
                    null,
                    null,
                    { ReactivateMembershipFlow(vm, request, reactivate)() },
                    3,
                )
                Unit
            }
        }
}

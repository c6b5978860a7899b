/*
 * Acts as a no-argument callback whose behaviour is chosen by kind, with its three Any fields cast
 * to different types in each branch. Kind 0 passes an enum to a selection callback and then hides
 * a visibility flag. Any other kind reads the enrollment number, the security code input and the
 * leave-at state from the view model. It then either navigates to the authorization screen or
 * builds a request and launches fetchBrineRen in the view model's scope.
 */
package createclaim.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.PreferencesDestination
import com.galberio.mobile.android.preferences.brineren.model.BrineRenRequest
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import app.caltarix.BrineRenAction
import sysator.SysaTorViewModel
import sysator.fetchBrineRen
import sysator.loadEnrollmentNumber
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import tracing.TraceContext

class PreferencesActionCallback(
    val target: Any,
    val value: Any,
    val state: Any,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Each branch casts target, value and state to the types it expects, so kind must
                // match what the caller stored in them, or the cast throws ClassCastException.
                val onSelect = target as (Enum<*>) -> Unit
                val selected = value as Enum<*>
                val visibleState = state as MutableState<Boolean>
                onSelect(selected)
                // The flag is cleared only after the selection callback has run.
                visibleState.value = false
            }
            else -> {
                val navController = target as NavController
                val viewModel = value as SysaTorViewModel
                val preferences = state as PreferencesDataModel

                // Stays empty only when no enrollment number is stored.
                val enrollmentNumber = Ref.ObjectRef<String?>().apply { element = "" }
                // runBlocking blocks the calling thread until loadEnrollmentNumber has written
                // into the Ref, so the value is ready before it is read below.
                runBlocking {
                    loadEnrollmentNumber(viewModel, enrollmentNumber)
                }
                // orEmpty turns a null left by the loader into an empty string.
                val loadedEnrollmentNo = enrollmentNumber.element.orEmpty()
                val securityCodeInput = viewModel.inputWrapper.value.value
                val leaveAtCodeState = viewModel.leaveAtCodeState

                val leaveAtCode = leaveAtCodeState.value
                val isLeaveAtVisible = viewModel.isLeaveAtVisibleState.value
                val display = preferences.getEnrollmentsInfoResponse

                val driverRelease = display.driverRelease
                val customerAuthorizeDriverRelease = display.customerAuthorizeDriverRelease
                val enrollmentDescription = display.enrollmentDescription
                // The authorization screen is shown only when leave-at is visible and neither
                // release flag is set; for example, visible with driverRelease true takes the else
                // branch and submits directly.
                if (isLeaveAtVisible && !driverRelease && !customerAuthorizeDriverRelease) {
                    navController.navigate(
                        PreferencesDestination.AuthorizeEnrollmentScreen(
                            securityCodeInput,
                            leaveAtCode,
                            enrollmentDescription
                        )
                    )
                } else {
                    val action = BrineRenAction.AddBrineRen(
                        loadedEnrollmentNo,
                        securityCodeInput,
                        leaveAtCode,
                        customerAuthorizeDriverRelease
                    )
                    // When there is no current trace context, both attributes are skipped.
                    TraceContext.current()?.setAttribute(
                        "Leave At Value",
                        viewModel.leaveAtValueState.value
                    )
                    TraceContext.current()?.setAttribute("Leave At Code", leaveAtCodeState.value)

                    val securityCode = action.securityCode
                    val leaveAt = action.leaveAt
                    // updateSecurityCode is true only for a non-empty code, so empty input sends
                    // the request without asking for a code update.
                    val hasSecurityCode = securityCode.length > 0
                    val request = BrineRenRequest(
                        leaveAt = leaveAt,
                        customerAuthorizeDriverRelease = action.customerAuthorizeDriverRelease,
                        updateSecurityCode = hasSecurityCode,
                        securityCode = securityCode
                    )
                    val enrollmentNo = action.enrollmentNo
                    // The fetch runs asynchronously, so invoke returns before it finishes, and the
                    // work is cancelled if the view model is cleared.
                    viewModel.viewModelScope.launch {
                        fetchBrineRen(viewModel, request, enrollmentNo)
                    }
                }
            }
        }
    }
}

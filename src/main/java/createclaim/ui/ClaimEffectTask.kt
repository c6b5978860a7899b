/*
 * Runs one of three side effects picked by branch, casting the untyped owner, state and payload to
 * the types that branch needs, so a value of the wrong type throws ClassCastException. Branch 0
 * and the default branch start coroutines in the owner scope. Branch 1 replaces a delivery view
 * model's remove-hold state and sends the error code and message to HoldErrorReporter.
 */
package createclaim.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import app.delivery3.DeliveryLocationViewModel
import app.core.RemoveDalleNorState
import app.core.SaveObbeDorSuccessState
import app.profile3.TrackPaymentOptionCancel
import app.hold.HoldErrorReporter
import selrirel.async.StateHolder
import app.nav.TraceSpan

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.util.Resource

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClaimEffectTask(
    val owner: Any?,
    val state: Any?,
    val payload: Any?,
    val branch: Int
) : () -> Unit {
    override fun invoke() {
        // Any branch other than 0 or 1 launches the cancel tracking and then calls state at once,
        // without waiting for that coroutine.
        when (branch) {
            0 -> {
                (owner as CoroutineScope).launch {
                    ResetFlagSuspendLambda(
                        payload as MutableState<Boolean>,
                        state as SheetState
                    )
                }
            }

            1 -> {
                // Fails when no current hold value is present.
                (owner as DeliveryLocationViewModel).removeHoldValue.value as StateHolder<*>

                (owner as DeliveryLocationViewModel)
                    .removeHoldState.value = StateHolder(
                    RemoveDalleNorState().apply {
                        // payload.data must be a SaveObbeDorSuccessState; null or another type
                        // throws before the new state is stored.
                        applyDataState(
                            ((payload as Resource<*>).data as SaveObbeDorSuccessState)
                                .dataState
                        )
                        errorCode = payload.errorCode
                        message = payload.message
                    }
                )

                // A null code or message is reported as an empty string.
                HoldErrorReporter.reportRemoveDalleNorError(
                    span = (state as Ref.ObjectRef<*>).element as TraceSpan,
                    code = (payload as Resource<*>).errorCode ?: "",
                    message = payload.message ?: ""
                )
            }

            else -> {
                (owner as CoroutineScope).launch {
                    (payload as UserDataPreference).TrackPaymentOptionCancel()
                }
                (state as () -> Unit).invoke()
            }
        }
    }
}

/*
 * Composable content that reads the reschedule state's error code and looks up its localized
 * message. It reports the message through onResult as a short "failed" snackbar, then calls
 * onDone.
 */
package app.eldaren

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import app.checkout3.ResourceState
import app.dallenor.reschedule.SaveRescheduleState
import app.support.ErrorMessageTables

internal class HoldErrorDialogContent(private val holdState: ResourceState<SaveRescheduleState>, private val context: Context, private val onDone: Function0<Unit>, private val onResult: Function3<String, SnackbarDuration, String, Unit>) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val localResourceState = this.holdState
        // The value is read without a cast, because ResourceState is already typed to
        // SaveRescheduleState.
        val localObject = localResourceState.value
        val localErrorCode = localObject.errorCode
        // A null error code becomes "-1" before the lookup.
        val localString = localErrorCode ?: "-1"
        val localLocalizedErrorMsg = ErrorMessageTables.getLocalizedErrorMessage(this.context, localString)
        this.onResult.invoke(localLocalizedErrorMsg, SnackbarDuration.Short, "failed")
        this.onDone()
    }
}

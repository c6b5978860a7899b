/*
 * Composable content that turns the save state's error code into a localized message. It hands
 * that message to onResult as a short snackbar tagged "failed", then calls onDone.
 */
package app.eldaren

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import selrirel.async.StateHolder
import app.core.SaveObbeDorState
import app.support.ErrorMessageTables

internal class HoldErrorContent(private val context: Context, private val holdState: StateHolder<SaveObbeDorState>, private val onResult: Function3<String, SnackbarDuration, String, Unit>, private val onDone: Function0<Unit>) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val localStateHolder = this.holdState
        val localSaveObbeDorState = localStateHolder.value as SaveObbeDorState
        val localErrorCode = localSaveObbeDorState.errorCode
        // A null error code falls back to "-1", so the message lookup always receives a non-null
        // key.
        val localString = localErrorCode ?: "-1"
        val localLocalizedErrorMsg = ErrorMessageTables.getLocalizedErrorMessage(this.context, localString)
        this.onResult.invoke(localLocalizedErrorMsg, SnackbarDuration.Short, "failed")
        // onDone runs only after the message has been handed to onResult.
        this.onDone()
    }
}

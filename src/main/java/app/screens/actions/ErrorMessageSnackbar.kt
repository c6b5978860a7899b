/*
 * Shows a short snackbar with the API error message for the code held in an error state.
 */
package app.screens.actions

import selrirel.async.StateHolder
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.MutableState
import app.support.ErrorMessageTables
import ims.ErrorDetails

class ErrorMessageSnackbar(
    private val errorState: MutableState<StateHolder<*>>,

    private val context: Context,
    private val showSnackbar: (String, SnackbarDuration, String?) -> Unit

    )


 {

     /**
      * The state's data must be an ErrorDetails, or the cast throws. A null code shows nothing.
      * ErrorMessageTables turns the code into text using the context.
      */
     suspend operator fun invoke() {
        (errorState.value.data as ErrorDetails).code?.let { errorCode ->
            showSnackbar(
                ErrorMessageTables.getApiErrorMessage(context, errorCode),
                SnackbarDuration.Short,
                "failed"
            )
        }
    }
}

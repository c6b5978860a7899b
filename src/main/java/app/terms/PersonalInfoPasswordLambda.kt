/*
 * Routes a re-acceptance error by its code. Codes "20009" and "20031" are treated as password
 * errors. Any other non-null code only shows its message, and a null code does nothing.
 */
package app.terms

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.login.reaccept.ReAcceptUtaState
import app.support.ErrorMessageTables
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination
import androidx.navigation.NavHostController
import routes.NavOptionsLambda

class PersonalInfoPasswordLambda(private val state: ReAcceptUtaState,
                                 private val navController: NavHostController, private val snackbar: (String, SnackbarDuration, String) -> Unit, private val context: Context) {
    fun run() {
      // A null code fails this check and falls to the else branch, where the let skips it.
      var apiErrorCodePassword=listOf("20009", "20031")
        if(apiErrorCodePassword.contains(state.errorCode)){
            val apiErrorCodePasswordValue =state.errorCode
            apiErrorCodePasswordValue?.let {
                // Of the two password codes, only "20009" opens the password editor.
                val isChangePassword=   apiErrorCodePasswordValue=="20009"
                if(isChangePassword){
                    // Opens the edit password screen with "NEW_PASSWORD", using options built from
                    // the controller and 3.
                    navController.navigateWith(NavOptionsLambda(navController, 3), PersonalInfoDestination.EditPasswordScreen("NEW_PASSWORD"))
                }else{
                    // Reached only for "20031": it shows the table message as a failed snackbar,
                    // then goes back so the user leaves this screen.
                    val errorGeneric = ErrorMessageTables.getApiErrorMessage(
                        context,
                        apiErrorCodePasswordValue
                    )
                    snackbar(errorGeneric, SnackbarDuration.Short, "failed")
                    navController.goBack()
                }
            }
        }else{
            // Any other code shows its message but stays on the current screen, with no
            // navigation.
            state.errorCode?.let {
                val errorGeneric = ErrorMessageTables.getApiErrorMessage(
                    context,
                    it
                )
                snackbar(errorGeneric, SnackbarDuration.Short, "failed")
            }
        }
    }
}

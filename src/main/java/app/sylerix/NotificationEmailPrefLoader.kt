/*
 * A function object that, when invoked, opens the screen for editing one email preference and then
 * launches tracking work on the given scope. Before navigating, it stores preferences on the
 * current back-stack entry under "preferences". The destination gets the email, a cleaned user
 * name and the email's position in emailList.
 */
package app.sylerix

import androidx.navigation.NavController as m
import app.email.EmailModel
import app.userlogin.flow.LoginViewModel
import com.galberio.mobile.android.navigation.destination.NotificationDestination
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope
import coroutines.CoroutineLauncher as h_2
class NotificationEmailPrefLoader(
    val emailPref: EmailModel,
    val navController: m,
    val preferences: PreferencesDataModel,
    val emailList: List<EmailModel>,
    val scope: CoroutineScope,
    val state: LoginViewModel,
) : () -> Unit {
    override fun invoke() {
        // A missing, empty or literal "null" user name is passed on as empty.
        val hintText = if (emailPref.userName == "null") "" else emailPref.userName ?: ""
        // If there is no current entry, nothing is stored, but navigation still goes ahead.
        navController.currentBackStackEntry?.savedStateHandle?.set("preferences", preferences)
        // indexOf compares with equals, so the first equal entry wins; a preference not in
        // emailList gives -1.
        navController.navigate(NotificationDestination.AddEmailPrefUI(
                emailPref.userEmail,
                hintText,
                emailList.indexOf(emailPref),
            ))
        // EditEmailTracker is built and called inside the launched block, so it runs on scope
        // rather than within invoke.
        h_2.launch(scope, null, null, { EditEmailTracker(state)() }, 3)
    }
}

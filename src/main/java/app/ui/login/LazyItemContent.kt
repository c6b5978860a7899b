/*
 * Holds the label screen's actions, state and snackbar callback, and when invoked from composition
 * renders the label actions, the label-created dialog, and a share-forms card only while the
 * state's message has text.
 */
package app.ui.login

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import app.torrotor.GetLabelActions
import app.torrotor.labelCreatedDialog
import label.ui.GetLabelUserEvents
import label.ui.LabelState
import address.ui.ShareFormsCard
import app.util.StringChecks

class LazyItemContent(
    val actions: GetLabelUserEvents,
    val state: LabelState,
    val content: (String, SnackbarDuration, String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // A null userDataPreference is replaced with a newly constructed default
        // UserDataPreference, so GetLabelActions gets a non-null preference.
        GetLabelActions(state.title, state.labelMessage, state.primaryColor, state.secondaryColor, state.showLabel, state.showError, state.loading, state.userDataPreference ?: com.galberio.mobile.android.login.userlogin.model.UserDataPreference())
        labelCreatedDialog(preference = state.userDataPreference, viewModel = actions, errorMessage = state.title, showSnackBar = content)
        if (StringChecks.hasText(state.message)) {
            // The card's callback may supply a null action; orEmpty turns it into an empty string,
            // as content requires.
            ShareFormsCard(preference = state.userDataPreference, payload = actions, sideEffectKey = state.title ?: "", showSnackBar = { text, duration, action -> content(text, duration, action.orEmpty()) })
        }
    }
}

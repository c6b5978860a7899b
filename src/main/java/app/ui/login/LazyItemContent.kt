package app.ui.login

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import getlabel.GetLabelActions
import getlabel.labelCreatedDialog
import label.ui.GetLabelUserEvents
import label.ui.LabelState
import address.ui.ShareFormsAndDocsUi
import app.util.StringChecks

class LazyItemContent(
    val actions: GetLabelUserEvents,
    val state: LabelState,
    val content: (String, SnackbarDuration, String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The label actions always render first, then the created-label dialog.
        GetLabelActions(state.title, state.labelMessage, state.primaryColor, state.secondaryColor, state.showLabel, state.showError, state.loading, state.userDataPreference)
        labelCreatedDialog(state.userDataPreference, actions, state.title, content)
        // The share card appears only when the message has text, so a null or blank message leaves
        // it out entirely.
        if (StringChecks.hasText(state.message)) {
            ShareFormsAndDocsUi.ShareFormsCard(state.userDataPreference, actions, state.title, content)
        }
    }
}

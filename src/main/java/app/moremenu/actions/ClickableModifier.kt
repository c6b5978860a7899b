package app.moremenu.actions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Gives a clickable text of the profile menu its automation string as its content description. */
fun SemanticsPropertyReceiver.ClickableModifier(automationString: String) {
    contentDescription = automationString
}

package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.support.AutomationStrings

/** Tags an element for UI automation with its name and the kind of element, such as "Accept_button". */
fun Modifier.accessibilityTag(name: String, type: String): Modifier = testTag(AutomationStrings.appendSuffix(name, type))

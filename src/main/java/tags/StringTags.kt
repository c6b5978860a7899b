package tags

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.support.testTagOf

/** Tags the node for automation as [name] with the kind [suffix] (text, icon, button, ...). */
fun Modifier.applyStringTag(suffix: String, name: String): Modifier = testTag(testTagOf(name, suffix))

package app.profile3

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Tags a profile menu element with [tag] for automation; a null or empty tag leaves it untagged. */
fun Modifier.applyStringTag(tag: String?): Modifier = if (tag.isNullOrEmpty()) this else testTag(tag)

package createclaim.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string [id] with [formatArg] in its placeholder, in the form that also names the caller's composition group [key], which does not change the text. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun resolveString(id: Int, key: Int, formatArg: String): String = stringResource(id, formatArg)

package labels

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.support.buildTestTag

/** The test tag of the element [name], followed by the tag of its kind (the string [kindRes]). */
@Composable
fun combinedLabel(kindRes: Int, name: String): String = buildTestTag(name, stringResource(kindRes))

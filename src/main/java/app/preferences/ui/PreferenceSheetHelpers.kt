package app.preferences.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.support.AutomationStrings

/** The helpers the preferences' confirmation sheet draws its parts with. */

@Composable
fun resolveString(id: Int): String = stringResource(id)

/** [modifier] padded on every side by the dimension [dimenId]; [key] is the caller's group key. */
@Composable
fun dimensionPadding(dimenId: Int, modifier: Modifier, key: Int): Modifier = modifier.padding(dimensionResource(dimenId))

/** [text] tagged with the kind [typeId] names: "text_kind". */
@Composable
fun formatWithComposer(typeId: Int, text: String, spoken: Boolean): String =
    AutomationStrings.appendSuffix(text, stringResource(typeId))

/** [modifier] with the test tag of [label] and the kind [typeId] names. */
@Composable
fun labeledModifier(typeId: Int, label: String, modifier: Modifier): Modifier =
    modifier.testTag(AutomationStrings.appendSuffix(label, stringResource(typeId)))

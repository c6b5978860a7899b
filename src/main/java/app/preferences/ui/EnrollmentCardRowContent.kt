/*
 * Draws a clickable row with leading, body and trailing parts. Tapping it sets the caller-owned
 * expandedState to true, so the caller decides what opens. The body stretches to fill the width
 * left over by the other two parts.
 */
package app.preferences.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.sysator.PreferenceViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Clickable row shown inside an enrollment card.
 */
@Composable
fun ColumnScope.EnrollmentCardRowContent(
    coroutineScope: CoroutineScope,
    viewModel: PreferenceViewModel,
    expandedState: MutableState<Boolean>
) {
    // The handler only ever sets the state to true, so tapping the row again does not collapse it.
    // The handler is rebuilt when coroutineScope or viewModel change.
    val onClick = remember(coroutineScope, viewModel) { { expandedState.value = true } }

    // stringResource is composable and cannot run inside the semantics lambda, so the string is
    // resolved here first.
    val description = stringResource(2131821036)
    Row(
        modifier = Modifier
            .padding(dimensionResource(2131165317))
            .clickable(onClick = onClick)
            .testTag(stringResource(2131826242))
            .semantics { contentDescription = description },
        verticalAlignment = Alignment.CenterVertically
    ) {
        EnrollmentRowLeading()
        EnrollmentRowBody(Modifier.weight(1f))
        EnrollmentRowTrailing()
    }
}

/*
 * This screen lists value-added service choices in one column. The column holds a titled list
 * backed by serviceItems and firstSelection, a labelled switch bound to enabledState, a second
 * titled list backed by otherItems and secondSelection, a small note and a confirm button. The
 * list contents, the switch handler and the confirm action are remembered function objects, so
 * they are rebuilt only when their keys change. The confirm button's ConfirmAction receives both
 * callbacks along with the two IntState holders and the MutableState themselves, not their current
 * values.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import buttons.ButtonStyle
import labels.ToggleLabelSemantics
import sections.SectionLabelSemantics
import app.support.DefaultEnvironment
import app.support.DefaultVAEnvironment
import shared.TextJoiner
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import app.ui.theme2.AppColors
import unnamed.AccessibilityTags
import unnamed.DescriptionSemantics
import unnamed.NoteSemantics

@Composable
fun StoreSettingsContent(
    context: Context,
    serviceItems: List<DefaultEnvironment>,
    otherItems: List<DefaultVAEnvironment>,
    onToggle: (Int, Int, Boolean) -> Unit,
    onAction: () -> Unit,
    firstSelection: IntState,
    enabledState: MutableState<Boolean>,
    secondSelection: IntState
) {
    // One dimension resource sets this outer padding and also the height of both spacers below, so
    // changing it moves all three together.
    Column(
        modifier = coil3.compose.k_2.c(Modifier).padding(dimensionResource(id = 2131165398))
    ) {
        // Each labelled element uses the same pattern: AccessibilityTags.tagged takes a numeric
        // tag, a padded modifier carrying a remembered semantics block, and a string resource.
        Text(
            text = context.resources.getString(R.string.value_added_services),
            modifier = AccessibilityTags.tagged(
                2131826271,
                Modifier.padding(dimensionResource(id = R.dimen.dp_spec))
                    .semantics(mergeDescendants = false, properties = remember { TitleSemantics() }),
                stringResource(id = 2131825632)
            )
        )
        HorizontalDivider(
            thickness = dimensionResource(id = R.dimen.dp_no_spec_medium),
            color = AppColors.divider
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = 2131165398)))
        // The items lambda is rebuilt only when serviceItems changes. firstSelection is captured
        // as a holder, so a new value in it reaches the list without a rebuild.
        LazyColumn(
            content = remember(serviceItems) { LazyItemsLambda(serviceItems, firstSelection) },
        )
        HorizontalDivider(
            thickness = dimensionResource(id = R.dimen.dp_no_spec_medium),
            color = AppColors.divider
        )
        // The joined description keys the switch's remembered semantics, so DescriptionSemantics
        // is recreated only when the resolved text changes.
        val description = TextJoiner.join(stringResource(id = 2131822791))
        Row(
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            Text(
                text = "Enable Acme Depot Tab",
                modifier = AccessibilityTags.tagged(
                    2131826254,
                    Modifier.padding(dimensionResource(id = R.dimen.dp_spec))
                        .semantics(mergeDescendants = false, properties = remember { ToggleLabelSemantics(1) }),
                    stringResource(id = 2131822791)
                )
            )
            // Reading enabledState.value during composition subscribes this scope, so any write to
            // the state recomposes the switch with the new checked value.
            val enabled = enabledState.value
            // The change handler is remembered with no keys, so it stays bound to the enabledState
            // instance seen on first composition.
            Switch(
                checked = enabled,
                modifier = AccessibilityTags.tagged(
                    2131826266,
                    Modifier.fillMaxWidth()
                        .semantics(
                            mergeDescendants = false,
                            properties = remember(description) { DescriptionSemantics(description, 2) }
                        ),
                    stringResource(id = 2131822791)
                ),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = AppColors.switchTrack,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = Color.Gray
                ),
                onCheckedChange = remember { StateToggle(enabledState, 0) }
            )
        }
        HorizontalDivider(
            thickness = dimensionResource(id = R.dimen.dp_no_spec_medium),
            color = AppColors.divider
        )
        Text(
            text = stringResource(id = R.string.value_added_services_urc),
            modifier = AccessibilityTags.tagged(
                2131826271,
                Modifier.padding(dimensionResource(id = R.dimen.dp_spec))
                    .semantics(mergeDescendants = false, properties = remember { SectionLabelSemantics(1) }),
                stringResource(id = 2131825634)
            )
        )
        HorizontalDivider(
            thickness = dimensionResource(id = R.dimen.dp_no_spec_medium),
            color = AppColors.divider
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = 2131165398)))
        // The second list works like the first: it is rebuilt only when otherItems changes and
        // takes secondSelection as a holder.
        LazyColumn(
            content = remember(otherItems) { LazyListContent(otherItems, secondSelection) },
        )
        // The note is padded only at the start and top and uses the small label style, so it sits
        // tight under the second list.
        Text(
            text = stringResource(id = 2131826306),
            modifier = AccessibilityTags.tagged(
                2131826271,
                Modifier.padding(
                    start = dimensionResource(id = R.dimen.dp_spec),
                    top = dimensionResource(id = R.dimen.dp_spec)
                ).semantics(mergeDescendants = false, properties = remember { NoteSemantics(1) }),
                stringResource(id = 2131824423)
            ),
            style = MaterialTheme.typography.labelSmall
        )
        TypedButton(
            context.resources.getString(R.string.confirm_selection),
            AccessibilityTags.tagged(
                2131826242,
                Modifier.padding(
                    top = dimensionResource(id = R.dimen.dp_spec),
                    bottom = dimensionResource(id = 2131165394)
                ).semantics(mergeDescendants = false, properties = remember { ButtonSemantics(0) }),
                stringResource(id = 2131826234)
            ),
            ButtonStyle.FILLED,
            remember(onToggle, onAction) {
                // Only the two callbacks key this action. The three state holders go in as they
                // were at creation and do not trigger a rebuild.
                ConfirmAction(onToggle, onAction, firstSelection, secondSelection, enabledState)
            },
            painterResource(id = 2131231406)
        )
    }
}

/*
 * Builds a dialog for choosing a default environment, a VA environment and a test-mode flag.
 * showOptionsDialog keeps the two selected indices and the flag in remembered state and hands
 * those holders, both option lists and the submit and dismiss callbacks to AddressListContent.
 * optionRow and optionRowAlt each draw one radio row and report clicks only as the row's label
 * string, so the caller maps labels back to enum values. Test tags join a string resource with a
 * suffix derived from the row's enum, giving each row separate automation handles.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.window.Dialog
import app.support.AutomationStrings
import app.support.DefaultEnvironment
import app.support.DefaultVAEnvironment
import app.support.OptionValues

object OptionDialogs {
    @Composable
    fun showOptionsDialog(
        context: Context,
        optionsList: List<String>,
        vaOptionsList: List<String>,
        tagButtons: Int,
        disclaimer: Int,
        onSubmitButtonClick: (DefaultEnvironment, DefaultVAEnvironment, Boolean) -> Unit,
        onDismissRequest: () -> Unit,
        isTestMode: Boolean
    ) {
        // Selection state survives recomposition of the dialog content
        val selectedOptionIndex = remember { mutableIntStateOf(tagButtons) }
        // remember has no key, so tagButtons and disclaimer only seed the first composition; later
        // changes to those arguments do not reset a selection already made.
        val selectedVAOptionIndex = remember { mutableIntStateOf(disclaimer) }
        val testModeState = remember { mutableStateOf(isTestMode) }
        // Dismissing the dialog only calls onDismissRequest; the current selections are not passed
        // back on that path.
        Dialog(onDismissRequest = { onDismissRequest() }) {
            AddressListContent(
                context = context,
                optionsList = optionsList,
                vaOptionsList = vaOptionsList,
                onSubmitButtonClick = onSubmitButtonClick,
                onDismissRequest = onDismissRequest,
                selectedOptionIndex = selectedOptionIndex,
                testModeState = testModeState,
                selectedVAOptionIndex = selectedVAOptionIndex
            )
        }
    }

    /**
     * Draws one environment row. selectedValue is the current choice and isRadioSelected is the
     * environment this row stands for; the latter only drives the tag suffixes and the address
     * shown. For example, with selectedValue PRODUCTION, the row whose label equals
     * labelOf(PRODUCTION) shows as selected.
     */
    @Composable
    fun optionRow(
        label: String,
        selectedValue: DefaultEnvironment,
        isRadioSelected: DefaultEnvironment,
        onClickListener: (String) -> Unit,
    ) {
        // selectable on the whole Row lets a tap anywhere choose the row, and the RadioButton
        // repeats the same selected test and click so that both stay in step.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectable(
                    selected = (label == OptionValues.labelOf(selectedValue)),
                    onClick = { onClickListener(label) }
                )
                .padding(horizontal = dimensionResource(2131165394)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The content description is the label joined with underscores, so automation can find
            // the radio by its text.
            val radioDescription = AutomationStrings.joinWithUnderscore(label)
            RadioButton(
                selected = (label == OptionValues.labelOf(selectedValue)),
                onClick = { onClickListener(label) },
                modifier = Modifier
                    .semantics { contentDescription = radioDescription }
                    .testTag(stringResource(2131826260) + OptionValues.tagSuffixOf(isRadioSelected))
            )
            Column {
                val textDescription = AutomationStrings.joinWithUnderscore(label)
                Text(
                    text = label,
                    modifier = Modifier
                        .semantics { contentDescription = textDescription }
                        .testTag(stringResource(2131826271) + OptionValues.tagSuffixOf(isRadioSelected)),
                    style = MaterialTheme.typography.bodyLarge
                )
                // The address comes from this row's own environment, not from the current
                // selection; any environment other than PRODUCTION and PRODUCT_TEST falls through
                // to the staging address.
                val value = when (isRadioSelected) {
                    DefaultEnvironment.PRODUCTION -> "https://service.example/"
                    DefaultEnvironment.PRODUCT_TEST -> "https://service-test.example"
                    else -> "https://service-staging.example/"
                }
                // The empty semantics block adds no content description here, unlike the label
                // text above.
                Text(
                    text = value,
                    modifier = Modifier
                        .padding(top = dimensionResource(2131165394))
                        .semantics { }
                        .testTag(stringResource(2131826255) + OptionValues.tagSuffixOf(isRadioSelected)),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }

    /**
     * Same row layout for VA environments, but selection compares the label with
     * tagOf(selectedValue) rather than with a label, and no address line is drawn under the text.
     */
    @Composable
    fun optionRowAlt(
        label: String,
        selectedValue: DefaultVAEnvironment,
        isRadioSelected: DefaultVAEnvironment,
        onClickListener: (String) -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectable(
                    selected = (label == OptionValues.tagOf(selectedValue)),
                    onClick = { onClickListener(label) }
                )
                .padding(horizontal = dimensionResource(2131165394)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val radioDescription = AutomationStrings.joinWithUnderscore(label)
            // Like the row itself, the radio uses the tagOf comparison, so a label that does not
            // match the tag text never appears selected.
            RadioButton(
                selected = (label == OptionValues.tagOf(selectedValue)),
                onClick = { onClickListener(label) },
                modifier = Modifier
                    .semantics { contentDescription = radioDescription }
                    .testTag(stringResource(2131826260) + OptionValues.vaTagSuffixOf(isRadioSelected))
            )
            Column {
                val textDescription = AutomationStrings.joinWithUnderscore(label)
                Text(
                    text = label,
                    modifier = Modifier
                        .semantics { contentDescription = textDescription }
                        .testTag(stringResource(2131826271) + OptionValues.vaTagSuffixOf(isRadioSelected)),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}

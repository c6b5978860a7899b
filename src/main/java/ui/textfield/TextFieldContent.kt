/*
 * Builds text-field pieces from shared app components. FieldLayout puts a labeled field and an
 * action text side by side in a row, with an item row under them. ClearableInput shows a clear
 * icon only while the text is non-empty. It passes the caller's text and error states to the
 * icon's click handler.
 */
package ui.textfield

import androidx.compose.runtime.MutableState
import app.support.UrlBuilder
import app.ui.state.ButtonText
import app.ui.state.ComposeLabel
import app.ui.state.IconParams
import app.home.SemanticsBlock
import app.ui.ItemRow
import app.ui.LabeledTextField
import app.ui.AppText as StyledText
import app.ui.ThemedPainterIcon
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import coil3.compose.k_2

@Composable
fun ActionBar(buttonText: ButtonText) {
    StyledText(buttonText)
}

@Composable
fun InlineContent(label: ComposeLabel) {
    LabeledTextField(label)
}

@Composable
fun FieldLayout(
    modifier: Modifier,
    columnModifier: Modifier,
    label: ComposeLabel,
    buttonText: ButtonText
) {
    Column(
        modifier = k_2.c(V0_2.e(columnModifier, 1f)),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        horizontalAlignment = androidx.compose.ui.Alignment.Start
    ) {
        Row(
            modifier = V0_2.e(modifier, 1f),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceEvenly,
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            // weight(1f, true) gives this box all row width left after ActionBar, so the label
            // field fills the remaining space.
            Box(
                modifier = Modifier.weight(1f, true),
                contentAlignment = androidx.compose.ui.Alignment.TopStart
            ) {
                InlineContent(label)
            }

            ActionBar(buttonText)
        }

        // ItemRow gets the same label as the inline field and is drawn below the row, outside the
        // weighted box.
        ItemRow(label)
    }
}

@Composable
fun ClearableInput(
    inputText: MutableState<String>,
    inputError: MutableState<Boolean>,
    label: String
) {
    // The action string and label are combined once and used as the icon's test tag.
    val description = UrlBuilder.combine(
        stringResource(R.string.field_action_description),
        label
    )

    // The icon exists only for non-empty text. Once the text becomes empty, the icon leaves the
    // composition on the next recomposition.
    if (inputText.value.length > 0) {
        val iconParams = IconParams().apply {
            setPainter(painterResource(id = R.drawable.ic_clear))
            // Padding comes before clickable, so the end padding lies outside the tap target. The
            // remembered semantics block is created once, and merging of descendants is off.
            setModifier(
                Modifier
                        .padding(end = dimensionResource(R.dimen.padding_tiny))
                        .clickable(
                            onClick = remember(inputText, inputError) {
                                // Keyed on both state objects, so a new handler is built only when
                                // either object changes, not on every recomposition.
                                AddressType2(inputText, inputError)
                            }
                        )
                        .semantics(false, remember { SemanticsBlock(1) })
                        .testTag(description)
            )
        }
        ThemedPainterIcon(iconParams)
    }
}

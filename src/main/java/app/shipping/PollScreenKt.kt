/*
 * Composes a padded screen for picking one signature option: a footnote on top, then one
 * selectable row for each entry in the state's signature option list, then a filled submit button.
 * Rows read their checked state from userState.isOptionSelected and report taps through
 * userEvents. The button passes the state's options type to onSubmit inside a coroutine. Most
 * elements get a test tag built by joinText from string resources, and row tags are prefixed by a
 * format string filled with the row's 1-based position.
 */
@file:JvmName("PollScreenKt")

package app.shipping

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.additionaloptions.AdditionalOptionsUserEvent
import app.additionaloptions.AdditionalOptionsUserState
import shipping.SignatureOptionsModel
import app.support.joinWithUnderscore as combineText
import app.support.dpToSp
import app.support.appendSuffix as joinText
import app.ui.AppButton as ActionButton
import components.AppIcon
import app.ui.TintedPainterIcon as AppImage
import app.ui.AppText
import buttons.ButtonStyle
import app.ui.state.IconParams as IconModel
import app.ui.state.IconParams as ImageModel
import app.ui.state.ButtonText as TextModel
import app.ui.theme2.AppColors
import theme.isDarkTheme as isDarkMode
import coil3.compose.k_2
import kotlinx.coroutines.launch

@Composable
fun pollContent(
    userState: AdditionalOptionsUserState,
    userEvents: AdditionalOptionsUserEvent
) {
    // The child order fixes the vertical layout: footnote first, options next, button last. The
    // padded modifier is handed through k_2.c before the Column uses it.
    Column(
        modifier = k_2.c(
            Modifier.padding(
                horizontal = dimensionResource(2131166002),
                vertical = dimensionResource(2131165378)
            )
        )
    ) {
        Footnote()
        OptionList(userState, userEvents)
        AddOptionButton(userState, userEvents)
    }
}

@Composable
@JvmName("optionList")
fun OptionList(state: AdditionalOptionsUserState, event: AdditionalOptionsUserEvent) {
    // Loops over indices rather than elements because OptionRow needs the index for both selection
    // lookup and events. An empty list draws no rows and no spacers, but the footnote and button
    // still appear. With three options, spacers follow indices 0 and 1 only.
    val options = state.additionalOption.signatureOptions
    for (index in options.indices) {
        OptionRow(index, options[index], state, event)
        // Space between rows, not after the last one
        if (index != options.size - 1) {
            Spacer(modifier = Modifier.height(dimensionResource(2131165318)))
        }
    }
}

@Composable
@JvmName("optionRow")
fun OptionRow(
    index: Int,
    option: SignatureOptionsModel,
    userState: AdditionalOptionsUserState,
    userEvent: AdditionalOptionsUserEvent
) {
    // A desc of -1 marks an option with no description. That one flag decides both whether a
    // subtitle is drawn and whether the trailing column shows a text label or an icon.
    val hasDescription = option.desc != -1
    // Converts the 0-based index to the number used in test tags, so index 0 yields position 1.
    val position = index + 1
    // The whole padded row is one toggleable target with the radio-button role, so a tap anywhere
    // on it counts. onValueChange ignores the new value and always calls onChangeOption(index)
    // before updateSignatureOptions(option.type), even when the row is already selected.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = userState.isOptionSelected(index),
                role = Role.RadioButton,
                onValueChange = { userEvent.onChangeOption(index); userEvent.updateSignatureOptions(option.type) }
            )
            .padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131165664),
                end = dimensionResource(2131166002),
                bottom = dimensionResource(2131165664)
            )
            .testTag(
                joinText(
                    String.format(stringResource(2131826007), position.toString()),
                    stringResource(2131826242)
                )
            )
    ) {
        // Receives both numbers: index to look up selection, position to build the indicator's
        // tags.
        countIndicator(userState, index, position)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The 0.85 and 0.15 weights split whatever width remains after the indicator between
            // the text column and the trailing column.
            Column(
                modifier = Modifier
                    .padding(start = dimensionResource(2131166002))
                    .weight(0.85f),
                verticalArrangement = Arrangement.Center
            ) {
                // option.title is a string resource id and is resolved on every composition.
                val title = stringResource(option.title)
                val titleModel = TextModel().apply {
                    text = title
                    modifier = Modifier
                        .semantics { contentDescription = title }
                        .testTag(
                            joinText(
                                String.format(stringResource(2131826007), position.toString()),
                                stringResource(2131826271)
                            )
                        )
                    // Size and line height come from dimension resources converted with dpToSp, so
                    // the text follows the dimension values rather than fixed sp.
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight.W500,
                        lineHeight = dpToSp(dimensionResource(2131165317))
                    )
                }
                AppText(titleModel)
                if (hasDescription) {
                    // The description id is resolved only inside this branch, so the -1 marker is
                    // never passed to stringResource.
                    val description = stringResource(option.desc)
                    val descriptionModel = TextModel().apply {
                        text = description
                        modifier = Modifier
                            .semantics { contentDescription = description }
                            .testTag(
                                joinText(
                                    String.format(stringResource(2131826007), position.toString()),
                                    stringResource(2131826246)
                                )
                            )
                            .padding(top = dimensionResource(2131166002))
                        // Keeps the title's size, weight and line height but picks a subtitle
                        // colour by the current dark-mode flag.
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = if (isDarkMode()) AppColors.SubtitleDark else AppColors.SubtitleLight,
                            fontSize = dpToSp(dimensionResource(2131165276)),
                            fontWeight = FontWeight.W500,
                            lineHeight = dpToSp(dimensionResource(2131165317))
                        )
                    }
                    AppText(descriptionModel)
                }
            }
            Column(
                modifier = Modifier.weight(0.15f),
                horizontalAlignment = Alignment.End
            ) {
                // Exactly one of the label or the icon is drawn, chosen by the same hasDescription
                // flag as the subtitle.
                if (!hasDescription) {
                    val label = stringResource(2131823186)
                    val labelModel = TextModel().apply {
                        text = label
                        modifier = Modifier
                            .semantics { contentDescription = label }
                            .testTag(
                                joinText(
                                    String.format(stringResource(2131823189), position.toString()),
                                    stringResource(2131826271)
                                )
                            )
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontSize = dpToSp(dimensionResource(2131165276)),
                            fontWeight = FontWeight.W500,
                            lineHeight = dpToSp(dimensionResource(2131165317))
                        )
                    }
                    AppText(labelModel)
                } else {
                    val image = ImageModel()
                    image.painter = painterResource(2131231385)
                    image.modifier = Modifier.testTag(
                        joinText(
                            String.format(stringResource(2131822558), position.toString()),
                            stringResource(2131826252)
                        )
                    )
                    // The tint is chosen on each composition, so a theme switch recolours the icon
                    // without any other state.
                    image.tint = if (!isDarkMode()) AppColors.IconLight else AppColors.IconDark
                    AppImage(image)
                }
            }
        }
    }
}

// Checked or unchecked indicator, tagged with the option's 1-based position
@Composable
fun countIndicator(
    state: AdditionalOptionsUserState,
    index: Int,
    position: Int,
) {
    val icon = IconModel()
    // The selected and unselected branches differ in their painter and in their tag. Selected adds
    // an extra segment through combineText, which lets a test tell the two states apart by tag
    // alone.
    if (state.isOptionSelected(index)) {
        icon.painter = painterResource(2131231503)
        icon.modifier = Modifier.testTag(
            joinText(
                String.format(stringResource(2131826007), position.toString()),
                combineText(stringResource(2131825654), stringResource(2131826244))
            )
        )
    } else {
        icon.painter = painterResource(2131231504)
        icon.modifier = Modifier.testTag(
            joinText(
                String.format(stringResource(2131826007), position.toString()),
                stringResource(2131826244)
            )
        )
    }
    // The indicator has no click handler of its own; taps reach it through the enclosing
    // toggleable row.
    AppIcon(icon)
}

@Composable
@JvmName("addOptionButton")
fun AddOptionButton(state: AdditionalOptionsUserState, event: AdditionalOptionsUserEvent) {
    // The scope is remembered across recompositions and cancelled when the button leaves
    // composition, which also cancels a submit still running from it.
    val scope = rememberCoroutineScope()
    // The button and its icon and label each get a tag sharing the same first string, so tests can
    // address each part separately.
    ActionButton(
        text = stringResource(2131825441),
        modifier = Modifier
            .padding(
                start = dimensionResource(2131166002),
                top = dimensionResource(2131165378),
                end = dimensionResource(2131166002)
            )
            .testTag(joinText(stringResource(2131825442), stringResource(2131826242))),
        style = ButtonStyle.FILLED,
        onClick = { scope.launch { event.onSubmit(state.additionalOption.optionsType) } },
        icon = painterResource(2131231406),
        iconTestTag = joinText(stringResource(2131825442), stringResource(2131826252)),
        labelTestTag = joinText(stringResource(2131825442), stringResource(2131826254))
    )
}

@Composable
@JvmName("footnote")
fun Footnote() {
    // The accessibility description is the resource string passed through combineText, while the
    // visible text set below is the raw resource string.
    val description = combineText(stringResource(2131826889))
    val model = TextModel().apply {
        text = stringResource(2131826889)
        // Semantics and the test tag come before padding in the chain, so the tagged node includes
        // the padded area.
        modifier = Modifier
            .semantics { contentDescription = description }
            .testTag(joinText(stringResource(2131826010), stringResource(2131826271)))
            .padding(
                start = dimensionResource(2131165318),
                end = dimensionResource(2131165318),
                bottom = dimensionResource(2131165378)
            )
        // Uses bodyMedium rather than the rows' titleMedium, with its own line-height resource,
        // but the same font size and weight resources.
        style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165276)),
            fontWeight = FontWeight.W500,
            lineHeight = dpToSp(dimensionResource(2131165390))
        )
    }
    AppText(model)
}

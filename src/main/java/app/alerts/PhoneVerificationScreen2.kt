/*
 * Builds the content of a bottom sheet that asks the user to confirm a phone number and offers Yes
 * and No actions. PhoneConfirmContent puts the other functions together in order: a header row
 * with HelperText and ActionButton, a divider, and then a scrolling column with Caption, a merged
 * Title and PhoneNumberText group, and two buttons. The caller supplies the coroutine scope and
 * SheetState used to hide the sheet, along with both click callbacks, and nothing here keeps state
 * of its own. Each text and icon picks its colour from DarkThemeChecker.isDark() on every
 * composition, and each text, icon and button gets a content description and a test tag through
 * withStringTag.
 */
@file:JvmName("PhoneVerificationScreen2")

package app.alerts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import coil3.compose.k_2
import app.ui.TypedButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.theme2.AppColors
import buttons.ButtonStyle
import app.support.PhoneFormatter
import app.support.appendSuffix
import app.support.joinWithUnderscore
import app.support.dpToSp as withAlpha
import theme.DarkThemeChecker
import app.support.withTestTag as withStringTag

/**
 * Helper components for Phone Verification Screens
 */

@Composable
fun ActionButton(coroutineScope: CoroutineScope, state: SheetState) {
    // SheetState.hide() is a suspend call, so the click launches it in the caller's coroutineScope
    // rather than running it in the click handler; the tint is onPrimary in dark theme and primary
    // otherwise.
    Icon(
        painter = painterResource(2131231354),
        contentDescription = stringResource(2131821261),
        modifier =
            Modifier
                .padding(dimensionResource(2131165437))
                .clickable(
                    onClick = { coroutineScope.launch { state.hide() } },
                ).withStringTag(2131826242, stringResource(2131822125)),
        tint = if (DarkThemeChecker.isDark()) AppColors.onPrimary else AppColors.primary,
    )
}

/**
 * Shows a fixed title string with start and top padding, and exposes that same string, passed
 * through joinWithUnderscore, as its content description.
 */
@Composable
fun Title() {
    // stringResource is composable and cannot be called inside the non-composable semantics block
    // below, so the description is resolved here first; the other texts follow the same pattern.
    val description = stringResource(2131824814).joinWithUnderscore()
    Text(
        text = stringResource(2131824814),
        modifier =
            Modifier
                .padding(
                    start = dimensionResource(2131165318),
                    top = dimensionResource(2131165318),
                ).semantics(mergeDescendants = false) { contentDescription = description }
                .withStringTag(2131826254, stringResource(2131820783)),
        style =
            MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDark()) AppColors.onSurface else AppColors.primary,
                fontSize = dimensionResource(2131165393).withAlpha(),
                lineHeight = dimensionResource(2131165443).withAlpha(),
            ),
    )
}

/**
 * Displays the number after PhoneFormatter has combined it with the prefix, while the content
 * description is built from phoneNumber alone, so the prefix does not appear in the description.
 */
@Composable
fun PhoneNumberText(phonePrefix: String, phoneNumber: String) {
    val description = phoneNumber.joinWithUnderscore()
    // Title uses start and top padding and this text uses start and bottom padding, so when the
    // two are stacked in the merged group there is no padding between them.
    Text(
        text = PhoneFormatter.formatPhoneWithPrefix(phonePrefix, phoneNumber),
        modifier =
            k_2.b(Modifier)
                .padding(
                    start = dimensionResource(2131165318),
                    bottom = dimensionResource(2131165318),
                ).semantics(mergeDescendants = false) { contentDescription = description }
                .withStringTag(2131826271, stringResource(2131820783)),
        style =
            MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDark()) AppColors.onPrimary else AppColors.secondary,
                fontSize = dimensionResource(2131165276).withAlpha(),
                lineHeight = dimensionResource(2131165453).withAlpha(),
            ),
    )
}

/**
 * A text padded on all sides that comes first in the scrolling part of PhoneConfirmContent, above
 * the title and number.
 */
@Composable
fun Caption() {
    val description = stringResource(2131825315).joinWithUnderscore()
    Text(
        text = stringResource(2131825315),
        modifier =
            Modifier
                .padding(dimensionResource(2131165318))
                .semantics(mergeDescendants = false) { contentDescription = description }
                .withStringTag(2131826271, stringResource(2131822126)),
        style =
            MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDark()) AppColors.onPrimary else AppColors.primary,
                fontSize = dimensionResource(2131165276).withAlpha(),
                lineHeight = dimensionResource(2131165449).withAlpha(),
            ),
    )
}

/**
 * Lays out the whole confirmation sheet. onYesClick and onNoClick go straight to the two buttons,
 * coroutineScope and state go only to ActionButton, and the phone values are forwarded to
 * PhoneNumberText unchanged.
 */
@Composable
fun PhoneConfirmContent(
    coroutineScope: CoroutineScope,
    state: SheetState,
    onYesClick: () -> Unit,
    onNoClick: () -> Unit,
    phonePrefix: String,
    phoneNumber: String,
) {
    // The outer column fills the available width and paints backgroundDark in dark theme and
    // onPrimary otherwise.
    Column(
        modifier =
            k_2.c(Modifier)
                .fillMaxWidth()
                .background(if (DarkThemeChecker.isDark()) AppColors.backgroundDark else AppColors.onPrimary),
    ) {
        // In the header row, the weighted Spacer takes all the width left over after HelperText
        // and ActionButton, which pushes the icon to the end of the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            HelperText()
            Spacer(Modifier.weight(1f))
            ActionButton(coroutineScope, state)
        }
        // Both descriptions come from the same string resources as the Yes and No button labels,
        // so TalkBack reads each button's own label.
        val yesDescription = stringResource(2131825318).joinWithUnderscore()
        val noDescription = stringResource(2131825316).joinWithUnderscore()
        // The divider's thickness comes from a dimension resource, and its colour follows the
        // theme in the same way as the texts.
        HorizontalDivider(
            thickness = dimensionResource(2131165400),
            color = if (DarkThemeChecker.isDark()) AppColors.dividerDark else AppColors.dividerLight,
        )
        // Only this inner column scrolls, so the header row and divider stay fixed while the
        // caption, number and buttons move when they are taller than the space available.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
        ) {
            Caption()
            Column(
                modifier =
                    Modifier.semantics(mergeDescendants = true) {
                        // This allows the TalkBack to read the title and the phone number as a single text part
                    },
            ) {
                Title()
                PhoneNumberText(phonePrefix, phoneNumber)
            }

            val yesText = stringResource(2131825318)
            // The filled button has padding on all four sides. The No button below leaves out top
            // padding, so the gap between the two buttons is one padding step, not two.
            // automationId and textAutomationId start from the same string as the test tag and
            // differ only in the suffix resource appended to it.
            TypedButton(
                text = yesText,
                style = ButtonStyle.FILLED,
                onClick = onYesClick,
                icon = painterResource(2131231406),
                modifier =
                    Modifier
                        .padding(dimensionResource(2131165318))
                        .fillMaxWidth()
                        .semantics(mergeDescendants = false) { contentDescription = yesDescription }
                        .withStringTag(2131826242, stringResource(2131827063)),
                automationId = stringResource(2131827063).appendSuffix(stringResource(2131826252)),
                textAutomationId = stringResource(2131827063).appendSuffix(stringResource(2131826271)),
            )

            val noText = stringResource(2131825316)
            // The outlined button is built like the Yes button and uses the same icon resource;
            // its ids follow the same base-plus-suffix scheme but with their own base string.
            TypedButton(
                text = noText,
                style = ButtonStyle.OUTLINED,
                onClick = onNoClick,
                icon = painterResource(2131231406),
                modifier =
                    Modifier
                        .padding(
                            start = dimensionResource(2131165318),
                            end = dimensionResource(2131165318),
                            bottom = dimensionResource(2131165318),
                        ).fillMaxWidth()
                        .semantics(mergeDescendants = false) { contentDescription = noDescription }
                        .withStringTag(2131826242, stringResource(2131824351)),
                automationId = stringResource(2131824351).appendSuffix(stringResource(2131826252)),
                textAutomationId = stringResource(2131824351).appendSuffix(stringResource(2131826271)),
            )
        }
    }
}

/**
 * Provides the header text at the start of the top row, aligned to the centre within its own
 * width, with the same description and test-tag pattern as the other texts.
 */
@Composable
fun HelperText() {
    val description = stringResource(2131825317).joinWithUnderscore()
    Text(
        text = stringResource(2131825317),
        modifier =
            Modifier
                .padding(dimensionResource(2131165318))
                .semantics(mergeDescendants = false) { contentDescription = description }
                .semantics(mergeDescendants = false) {}
                .withStringTag(2131826254, stringResource(2131822125)),
        style =
            MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDark()) AppColors.onPrimary else AppColors.primary,
                fontSize = dimensionResource(2131165386).withAlpha(),
                lineHeight = dimensionResource(2131165449).withAlpha(),
            ),
        textAlign = TextAlign.Center,
    )
}

/*
 * Draws an in-app update prompt: a banner row with a description and a close icon, a divider, then
 * a title with a filled and an outlined button. The close icon starts a coroutine in the caller's
 * scope that runs onCross. Both buttons report through the same callback, with true for the filled
 * button and false for the outlined one. Every colour is picked from
 * DarkThemeChecker.isDarkTheme() at the point it is read, so the surface, text, icon and divider
 * colours follow the current theme.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.support.AutomationStrings
import app.support.ColorHelper
import app.ui.AppButton
import buttons.ButtonStyle
import theme.DarkThemeChecker
import app.ui.theme2.ThemeColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The scope is used only to launch the close action. The caller tells the two buttons apart solely
 * by the Boolean given to onUpdateNowButtonClick.
 */
@Composable
fun UpdateNowContent(
    scope: CoroutineScope,
    onCross: () -> Unit,
    onUpdateNowButtonClick: (Boolean) -> Unit
) {
    // CONTENT
    Column(
        modifier = coil3.compose.k_2.c(
            androidx.compose.foundation.layout.V0_2.b(
                Modifier,
                0f,
                dimensionResource(id = R.dimen.lib_tk_space_050).value,
                1
            ).background(
                color = if (!DarkThemeChecker.isDarkTheme()) ThemeColors.light else ThemeColors.surfaceDark,
                shape = RectangleShape
            )
        )
    ) {
        // The same helper is applied twice. Here it is applied to the resource string for the
        // visible text, and on the next line to an array holding that result.
        val bannerText = AutomationStrings.joinWithUnderscore(stringResource(R.string.update_now_os_description))
        // Built from bannerText, so the text given to accessibility services always follows
        // whatever the banner shows.
        val bannerDescription = AutomationStrings.joinWithUnderscore(arrayOf(bannerText))

        // BANNER PART
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The test tag nests one string resource inside another as a format argument. Changing
            // either resource changes the tag that automation tests look up.
            Text(
                text = bannerText,
                modifier = Modifier
                    .padding(dimensionResource(2131165318))
                    .semantics {
                        // This replaces the Text's own semantics text with the joined description
                        // computed above.
                        contentDescription = bannerDescription
                    }
                    .testTag(
                        stringResource(2131826254, stringResource(R.string.update_now_description_end))
                    ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (!DarkThemeChecker.isDarkTheme()) ThemeColors.dark else ThemeColors.light,
                    fontSize = ColorHelper.dpToSp(dimensionResource(2131165980)),
                    lineHeight = ColorHelper.dpToSp(dimensionResource(2131165449))
                )
            )

            // In a Row, weight(1f) takes all leftover width, which pushes the close icon to the
            // far end whatever the length of the banner text.
            Spacer(modifier = Modifier.weight(1f))

            // Clickable with Role.Button, so accessibility services announce the icon as a button
            // together with its close content description.
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = stringResource(R.string.lib_tk_close),
                modifier = Modifier
                    .testTag(stringResource(2131826242, stringResource(2131821264)))
                    .semantics { }
                    .padding(dimensionResource(2131165437))
                    .clickable(role = Role.Button) {
                        // Each tap launches a new coroutine that calls onCross, so repeated taps
                        // call it repeatedly. If the scope has already been cancelled, onCross
                        // does not run.
                        scope.launch(block = DismissLambda(onCross))
                    },
                tint = if (DarkThemeChecker.isDarkTheme()) {
                    // The condition is written the other way round from the Text colours, but the
                    // result matches them: light in the dark theme and dark otherwise.
                    ThemeColors.light
                } else {
                    ThemeColors.dark
                }
            )
        }

        // The divider thickness and its theme-dependent colour separate the banner row from the
        // body below it.
        HorizontalDivider(
            thickness = dimensionResource(2131165400),
            color = if (DarkThemeChecker.isDarkTheme()) ThemeColors.dividerDark else ThemeColors.dividerLight
        )

        // The title follows the same two-step pattern as the banner, with the visible text and its
        // description derived from one resource.
        val titleText = AutomationStrings.joinWithUnderscore(stringResource(R.string.update_now_description))
        val titleDescription = AutomationStrings.joinWithUnderscore(arrayOf(titleText))

        // The title and both buttons share this padding, and the outlined button adds its own top
        // and bottom spacing inside it.
        Column(
            modifier = Modifier.padding(dimensionResource(2131165318))
        ) {
            // Title of Banner
            Text(
                text = titleText,
                modifier = Modifier
                    .semantics {
                        // This overrides what accessibility services read for the title with the
                        // derived description.
                        contentDescription = titleDescription
                    }
                    .testTag(stringResource(2131826246, stringResource(2131826577))),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (!DarkThemeChecker.isDarkTheme()) ThemeColors.dark else ThemeColors.light,
                    fontSize = ColorHelper.dpToSp(dimensionResource(2131165276)),
                    lineHeight = ColorHelper.dpToSp(dimensionResource(2131165450))
                )
            )

            // This string is only the visible button label.
            val btnIntToTealium = stringResource(R.string.update_now_btn)
            // A different string feeds the test tag, the click label and the tracking name, so
            // changing the label does not change what tests or tracking see.
            val intlstrTealiumBtnClick = stringResource(R.string.update_without_call_btn)
            // primary button update
            AppButton(
                text = btnIntToTealium,
                modifier = Modifier
                    .padding(top = dimensionResource(2131165390))
                    .testTag(stringResource(2131826242, intlstrTealiumBtnClick))
                    .clickable(onClickLabel = intlstrTealiumBtnClick, role = Role.Button) { },
                style = ButtonStyle.FILLED,
                onClick = {
                    onUpdateNowButtonClick(true)
                },
                iconId = painterResource(id = R.drawable.ic_continue_arrow),
                trackComponentName = stringResource(R.string.track_card_btn_event_tab_name, intlstrTealiumBtnClick)
            )

            // Secondary button later
            val btnIntToTealiumSecondaryBtn = stringResource(R.string.update_later_btn)
            // The cancel string drives the secondary button's test tag, click label and tracking
            // name, while the visible text comes from update_later_btn.
            val intlstrTealiumBtnClickSecondaryBtn = stringResource(R.string.lib_tk_btn_acc_cancel)
            // The outlined button passes false and does not call onCross, so any dismissal after
            // "later" is left to the caller.
            AppButton(
                text = btnIntToTealiumSecondaryBtn,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(2131165318),
                        bottom = dimensionResource(2131165318)
                    )
                    .testTag(stringResource(2131826242, intlstrTealiumBtnClickSecondaryBtn))
                    .clickable(onClickLabel = intlstrTealiumBtnClickSecondaryBtn, role = Role.Button) { },
                style = ButtonStyle.OUTLINED,
                onClick = {
                    onUpdateNowButtonClick(false)
                },
                iconId = painterResource(id = R.drawable.ic_continue_arrow),
                trackComponentName = stringResource(
                    R.string.track_card_btn_event_tab_name,
                    intlstrTealiumBtnClickSecondaryBtn
                )
            )
        }
    }
}

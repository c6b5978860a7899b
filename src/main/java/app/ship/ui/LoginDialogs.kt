/*
 * Builds a login prompt panel in Compose: a header row with a title and a close icon, a themed
 * divider, a message, then a pair of auth buttons. showLoginPrompt lays out the panel and hands
 * the button area to showAuthButtons, which picks its button pair from isGuestUser. Taps go back
 * through callbacks: onAuthButtonClick(true) for sign in, onAuthButtonClick(false) for sign up,
 * and onGuestShippingClicked for continuing as a guest. Colours are chosen from
 * DarkThemeChecker.isDarkTheme each time the panel composes.
 */
@file:JvmName("LoginDialogs")
package app.ship.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme2.AppColors
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.ui.TypedButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import buttons.ButtonStyle
import theme.DarkThemeChecker
import app.support.AutomationStrings
import app.support.ColorHelper

/**
 * Draws two stacked buttons, filled above outlined, and isGuestUser picks the pair. Without a
 * guest there are separate sign-in and sign-up buttons, which report true and false to
 * onAuthButtonClick. With a guest there is one combined sign-in/sign-up button that reports true,
 * plus a continue-as-guest button. The top button uses auth_button_top_padding and the lower one
 * uses standard_padding, which sets the gap between them.
 */
@Composable
fun showAuthButtons(
    onAuthButtonClick: (Boolean) -> Unit,
    isGuestUser: Boolean,
    onGuestShippingClicked: (() -> Unit)? = null
) {
    // Joins the two labels with a slash, so labels "A" and "B" give "A/B". The join runs on every
    // call, although only the guest branch shows it.
    val buttonTextSignInToContinue =
        stringResource(R.string.sign_in_text) + "/" + stringResource(R.string.sign_up_text)
    // The two branches differ in labels, test tags, accessibility click labels and callbacks, but
    // they share the same styles and icon.
    if (!isGuestUser) {
        Column {
            TypedButton(
                text = stringResource(R.string.sign_in_text),
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.auth_button_top_padding))
                    .testTag(stringResource(R.string.automation_id_format, stringResource(R.string.sign_in_name)))
                    .clickable(
                        onClickLabel = stringResource(R.string.sign_in_click_label),
                        role = Role.Button
                    ) { },
                style = ButtonStyle.FILLED,
                onClick = { onAuthButtonClick(true) },
                icon = painterResource(R.drawable.button_icon),
                contentDescription = stringResource(
                    R.string.button_content_description_format,
                    stringResource(R.string.sign_in_name)
                )
            )
            // The outlined button is sign up, so it reports false to onAuthButtonClick.
            TypedButton(
                text = stringResource(R.string.sign_up_text),
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.standard_padding))
                    .testTag(stringResource(R.string.automation_id_format, stringResource(R.string.sign_up_name)))
                    .clickable(
                        onClickLabel = stringResource(R.string.sign_up_name),
                        role = Role.Button
                    ) { },
                style = ButtonStyle.OUTLINED,
                onClick = { onAuthButtonClick(false) },
                icon = painterResource(R.drawable.button_icon),
                contentDescription = stringResource(
                    R.string.button_content_description_format,
                    stringResource(R.string.sign_up_name)
                )
            )
        }
    } else {
        // In guest mode the filled button still reports true, the same value as the separate
        // sign-in button, so the caller can't tell the two layouts apart by that flag.
        Column {
            TypedButton(
                text = buttonTextSignInToContinue,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.auth_button_top_padding))
                    .testTag(stringResource(R.string.automation_id_format, stringResource(R.string.sign_in_to_continue)))
                    .clickable(
                        onClickLabel = stringResource(R.string.sign_in_sign_up_click_label),
                        role = Role.Button
                    ) { },
                style = ButtonStyle.FILLED,
                onClick = { onAuthButtonClick(true) },
                icon = painterResource(R.drawable.button_icon),
                contentDescription = stringResource(
                    R.string.button_content_description_format,
                    stringResource(R.string.sign_in_to_continue)
                )
            )
            // When onGuestShippingClicked is null, which is the default, tapping this button does
            // nothing.
            TypedButton(
                text = stringResource(R.string.continue_guest),
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.standard_padding))
                    .testTag(stringResource(R.string.automation_id_format, stringResource(R.string.continue_as_guest)))
                    .clickable(
                        onClickLabel = stringResource(R.string.continue_as_guest),
                        role = Role.Button
                    ) { },
                style = ButtonStyle.OUTLINED,
                onClick = { onGuestShippingClicked?.invoke() },
                icon = painterResource(R.drawable.button_icon),
                contentDescription = stringResource(
                    R.string.button_content_description_format,
                    stringResource(R.string.continue_as_guest)
                )
            )
        }
    }
}
/**
 * Lays out the prompt panel at full width with its height capped by login_prompt_max_height. The
 * title and message strings come from the caller and are shown as given. The test tags, however,
 * come from fixed resources, so they stay the same whatever text is shown.
 */
@Composable
fun showLoginPrompt(
    scope: CoroutineScope,
    title: String,
    message: String,
    userDataPreference: UserDataPreference,
    onCross: () -> Unit,
    onAuthButtonClick: (isLoggedIn: Boolean) -> Unit,
    onGuestShippingClicked: () -> Unit,
    isGuestUser: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = dimensionResource(R.dimen.login_prompt_max_height))
            .background(if (!DarkThemeChecker.isDarkTheme) AppColors.White else AppColors.DarkBackground),
    ) {
        // Derives an automation string from the title with AutomationStrings.joinWithUnderscore
        // and sets it as the Text's semantics content description.
        val titleAutomationId = AutomationStrings.joinWithUnderscore(title)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.standard_padding))
                    .semantics { contentDescription = titleAutomationId }
                    .testTag(
                        stringResource(
                            R.string.title_automation_id_format,
                            stringResource(R.string.sign_in_to_continue)
                        )
                    ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = ColorHelper.dpToSp(dimensionResource(R.dimen.login_prompt_title_text_size)),
                    lineHeight = ColorHelper.dpToSp(dimensionResource(R.dimen.login_prompt_title_line_height)),
                    color = if (!DarkThemeChecker.isDarkTheme) AppColors.TextPrimary else AppColors.White
                ),
            )
            // The weighted spacer takes the leftover row width, which pushes the close icon to the
            // far end.
            Spacer(modifier = Modifier.weight(1f))
            // Tapping the close icon runs onCross inside a coroutine launched in scope. Because
            // padding comes before clickable in the modifier chain, the padded border lies outside
            // the clickable area and only the inner icon area responds to taps.
            Icon(
                painter = painterResource(id = R.drawable.cross),
                contentDescription = stringResource(R.string.cross_short),
                modifier = Modifier
                    .testTag(stringResource(R.string.automation_id_format, stringResource(R.string.close_name)))
                    .semantics { role = Role.Button }
                    .padding(dimensionResource(R.dimen.close_icon_padding))
                    .clickable(role = Role.Button) { scope.launch { onCross() } },
                tint = if (DarkThemeChecker.isDarkTheme) AppColors.White else AppColors.IconTint,
            )
        }
        // The divider colour follows the theme in the same way as the panel background.
        HorizontalDivider(
            thickness = dimensionResource(R.dimen.divider_thickness),
            color = if (DarkThemeChecker.isDarkTheme) AppColors.DividerDark else AppColors.DividerLight,
        )
        // Same scheme as the title: the message's semantics content description is its
        // underscore-joined form, and its test tag is a fixed resource.
        val messageAutomationId = AutomationStrings.joinWithUnderscore(message)
        Column(Modifier.padding(dimensionResource(R.dimen.standard_padding))) {
            Text(
                modifier = Modifier
                    .semantics { contentDescription = messageAutomationId }
                    .testTag(
                        stringResource(
                            R.string.message_automation_id_format,
                            stringResource(R.string.sign_in_to_continue_message)
                        )
                    ),
                text = message,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = ColorHelper.dpToSp(dimensionResource(R.dimen.login_prompt_message_text_size)),
                    lineHeight = ColorHelper.dpToSp(dimensionResource(R.dimen.login_prompt_message_line_height)),
                    color = if (!DarkThemeChecker.isDarkTheme) AppColors.TextPrimary else AppColors.White
                ),
            )

            // These two blocks have opposite visibility flags, so one button pair shows at a time.
            // Changing isGuestUser animates one pair out and the other in.
            AnimatedVisibility(
                visible = !isGuestUser,
            ) {
                // onGuestShippingClicked is not passed here, but this branch of showAuthButtons
                // never uses it.
                showAuthButtons(onAuthButtonClick, false)
            }
            AnimatedVisibility(
                visible = isGuestUser,
            ) {
                // Only this call passes the guest callback through, so the continue-as-guest
                // button is live only in guest mode.
                showAuthButtons(onAuthButtonClick, true, onGuestShippingClicked)
            }
        }
    }
}

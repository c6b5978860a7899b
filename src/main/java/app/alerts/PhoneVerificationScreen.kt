/*
 * Builds the phone-number step of an alert bottom sheet: a hint row with an info icon, a divider,
 * a message chosen from the opt-in state, and a continue button. The info icon and the continue
 * button both route through submitPhoneNumber. For the four listed opt-in states, that function
 * turns on saving and calls submitEnrollment with the view model's preferences model and the
 * country code and prefix states. For any other state, it hides the sheet in the supplied
 * coroutine scope. Each element's test tag is its label string plus an automation suffix, and
 * colours are picked from DarkThemeChecker during composition.
 */
package app.alerts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.ui.TypedButton
import buttons.ButtonStyle as ButtonVariant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sms.PhoneFormViewModelState as OptInStatus
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import app.support.AutomationStrings
import app.support.TextUnits
import app.flags.PhoneAlertViewModel

@Composable
fun ContinueButton(onClick: () -> Unit) {
    // The content description and the test tag both come from the same label string, so changing
    // that string changes both automation identifiers.
    val continueId = AutomationStrings.joinWithUnderscore(stringResource(R.string.phone_verification_screen_continue))
    val continueTag = AutomationStrings.appendSuffix(
        stringResource(R.string.phone_verification_screen_continue),
        stringResource(R.string.automation_tag_button)
    )
    // Arguments are positional (label, modifier, filled style, click handler, trailing arrow
    // icon), so their order must match TypedButton's parameters.
    TypedButton(
        stringResource(R.string.phone_verification_screen_continue),
        Modifier
            .semantics { contentDescription = continueId }
            .testTag(continueTag)
            .padding(
                start = dimensionResource(id = R.dimen.l_margin),
                end = dimensionResource(id = R.dimen.l_margin),
                bottom = dimensionResource(id = R.dimen.l_margin)
            )
            .fillMaxWidth(),
        ButtonVariant.FILLED,
        onClick,
        painterResource(R.drawable.iwp_arrow_right)
    )
}

/**
 * Shows one line of status text whose wording depends only on the opt-in state passed in.
 */
@Composable
fun OptInStatusText(status: OptInStatus) {
    // Any state other than the four listed falls to the generic error message.
    val message = when (status) {
        OptInStatus.OPT_IN_INITIATED -> stringResource(R.string.opt_in_initiated_message)
        OptInStatus.OPT_IN_PENDING -> stringResource(R.string.opt_in_pending_message)
        OptInStatus.OPT_IN_COMPLETE -> stringResource(R.string.opt_in_complete_message)
        OptInStatus.OPTED_OUT -> stringResource(R.string.opt_out_message)
        else -> stringResource(R.string.error_message)
    }

    val statusId = AutomationStrings.joinWithUnderscore(stringResource(R.string.phone_status_message))
    val statusTag = AutomationStrings.appendSuffix(
        stringResource(R.string.phone_status_message),
        stringResource(R.string.automation_tag_message)
    )

    // Font size and line height come from dimension resources converted to sp, so changing those
    // dimensions resizes the text.
    Text(
        text = message,
        modifier = Modifier
            .padding(dimensionResource(id = R.dimen.m_margin))
            .semantics { contentDescription = statusId }
            .testTag(statusTag),
        style =
            MaterialTheme.typography.bodyMedium.copy(
                fontSize = TextUnits.toSp(dimensionResource(id = R.dimen.m_plus_margin)),
                lineHeight = TextUnits.toSp(dimensionResource(id = R.dimen.xxs_margin)),
                color = if (DarkThemeChecker.isDark()) AppColors.white else AppColors.textDark
            )
    )
}

/**
 * Most parameters are not used for layout; they are forwarded unchanged to submitPhoneNumber. The
 * status also selects the message shown.
 */
@Composable
fun PhoneNumberContent(
    status: OptInStatus,
    coroutineScope: CoroutineScope,
    bottomSheet: SheetState,
    viewModel: PhoneAlertViewModel,
    phoneNumber: String,
    countryCode: MutableState<String>,
    countryPrefix: MutableState<String>

) {
    val infoIconTag = AutomationStrings.appendSuffix(
        stringResource(R.string.info_icon),
        stringResource(R.string.automation_tag_icon)
    )
    val hintId = AutomationStrings.joinWithUnderscore(stringResource(R.string.phone_number_hint_text))
    val hintTag = AutomationStrings.appendSuffix(
        stringResource(R.string.phone_number_hint_text),
        stringResource(R.string.automation_tag_text)
    )

    // The column keeps at least the xl_margin height even when its content is shorter, and paints
    // a rectangular background that follows the theme.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minHeight = dimensionResource(id = R.dimen.xl_margin),
                )
                .background(
                    if (DarkThemeChecker.isDark()) AppColors.darkSurface else AppColors.white,
                    RectangleShape
                )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The test tag is applied before the padding and the semantics after it, so both tag
            // the same Text but sit on different modifier layers.
            Text(
                text = stringResource(R.string.phone_number_hint_text),
                modifier =
                    Modifier
                        .testTag(hintTag)
                        .padding(dimensionResource(id = R.dimen.l_margin))
                        .semantics { contentDescription = hintId },
                textAlign = TextAlign.Center,
                style =
                    MaterialTheme.typography.bodyMedium.copy(
                        fontSize = TextUnits.toSp(dimensionResource(id = R.dimen.xxxxl_margin)),
                        lineHeight = TextUnits.toSp(dimensionResource(id = R.dimen.xxs_margin)),
                        color =
                            if (DarkThemeChecker.isDark()) {
                                AppColors.white
                            }
                            else {
                                AppColors.textDark
                            }
                    )
            )

            // A weighted Spacer takes up all leftover width in the row, which pushes the info icon
            // to the far end.
            Spacer(modifier = Modifier.weight(1f))

            // Because padding comes before clickable, the tappable area is the icon inside the
            // s_margin padding, not the padding itself.
            Icon(
                painter = painterResource(id = R.drawable.iwp_info),
                contentDescription = stringResource(R.string.iwp_info),
                modifier = Modifier
                    .testTag(infoIconTag)
                    .padding(dimensionResource(id = R.dimen.s_margin))
                    .clickable {
                        // Tapping the info icon makes the same submitPhoneNumber call, with the
                        // same arguments, as the continue button below.
                        submitPhoneNumber(
                            viewModel = viewModel,
                            phoneNumber  = phoneNumber,
                            status  =  status,
                            bottomSheet = bottomSheet,
                            coroutineScope = coroutineScope,
                            countryCode = countryCode,
                            countryPrefix = countryPrefix
                        )
                    },
                tint = if (DarkThemeChecker.isDark()) AppColors.white else AppColors.iconLight
            )
        }

        // Divider thickness reuses the xs_margin dimension resource.
        HorizontalDivider(
            thickness = dimensionResource(id = R.dimen.xs_margin),
            color =
                if (DarkThemeChecker.isDark()) {
                    AppColors.dividerDark
                }
                else {
                    AppColors.dividerLight
                }
        )

        // Column order is message first, then button, so the status appears directly above the
        // continue action.
        OptInStatusText(status = status)
        ContinueButton(
            onClick = {
                submitPhoneNumber(
                    viewModel = viewModel,
                    phoneNumber  = phoneNumber,
                    status  =  status,
                    bottomSheet = bottomSheet,
                    coroutineScope = coroutineScope,
                    countryCode = countryCode,
                    countryPrefix = countryPrefix
                )
            }
        )
    }
}

/**
 * Not composable, so it can run from click handlers. It acts on the status captured when the
 * calling lambda was composed.
 */
fun submitPhoneNumber(
    viewModel: PhoneAlertViewModel,
    phoneNumber: String,
    status: OptInStatus,
    bottomSheet: SheetState,
    coroutineScope: CoroutineScope,
    countryCode: MutableState<String>,
    countryPrefix: MutableState<String>
) {
    when (status) {
        OptInStatus.OPT_IN_INITIATED,
        OptInStatus.OPT_IN_PENDING,
        OptInStatus.OPT_IN_COMPLETE,
        OptInStatus.OPTED_OUT -> {
            // The save flag is set before submitEnrollment runs, so anything reading it during
            // enrollment already sees saving enabled.
            viewModel.isSaveEnabled.value = true
            // The country code and prefix are passed as MutableState holders rather than their
            // current values.
            submitEnrollment(
                viewModel.preferencesDataModel,
                viewModel,
                phoneNumber,
                countryCode,
                countryPrefix
            )
        }
        // Any other status only closes the sheet.
        else -> {
            // hide() suspends while the sheet animates away, so it runs in a launched coroutine
            // and this function returns at once.
            coroutineScope.launch {
                bottomSheet.hide()
            }
        }
    }
}

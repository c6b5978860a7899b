/*
 * Lays out the text-notification preferences screen in Jetpack Compose. TextNotificationsContent
 * reads isAlertsEnabled and selectionChanged from PhoneAlertViewModel. It stacks a toggleable
 * enable row holding a checkbox and NotificationsFooter, then the HelpSection and ContactSection
 * links, a SelectAllRow shown only while selectionChanged is true, and a disclaimer. The only
 * view-model value the screen writes is isAlertsEnabled, from the enable row; selectionChanged is
 * only read, and it drives the checkbox colors, the footer color and the select-all row. Each Text
 * builds its accessibility description and test tag from string resources during composition.
 */
@file:JvmName("TextNotificationsScreenKt")

package app.alerts

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.flags.PhoneAlertViewModel
import app.home.openChangeNumberPage
import app.login.ui3.buildLinkText as annotatedTextOf
import theme.isDarkTheme
import app.ui.theme2.AppColors
import app.support.accessibilityText
import app.support.joinWithUnderscore as joinAccessibilityText
import app.support.dpToSp as toTextUnit
import coil3.compose.k_2
import com.galberio.mobile.android.R

/**
 * Shows the mobile-number footer text, and its color depends on both the theme and the flag passed
 * in.
 */
@Composable
fun NotificationsFooter(
    isAlertsEnabled: Boolean,
) {
    // The description is computed here because stringResource must be called from composable code
    // and the semantics block below is not composable.
    val automationLabel = accessibilityText(stringResource(R.string.notif_mobile_num_footer))
    Text(
        text = stringResource(id = R.string.notif_mobile_num_footer),
        color = if (!isDarkTheme() && !isAlertsEnabled) {
            AppColors.textPrimary
        } else {
            if (isDarkTheme() && !isAlertsEnabled) AppColors.white else AppColors.gray
        },
        style = MaterialTheme.typography.titleSmall.copy(
            fontSize = dimensionResource(R.dimen.footer_text_size).toTextUnit(),
            lineHeight = dimensionResource(R.dimen.footer_line_height).toTextUnit(),
        ),
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.padding_horizontal),
                end = dimensionResource(id = R.dimen.padding_horizontal),
            )
            .semantics {
                this.contentDescription = automationLabel
            }
            .testTag(
                stringResource(R.string.text_testTag, stringResource(R.string.enable_text_notifications_label))
            ),
    )
}

/**
 * Shows the help line as an underlined bold link that opens the change-number page through
 * openChangeNumberPage with the given context.
 */
@Composable
fun HelpSection(
    context: Context,
) {
    val contentDescription = accessibilityText(stringResource(R.string.help_text))

    val finalText = annotatedTextOf(stringResource(R.string.help_text))
    // The inline content is keyed by help_text_label, while the visible text is built from
    // help_text.
    val inlineContent = buildInlineContent(stringResource(R.string.help_text_label))

    Text(
        text = finalText,
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.link_padding_start),
                end = dimensionResource(id = R.dimen.padding_medium),
            )
            .semantics {
                this.contentDescription = contentDescription
            }
            .testTag(stringResource(R.string.link_testTag, stringResource(R.string.help_text_label)))
            .clickable(
                onClickLabel = stringResource(R.string.change_number_link),
                onClick = { openChangeNumberPage(context) }
            ),
        inlineContent = inlineContent,
        style = MaterialTheme.typography.bodyMedium.copy(
            color = if (isDarkTheme()) AppColors.linkDark else AppColors.link,
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline,
            lineHeight = dimensionResource(R.dimen.link_line_height).toTextUnit(),
        ),
    )
}

/**
 * Shows a static select-all hint made of a checkmark icon and gray text, and it has no click
 * handler of its own.
 */
@Composable
fun SelectAllRow() {
    val contentDescription = accessibilityText(stringResource(R.string.select_all_description))
    Row(
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.select_all_padding_start),
                top = dimensionResource(id = R.dimen.select_all_padding_top),
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_checkmark),
            contentDescription = stringResource(id = R.string.footer_pref_menu_logo_description),
            modifier = Modifier
                .testTag(stringResource(R.string.icon_testTag, stringResource(R.string.select_all_label))),
            tint = Color.Unspecified,
        )
        Text(
            text = stringResource(id = R.string.notif_mobile_select_all),
            color = AppColors.gray,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.select_all_text_padding_start),
                )
                .semantics {
                    this.contentDescription = contentDescription
                }
                .testTag(stringResource(R.string.text_testTag, stringResource(R.string.select_all_label)))
        )
    }
}

/**
 * Builds the whole screen from the view model's current values, and it re-reads them each time it
 * is composed.
 */
@Composable
fun TextNotificationsContent(
    context: Context,
    textNotificationsViewModel: PhoneAlertViewModel,
) {
    val contentDescription = accessibilityText("")
    // Both values are read once per composition, and the enable row below writes the new
    // isAlertsEnabled back into the same holder.
    val isAlertsEnabled = textNotificationsViewModel.isAlertsEnabled.value
    val selectionChanged = textNotificationsViewModel.selectionChanged.value

    // k_2.c is a shrunk library modifier function
    Column(
        modifier = k_2.c(k_2.c(Modifier).fillMaxSize()),
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.enable_row_padding_start),
                    top = dimensionResource(id = R.dimen.enable_row_padding_top),
                    end = dimensionResource(id = R.dimen.padding_horizontal),
                )
                .fillMaxWidth()
                .toggleable(
                    value = isAlertsEnabled,
                    role = Role.Checkbox,
                    onValueChange = {
                        textNotificationsViewModel.isAlertsEnabled.value = it
                    },
                )
                .testTag(stringResource(R.string.checkbox_testTag, stringResource(R.string.enable_row_label))),
            verticalAlignment = Alignment.Top,
        ) {
            Checkbox(
                checked = isAlertsEnabled,
                onCheckedChange = null,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.checkbox_padding_top))
                    .semantics {
                        this.contentDescription = contentDescription
                    }
                    .testTag(
                        stringResource(R.string.checkbox_testTag, stringResource(R.string.enable_text_notifications_label))
                    ),
                enabled = true,
                colors = if (selectionChanged) {
                    CheckboxDefaults.colors(uncheckedColor = AppColors.gray)
                } else {
                    CheckboxDefaults.colors(
                        checkedColor = if (!isDarkTheme()) AppColors.checkboxChecked else AppColors.checkboxCheckedDark,
                        checkmarkColor = AppColors.white,
                    )
                },
            )
            // The footer's isAlertsEnabled parameter receives selectionChanged, so the footer
            // color tracks that flag.
            NotificationsFooter(
                isAlertsEnabled = selectionChanged,
            )
        }

        HelpSection(context)

        ContactSection(context)

        // The select-all row animates in when selectionChanged becomes true and animates out when
        // it becomes false.
        AnimatedVisibility(visible = selectionChanged) {
            SelectAllRow()
        }

        // The disclaimer's description comes from joinAccessibilityText, unlike the other texts,
        // which use accessibilityText.
        val contentDesc = joinAccessibilityText(stringResource(R.string.notif_mobile_disclaimer))

        Text(
            text = stringResource(R.string.notif_mobile_disclaimer),
            color = if (isDarkTheme()) AppColors.white else AppColors.textPrimary,
            style = MaterialTheme.typography.titleSmall.copy(
                fontSize = dimensionResource(R.dimen.footer_text_size).toTextUnit(),
                lineHeight = dimensionResource(R.dimen.footer_line_height).toTextUnit(),
            ),
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.padding_medium),
                    top = dimensionResource(id = R.dimen.padding_medium),
                    end = dimensionResource(id = R.dimen.padding_medium),
                )
                .semantics {
                    this.contentDescription = contentDesc
                }
                .testTag(stringResource(R.string.text_testTag, stringResource(R.string.disclaimer_label)))
        )
    }
}

/**
 * Shows the change-number line as an underlined bold link that calls openContactPage with the
 * given context; both the text and its inline content come from need_change_number.
 */
@Composable
fun ContactSection(
    context: Context,
) {
    val contentDescription = accessibilityText(stringResource(R.string.need_change_number))

    val finalText = annotatedTextOf(stringResource(R.string.need_change_number))
    val inlineContent = buildInlineContent(stringResource(R.string.need_change_number))

    Text(
        text = finalText,
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.link_padding_start),
                end = dimensionResource(id = R.dimen.padding_medium),
            )
            .semantics {
                this.contentDescription = contentDescription
            }
            .clickable(
                onClickLabel = stringResource(R.string.contact_link),
                onClick = {
                    openContactPage(context)
                }
            )
            .testTag(stringResource(R.string.link_testTag, stringResource(R.string.need_change_number))),
        inlineContent = inlineContent,
        style = MaterialTheme.typography.bodyMedium.copy(
            color = if (isDarkTheme()) AppColors.linkDark else AppColors.link,
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline,
            lineHeight = dimensionResource(R.dimen.link_line_height).toTextUnit(),
        ),
    )
}

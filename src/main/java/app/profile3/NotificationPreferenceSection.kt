/*
 * Draws a card that stacks up to two CtaFooter rows: notification preferences and communication
 * preferences. The isGuest, isPremium and showPreference flags decide which rows appear. The outer
 * ProfileMenuItem has clicks turned off, so each row's CTA calls its own callback,
 * onNotificationClicked or onPreferenceClicked. When both rows are shown, a divider separates
 * them, and the divider is always drawn together with the second row.
 */
package app.profile3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.res.DimenResources
import resources.StringResources
import app.support.AutomationStrings
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R

@Composable
fun NotificationPreferenceSection(
    isGuest: Boolean,
    isPremium: Boolean,
    showPreference: Boolean,
    onNotificationClicked: () -> Unit,
    onPreferenceClicked: () -> Unit,
) {
    // Clicks on the card itself are off. The empty onClick and hint are kept only to fill the
    // required parameters.
    ProfileMenuItem(
        modifier = Modifier.fillMaxWidth().padding(top = DimenResources.dimen(R.dimen.card_content_padding)),
        onClick = {},
        hint = "",
        enabled = false,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Guests never see the notification-preferences footer, whatever the other flags are.
            if (isGuest.not()) {
                CommPrefsAnalytics.CtaFooter(
                    modifier = Modifier.fillMaxWidth().padding(DimenResources.dimen(R.dimen.card_content_padding)),
                    footerLabel = StringResources.string(R.string.notification_preferences_cta_title),
                    footerDesc = StringResources.string(R.string.premier_mc_card_notification_preference_description),
                    footerCtaLabel = AutomationStrings.appendSuffix(
                        StringResources.string(R.string.notification_preferences_cta),
                        StringResources.string(R.string.button_tag)
                    ),
                    footerCtaHint = AutomationStrings.appendSuffix(
                        StringResources.string(R.string.cd_pref_forward_enter),
                        StringResources.string(R.string.button_tag)
                    ),
                    onCtaClick = { onNotificationClicked() },
                    footerLabelHint = HintLabelLambdas.hintLabel
                )
            }
            // Worked cases: isPremium = true, isGuest = false, showPreference = true gives true.
            // isGuest = true, showPreference = true gives false, so the card is empty.
            // showPreference = false gives true for any other values. A guest with showPreference
            // = false gets the divider as the card's first item, because the footer above it is
            // skipped.
            val showExtraDivider = (isPremium && isGuest.not()) || showPreference.not()
            if (showExtraDivider) {
                // The divider is drawn only inside this branch, so it never appears without the
                // communication-preferences footer after it.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = DimenResources.dimen(R.dimen.divider_horizontal_padding)),
                    color = AppColors.dividerColor
                )
                CommPrefsAnalytics.CtaFooter(
                    modifier = Modifier.fillMaxWidth().padding(DimenResources.dimen(R.dimen.card_content_padding)),
                    footerLabel = StringResources.string(R.string.comm_pref_title),
                    footerDesc = StringResources.string(R.string.notifications_and_communication),
                    footerCtaLabel = AutomationStrings.appendSuffix(
                        StringResources.string(R.string.manage_notification_cta),
                        StringResources.string(R.string.button_tag)
                    ),
                    footerCtaHint = AutomationStrings.appendSuffix(
                        StringResources.string(R.string.cd_comm_pref_forward_enter),
                        StringResources.string(R.string.button_tag)
                    ),
                    onCtaClick = { onPreferenceClicked() },
                    footerLabelHint = HintLabelLambdas.footerLabel
                )
            }
        }
    }
}

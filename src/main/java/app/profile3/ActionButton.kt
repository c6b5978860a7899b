/*
 * Draws a paperless-billing card inside a ProfileMenuItem whose own click handling is turned off.
 * The card holds a CtaFooter and an outlined TypedButton, and both call onActionButtonClicked, so
 * either one starts the same action. The enabled flag only chooses the button's text. It does not
 * stop the button from responding to clicks. Theme colours are read while composing, so the icon
 * tint follows the current dark or light setting.
 */
package app.profile3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ButtonComponents
import app.res.DimenResources
import androidx.compose.ui.res.painterResource
import resources.StringResources
import buttons.ButtonStyle
import app.support.AutomationStrings
import app.theme.AppAnonymousInfo
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R

@Composable
fun ActionButton(enabled: Boolean, onActionButtonClicked: () -> Unit) {
    // With enabled = false, ProfileMenuItem adds no clickable modifier, so the empty onClick and
    // hint are never used. Every click comes from the footer CTA and the button inside.
    ProfileMenuItem(
        modifier = Modifier.fillMaxWidth().padding(top = DimenResources.dimen(R.dimen.card_content_padding)),
        onClick = {},
        hint = "",
        enabled = false,
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(DimenResources.dimen(R.dimen.card_content_padding))) {
            // The CTA label and its accessibility hint both get the button_tag suffix through
            // appendSuffix. The footer's click is wrapped in a lambda that forwards to
            // onActionButtonClicked.
            CommPrefsAnalytics.CtaFooter(
                contentModifier = Modifier.padding(top = DimenResources.dimen(R.dimen.section_top_padding)),
                footerLabel = StringResources.string(R.string.go_paperless),
                footerDesc = StringResources.string(R.string.go_digital),
                footerCtaLabel = AutomationStrings.appendSuffix(
                    StringResources.string(R.string.go_paperless_cta),
                    StringResources.string(R.string.button_tag)
                ),
                footerCtaHint = AutomationStrings.appendSuffix(
                    StringResources.string(R.string.cd_go_paperless_forward_enter),
                    StringResources.string(R.string.button_tag)
                ),
                onCtaClick = { onActionButtonClicked() },
                footerLabelHint = ActionButtonLambdas.snackbarContent
            )

            // For example, enabled = true shows the slot_btn_continue string and false shows the
            // retry string. The onClick below is the same in both cases.
            val buttonText = if(enabled) {
                StringResources.string(R.string.slot_btn_continue)
            } else {
                StringResources.string(R.string.slot_go_paperless_setup_issues_retry_button_text)
            }

            // The IntrinsicSize.Min width makes the button as narrow as its content allows,
            // instead of filling the Column.
            ButtonComponents.TypedButton(
                text = buttonText,
                modifier = Modifier.width(IntrinsicSize.Min)
                    .padding(vertical = DimenResources.dimen(R.dimen.card_content_padding)),
                buttonType = ButtonStyle.OUTLINED,
                onClick = onActionButtonClicked,
                iconTint = if (AppAnonymousInfo.isDarkTheme()) AppColors.iconColorDark else AppColors.buttonIconColorLight,
                icon = painterResource(R.drawable.img_profile),
            )
        }
    }
}

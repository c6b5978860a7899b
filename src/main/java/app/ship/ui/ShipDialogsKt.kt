/*
 * Builds a themed confirmation dialog body. ConfirmDialog forwards to DialogContent, which stacks
 * an action row, a title, a subtitle and a filled OK button in a padded column. Both callbacks run
 * inside coroutines launched on the passed scope: the notification icon triggers onClose and the
 * button triggers onContinue. Colors switch on isDarkTheme, and each control carries an automation
 * tag for tests.
 */
package app.ship.ui

import app.support.automationTag
import theme.isDarkTheme
import app.ui.TypedButton
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import com.galberio.mobile.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.support.dpToSp
import buttons.ButtonStyle
import app.ui.theme2.AppColors

/**
 * Public entry point that adds nothing to DialogContent, so the two take the same arguments.
 */
@Composable
fun ConfirmDialog(
    scope: CoroutineScope,
    title: String,
    text: String,
    onClose: () -> Unit,
    onContinue: () -> Unit
) {
   DialogContent(scope,title,text,onClose,onContinue)
}

/**
 * The scope is passed down so that both child controls can launch their callbacks on it.
 */
@Composable
fun DialogContent(
    scope: CoroutineScope,
    title: String,
    text: String,
    onClose: () -> Unit,
    onContinue: () -> Unit
) {
    // The column has a minimum height, grows to fit its content and is padded horizontally. Its
    // background follows the theme: white in light mode and the dark background otherwise.
    Column(
        modifier = coil3.compose.k_2.c(Modifier)
            .heightIn(min = dimensionResource(2131166000))
            .background(
                color = if (!isDarkTheme()) AppColors.white else AppColors.dark_background,
                shape = RectangleShape
            )
            .padding(horizontal = dimensionResource(R.dimen.grid_5_lr))
    ) {
        // The call order sets the vertical layout, with the action row at the top and the OK
        // button at the bottom.
        ActionRow(scope,onClose)
        TitleText(title)
        SubtitleText(text)
        FilledButton(scope,onContinue)
    }
}

/**
 * Places a decorative menu icon at the start and a clickable notification icon at the end. Only
 * the notification icon responds to taps, and a tap dismisses the dialog through the callback.
 */
@Composable
private fun ActionRow(coroutineScope: CoroutineScope, dismissCallback: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Hamburger icon
        Icon(
            painter = painterResource(R.drawable.hamburger_menu_icon_28x28),
            contentDescription = stringResource(R.string.hamburger_icon_button_cd),
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.grid_5_lr))
                .height(dimensionResource(R.dimen.grid_8_lr))
                .width(dimensionResource(R.dimen.grid_8_lr)),
            tint = Color.Unspecified
        )
        // The weighted spacer takes all the leftover width, which pushes the notification icon to
        // the far edge of the row.
        Spacer(modifier = Modifier.weight(1f))
        // Notification Button
        Icon(
            painter = painterResource(R.drawable.ico_notification_bell),
            contentDescription = stringResource(R.string.notification_cd),
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.grid_5_lr))
                .clickable { coroutineScope.launch { dismissCallback() } }
                .automationTag(R.string.notification_icon_button_test_tag, stringResource(R.string.notification_icon_button_cd)),
            tint = if (!isDarkTheme()) AppColors.brand_red else AppColors.white
        )
    }
}

/**
 * Shows the dialog title and uses the text itself as the content description, so screen readers
 * announce the title. Dark mode switches its color to white.
 */
@Composable
fun TitleText(text: String) {
    // Font size and line height come from dimension resources converted with dpToSp, so the text
    // sizes follow the dimens values.
    Text(text = text,
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.grid_8_lr))
            .semantics { contentDescription = text }
            .automationTag(R.string.title_text_test_tag, stringResource(2131821124)),
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (!isDarkTheme()) AppColors.body_text_color_light else AppColors.white,
            fontSize = dpToSp(dimensionResource(2131165980)),
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165449))
        )
    )
}

/**
 * Follows the same pattern as TitleText, with vertical padding to separate it from the title and
 * the button, and gray tones in both themes.
 */
@Composable
fun SubtitleText(text: String) {
    Text(text = text,
        modifier = Modifier
            .padding(vertical = dimensionResource(R.dimen.grid_5_lr))
            .semantics { contentDescription = text }
            .automationTag(R.string.subtitle_text_test_tag, stringResource(2131821123)),

        style = MaterialTheme.typography.titleMedium.copy(
            color = if (!isDarkTheme()) AppColors.gray_font else AppColors.gray_font_dark,
            fontSize = dpToSp(dimensionResource(2131165276)),
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165452))
        )
    )
}

/**
 * Draws the filled OK button with a right arrow icon. The click launches the callback on the scope
 * instead of calling it directly, so it runs inside a coroutine.
 */
@Composable
private fun FilledButton(coroutineScope: CoroutineScope, actionCallack:() -> Unit) {
    TypedButton(
        text = stringResource(R.string.btn_ok),
        modifier = Modifier
            .padding(bottom = dimensionResource(R.dimen.grid_2_lr))
            .semantics { role = Role.Button }
            .automationTag(R.string.button_filled_test_tag, stringResource(2131826799)),
        style = ButtonStyle.FILLED,
        action = { coroutineScope.launch { actionCallack() } },
        icon = painterResource(R.drawable.ico_arrow_right)
    )
}

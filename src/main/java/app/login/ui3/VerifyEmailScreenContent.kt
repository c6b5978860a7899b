/*
 * Draws a full-width panel for the email-verification step. It holds a header row with a title and
 * a clickable icon, a divider, a second text line and a filled button. Every colour switches
 * between light and dark palettes through isDarkTheme. Each element carries a semantics content
 * description and an automation tag. The icon's click is delegated to the caller's onclick, while
 * only the button uses navController.
 */
package app.login.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import automationTag
import androidx.navigation.NavHostController
import app.support.dpToSp
import app.support.getAutomationText
import app.ui.Button
import buttons.ButtonStyle as ButtonType
import app.ui.theme2.AppColors
import theme.isDarkTheme
import com.lanvotro.instrument.lanvoTroWhitelist

@Composable
fun VerifyEmailButtons(
    navController: NavHostController,
    onclick: () -> Unit
) {
    // Each description comes from the same string resource shown as visible text, passed through
    // getAutomationText. They are computed once per composition, and the semantics lambdas below
    // capture them.
    val verifyEmailBtnContentDescription = getAutomationText(stringResource(2131826449))
    val verifyEmailBtnClickContentDescription = getAutomationText(stringResource(2131826446))
    val verifyEmailBackBtnContentDescription = getAutomationText(stringResource(2131823179))

    // The background is white in the light theme and the dark background otherwise. The horizontal
    // padding is a single dimension resource, so every child shares the same inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (!isDarkTheme()) AppColors.White else AppColors.DarkBackground
            )
            .padding(horizontal = dimensionResource(2131165922)),
    ) {
        Row(
            modifier = Modifier,
        ) {
            // The font size and line height are dp dimension resources converted with dpToSp, so
            // they follow the dimension values rather than fixed sp.
            Text(
                text = stringResource(2131826449),
                modifier = Modifier
                    .padding(dimensionResource(2131165318))
                    .semantics { contentDescription = verifyEmailBtnContentDescription }
                    .automationTag(2131826254, stringResource(2131826450)),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (!isDarkTheme()) AppColors.TextPrimary else AppColors.White,
                    fontSize = dpToSp(dimensionResource(2131165980)),
                    lineHeight = dpToSp(dimensionResource(2131165449)),
                ),
            )
            // The weighted spacer takes all the leftover row width. This pushes the icon to the
            // trailing edge and keeps the title at the start.
            Spacer(modifier = Modifier.weight(1f))
            // This icon is the only element that invokes the caller's onclick. Its tint becomes
            // white in the dark theme.
            Icon(
                painter = painterResource(2131231354),
                contentDescription = stringResource(2131821261),
                modifier = Modifier
                    .padding(dimensionResource(2131165437))
                    .clickable { onclick() }
                    .automationTag(2131826242, stringResource(2131821264)),
                tint = if (isDarkTheme()) AppColors.White else AppColors.IconPrimary,
            )
        }
        // The divider leaves a fixed 24dp gap below itself; its thickness comes from a resource.
        HorizontalDivider(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth(),
            thickness = dimensionResource(2131165400),
            color = if (isDarkTheme()) AppColors.DividerDark else AppColors.DividerLight,
        )

        // This text is centred. It is padded from the divider by the same top dimension the button
        // uses below.
        Text(
            text = stringResource(2131826446),
            modifier = Modifier
                .lanvoTroWhitelist()
                .padding(top = dimensionResource(2131165318))
                .semantics { contentDescription = verifyEmailBtnClickContentDescription }
                .automationTag(2131826271, stringResource(2131826447)),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (!isDarkTheme()) AppColors.TextPrimary else AppColors.White,
                fontSize = dpToSp(dimensionResource(2131165276)),
                lineHeight = dpToSp(dimensionResource(2131165450)),
            ),
        )

        // The filled button reuses the automation tag key of the header icon and differs only in
        // the tag's string value. Pressing it calls navigateToLogin on the supplied controller.
        Button(
            text = stringResource(2131823179),
            modifier = Modifier
                .lanvoTroWhitelist()
                .padding(top = dimensionResource(2131165318))
                .semantics { contentDescription = verifyEmailBackBtnContentDescription }
                .automationTag(2131826242, stringResource(2131823174)),
            buttonType = ButtonType.FILLED,
            onClick = { navController.navigateToLogin() },
            icon = painterResource(2131231406),
        )

    }
}

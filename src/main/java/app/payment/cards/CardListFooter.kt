/*
 * Draws a rounded, bordered footer bar holding an icon, a label and an underlined link that calls
 * onAddNewCardClick when tapped. Colours are chosen from DarkThemeChecker.isDark() at composition
 * time, and the border switches to the accent colour while enabled is true. Each child gets a test
 * tag built from one shared prefix string resource plus its own suffix, so automation can find the
 * icon, the label and the link separately.
 */
package app.payment.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.support.withTestTag
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.support.AutomationStrings
import app.support.dimenToSp
import elements.ComposeImage as ImageElement
import app.ui.AppText as TextElement
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

/* ---------- Footer ---------- */
@Composable
fun CardListFooter(
    enabled: Boolean = false,
    preference: UserDataPreference,
    onAddNewCardClick: () -> Unit,
) {

    val scope = rememberCoroutineScope()

    // With enabled true the border is always the accent colour; otherwise the theme decides, so
    // enabled=false in dark theme gives AppColors.borderDark.
    val borderColor = if (enabled) AppColors.accent else
        if (DarkThemeChecker.isDark()) AppColors.borderDark else AppColors.borderLight

    // A full-width gap above the bar; its height uses the same dimension as the row's start
    // padding.
    Spacer(Modifier.fillMaxWidth().height(dimensionResource(2131165318)))

    // The row is marked with lanvoTroWhitelist, so its text may be captured by that session
    // library.
    Row(
        modifier = Modifier
            .lanvoTroWhitelist()
            .fillMaxWidth(1f)
            .height(dimensionResource(2131165953))
            .background(
                color = if (DarkThemeChecker.isDark()) AppColors.surfaceDark else AppColors.surfaceLight,
                shape = RoundedCornerShape(dimensionResource(2131166002))
            )
            .border(
                width = dimensionResource(2131166000),
                color = borderColor,
                shape = RoundedCornerShape(dimensionResource(2131166002))
            )
            .padding(
                top = dimensionResource(2131165664),
                bottom = dimensionResource(2131165664),
                start = dimensionResource(2131165318),
                end = dimensionResource(2131166002),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Leading icon; its end padding reuses the dimension that sets the row's end padding and
        // corner radius.
        ImageElement {
            painter = painterResource(2131231463)
            // The tag joins the shared prefix string and the icon's suffix through
            // AutomationStrings.appendSuffix.
            modifier = Modifier
                .padding(end = dimensionResource(2131166002))
                .testTag(AutomationStrings.appendSuffix(stringResource(2131820775), stringResource(2131826253)))
        }

        TextElement {
            text = stringResource(2131826383)
            // weight(1f) gives the label all width left over after the icon and the link, which
            // pushes the link to the row's end; withTestTag receives this modifier with the shared
            // prefix and a suffix resource id.
            withTestTag(Modifier.weight(1f), stringResource(2131820775), 2131826254)
            // Label and link share font size and line height and differ only in colour, weight and
            // underline.
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dimenToSp(dimensionResource(2131165276)),
                color = if (DarkThemeChecker.isDark()) AppColors.surfaceLight else AppColors.textPrimary,
                fontWeight = FontWeight.Medium,
                lineHeight = dimenToSp(dimensionResource(2131165390)),
            )
        }

        TextElement {
            text = stringResource(2131826362)
            // In this modifier clickable follows padding, so only the text area inside the
            // horizontal padding reacts to taps.
            withTestTag(
                Modifier
                    .padding(horizontal = dimensionResource(2131165659))
                    .clickable { onAddNewCardClick() },
                stringResource(2131820775),
                2131826242
            )
            // In dark theme the link takes the same light surface colour as the label, so there
            // only the W600 weight and the underline set it apart.
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dimenToSp(dimensionResource(2131165276)),
                color = if (DarkThemeChecker.isDark()) AppColors.surfaceLight else AppColors.textLink,
                fontWeight = FontWeight.W600,
                lineHeight = dimenToSp(dimensionResource(2131165390)),
                textDecoration = TextDecoration.Underline,
            )
        }
    }
}

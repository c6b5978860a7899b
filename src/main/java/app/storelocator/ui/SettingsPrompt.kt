/*
 * Draws the screen that sends the user to the app settings to allow location access. A single
 * column stacks a headline, a line saying location is not used for other purposes, and a filled
 * button. Text sizes go through scaledSp. Each colour is picked on every recomposition from the
 * system dark-theme setting. Opening the settings is left to the caller through openSettingClick.
 */
package app.storelocator.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.melronix.viewmodel.StoreLocatorViewModel
import app.ui.TypedButton
import buttons.ButtonStyle
import app.ui.common.scaledSp
import androidx.compose.foundation.isSystemInDarkTheme
import app.ui.modifier.paddedModifier
import app.ui.theme2.AppColors

@Composable
fun OpenSettingsPrompt(viewmodel: StoreLocatorViewModel, openSettingClick: () -> Unit) {
    // padding is applied after fillMaxSize, so the column still covers the whole area while its
    // content is inset on every side.
    Column(
        modifier = coil3.compose.k_2.c(Modifier)
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.dp_77))
    ) {

        // Line height 24 against font size 20 gives the headline a little extra spacing. Weight
        // 400 is normal weight.
        Text(
            text = stringResource(R.string.allow_location_access_from_app_settings),
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.dp_12),
                vertical = dimensionResource(2131165664)
            ),
            style = TextStyle(
                fontSize = scaledSp(20),
                lineHeight = scaledSp(24),
                fontWeight = FontWeight(400),
                color = when (isSystemInDarkTheme()) {
                    // Dark theme reads this colour resource; the false branch below uses a
                    // different one for light theme.
                    true -> colorResource(2131100720)
                    false -> colorResource(2131099683)
                }
            )
        )
        Text(
            text = stringResource(R.string.we_will_not_use_your_location_for_any_other_purpose),
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.dp_12),
                vertical = dimensionResource(R.dimen.dp_12)
            ),
            style = TextStyle(
                fontSize = scaledSp(16),
                lineHeight = scaledSp(18),
                fontWeight = FontWeight(400),
                color = when (isSystemInDarkTheme()) {
                    // Same theme switch as the headline, but the colours come from AppColors
                    // instead of colour resources.
                    true -> AppColors.e
                    false -> AppColors.f
                }
            )
        )
        // The click only forwards to openSettingClick; no view model state changes here.
        TypedButton(
            stringResource(id = R.string.open_settings),
            btnColors = ButtonStyle.FILLED,
            icon = painterResource(R.drawable.ic_arrow_forward),
            modifier = Modifier.paddedModifier(R.dimen.dp_12),
            onClick = {
                openSettingClick()
            }
        )
    }
}

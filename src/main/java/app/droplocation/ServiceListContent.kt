/*
 * Renders a semicolon-separated services string as a titled vertical list of bullet rows.
 * ServicesSection splits the string and draws the heading, then hands the pieces to ServiceItems.
 * ServiceItems keeps each piece that isValid accepts and composes one ServiceRow per kept piece.
 * ServiceRow draws a bullet, a small spacer and the decoded name. Each element picks its color
 * from AppColors by calling isDarkTheme, so the whole list follows the current theme.
 */
@file:JvmName("ServiceListContent")

package app.droplocation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.support.ColorHelper
import app.support.decodeHtmlEntities
import app.ui.theme2.AppColors
import coil3.compose.k_2
import com.lanvotro.instrument.LanvoTroModifiersKt.lanvoTroWhitelist
import com.galberio.mobile.android.R.dimen
import com.galberio.mobile.android.R.string
import theme.isDarkTheme
import validation.isValid
import androidx.compose.ui.text.font.FontWeight

@Composable
fun ServicesSection(modifier: Modifier, services: String?) {
    // A null string gives a null list, and then only the heading shows. Empty pieces from doubled
    // or trailing separators stay in the list for ServiceItems to filter.
    val servicesList = services?.split(";")
    Column(
        modifier = lanvoTroWhitelist(modifier)
            .wrapContentSize()
            .padding(top = dimensionResource(dimen.margin_small_2))
    ) {
        // Font size and line height go through ColorHelper.withAlpha on dimension resources. The
        // line height is looked up by a numeric resource id instead of a named dimen.
        val defaultBlack = MaterialTheme.typography.titleMedium.copy(
            color = if (isDarkTheme()) AppColors.DarkThemeText else AppColors.LightThemeText,
            fontSize = ColorHelper.withAlpha(dimensionResource(dimen.alpha_value_42)),
            fontWeight = FontWeight.Normal,
            lineHeight = ColorHelper.withAlpha(dimensionResource(2131166007))
        )

        // The explicit color argument overrides the color inside defaultBlack, so the heading uses
        // title colors while keeping that style's size and weight.
        Text(
            text = stringResource(string.list_services_offered),
            modifier = k_2.c(Modifier),
            color = if (isDarkTheme()) AppColors.DarkThemeTitle else AppColors.LightThemeTitle,
            style = defaultBlack
        )
        ServiceItems(servicesList)
    }
}

@Composable
fun ServiceItems(servicesList: List<String>?) {
    // Returns before composing anything for a null or empty list, so no rows are emitted.
    if (servicesList.isNullOrEmpty()) return

    servicesList.forEach { serviceName ->
        if (serviceName.isValid()) {
            // Each accepted entry gets its own Column wrapper holding a single row.
            Column {
                ServiceRow(serviceName)
            }
        }
    }
}

@Composable
fun ServiceRow(serviceName: String) {
    Row(
        modifier = k_2.c(Modifier).wrapContentSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In light theme the bullet has its own bullet color; in dark theme it shares the name's
        // text color.
        Text(
            text = "·",
            color = if (isDarkTheme()) AppColors.DarkThemeText else AppColors.LightThemeBullet,
            style = MaterialTheme.typography.bodySmall.copy(
                fontSize = ColorHelper.withAlpha(dimensionResource(dimen.alpha_value_10)),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = ColorHelper.withAlpha(dimensionResource(dimen.alpha_value_42))
            )
        )

        Spacer(modifier = Modifier.width(dimensionResource(dimen.margin_xxxs_1)))

        // The name's text size comes from a different dimen than the bullet's, while both share
        // the same line-height dimen.
        Text(
            text = serviceName.decodeHtmlEntities(),
            color = if (isDarkTheme()) AppColors.DarkThemeText else AppColors.LightThemeText,
            style = MaterialTheme.typography.bodySmall.copy(
                fontSize = ColorHelper.withAlpha(dimensionResource(dimen.alpha_value_46)),
                fontWeight = FontWeight.Normal,
                lineHeight = ColorHelper.withAlpha(dimensionResource(dimen.alpha_value_42))
            )
        )
    }
}

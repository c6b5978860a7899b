/*
 * Renders a store's weekly opening hours as a titled list in Compose. OperatingHoursList first
 * checks that the model carries at least one hours entry. It then draws StorePhoto, a header and
 * one DayHoursRow per entry. DayHoursRow lays out a localized day name and that day's hours side
 * by side. Every text picks its color from DarkThemeChecker.isDarkTheme() on each composition, and
 * text sizes come from dimension resources converted with dpToSp.
 */
@file:JvmName("OperatingHoursPanel")

package app.droplocation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.pelvavik.R
import com.galberio.mobile.android.pelvavik.storelocatore.model.OperatingHoursModel
import com.galberio.mobile.android.pelvavik.storelocatore.model.StandardHoursOfOperation
import theme.DarkThemeChecker
import app.settings.ui.StorePhoto
import app.support.dpToSp
import app.support.localizeDayList
import app.ui.theme2.AppColors

/**
 * Draws one line per StandardHoursOfOperation entry, with the day on the left half and the hours
 * on the right half.
 */
@Composable
fun DayHoursRow(standardHoursOfOperation: StandardHoursOfOperation) {
    // Equal vertical padding above and below spaces consecutive rows apart. Each child below
    // overrides the row's centering with align(Alignment.Top), so a day name that wraps onto two
    // lines keeps the hours level with its first line.
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .padding(
                top = dimensionResource(id = R.dimen.vertical_space_menu),
                bottom = dimensionResource(id = R.dimen.vertical_space_menu)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label shown is what the context extension localizeDayList returns for the raw day
        // value, read from LocalContext during composition.
        val day = LocalContext.current.localizeDayList(standardHoursOfOperation.day)
        // Both texts have weight 0.5, so they split the row's width evenly; in a 320 dp row each
        // side gets 160 dp before the hours text's start padding.
        Text(
            text = day,
            modifier= Modifier.weight(0.5F).align(Alignment.Top),
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryText,
            style = MaterialTheme.typography.bodySmall.copy(
                fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_small)),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                lineHeight = dpToSp(dimensionResource(id = R.dimen.text_size_medium))
            )
        )
        // Only the exact strings "No Pickup" and "Closed" are replaced by string resources. The
        // match is case-sensitive, so "closed" or a range such as "9:00 AM - 6:00 PM" is shown
        // unchanged.
        val operatingHoursText = when (standardHoursOfOperation.openHour) {
            "No Pickup" -> stringResource(R.string.store_info_open_hours_no_pickup)
            "Closed" -> stringResource(R.string.store_info_open_hours_closed)
            else -> standardHoursOfOperation.openHour
        }

        // End alignment pushes the hours to the row's right edge, and the start padding keeps them
        // off a long day name.
        Text(
            text = operatingHoursText,
            modifier = Modifier
                .weight(0.5F)
                .align(Alignment.Top)
                .padding(start = dimensionResource(id = R.dimen.margin_default)),
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryText,
            style = MaterialTheme.typography.bodySmall.copy(
                fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_small)),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.End,
                lineHeight = dpToSp(dimensionResource(id = R.dimen.text_size_medium))
            )
        )
    }
}

/**
 * Draws nothing at all, not even StorePhoto, when the model is null, its locationHours is null, or
 * that list is empty.
 */
@Composable
fun OperatingHoursList(
    model: OperatingHoursModel?,
    modifier: Modifier
) {
    // The ?. chain yields null for a null model or list, and comparing with true turns that null
    // into false.
    if (model?.locationHours?.isNotEmpty() == true) {
        StorePhoto()
        // The caller's modifier starts the chain, so whatever it sets is applied before the width
        // fill and top padding added here.
        Column(
            modifier = modifier
                .lanvoTroWhitelist()
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.new_small_padding_10))
        ) {
            // When Text's color argument is specified it takes precedence over the color inside
            // the style. The header therefore shows AppColors.accent in dark theme and
            // AppColors.secondaryText otherwise.
            Text(
                text = stringResource(R.string.store_details_opening_hours),
                modifier = k_2.c(Modifier.padding(bottom = dimensionResource(id = R.dimen.margin_default))),
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.accent else AppColors.secondaryText,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (DarkThemeChecker.isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryText,
                    fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_medium)),
                    fontWeight = FontWeight.Normal,
                    lineHeight = dpToSp(dimensionResource(id = R.dimen.text_size_large))
                )
            )
            model?.locationHours?.let { hoursList ->
                if (hoursList.isEmpty()) {
                    Text(
                        text = "NA",
                        modifier = k_2.c(Modifier.padding(top = dimensionResource(id = R.dimen.new_padding_16))),
                        style = MaterialTheme.typography.titleSmall.copy(
                            color = if (DarkThemeChecker.isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryText,
                            fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_small)),
                            fontWeight = FontWeight.Normal,
                            lineHeight = dpToSp(dimensionResource(id = R.dimen.text_size_medium))
                        )
                    )
                } else {
                    // Entries are drawn in the list's own order; nothing here sorts them by day.
                    hoursList.forEach { hours ->
                        Column {
                            DayHoursRow(hours)
                        }
                    }
                }
            }
        }
    }
}

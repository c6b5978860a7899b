/*
 * Builds the homepage summary card. summaryCard wraps a clickable ProfileMenuItem around a column
 * that holds iconRow's header, a divider and countRow, which composes one countLabel per count.
 * Null counts in HomepageSummary become zero before they reach countRow. Text, icon and divider
 * colors are picked from DarkThemeChecker.isDarkTheme() on each composition. A click anywhere on
 * the card reports the tracking label to onPackageCountClicked.
 */
@file:JvmName("HomepageContent")

package app.home.launchpad

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.profile3.ProfileMenuItem
import theme.DarkThemeChecker
import app.support.dpToSp
import app.ui.theme2.AppColors
import com.galberio.mobile.android.tracking.home.model.HomepageSummary

/**
 * Shows a count as a bold headline number above its label, both centered horizontally; the
 * caller's modifier goes on the Column, so countRow sets the spacing between labels.
 */
@Composable
fun countLabel(
    count: Int,
    modifier: Modifier,
    label: String
) {
    Column(
        modifier, verticalArrangement = Arrangement.Center
    ) {
        Text(
            count.toString(), modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineLarge.copy(
                color = if(DarkThemeChecker.isDarkTheme()) AppColors.TextOnDark else AppColors.TextPrimary,
                fontWeight = FontWeight.Bold
            )
        )
        // The label may wrap to two lines at most and sits spacing_2 below the number.
        Text(label, Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = dimensionResource(R.dimen.spacing_2)),
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = MaterialTheme.typography.titleSmall)
    }
}

/**
 * Lays out three or four labels. The tracking label always comes first with no padding, each later
 * one gets spacing_48 start padding, and SpaceBetween spreads any leftover width. With
 * isAddedPackages true, the row shows only tracking, from-me and delivered.
 */
@Composable
fun countRow(
    trackCount: Int,
    toMeCount: Int,
    fromMeCount: Int,
    deliveredCount: Int,
    isAddedPackages: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val trackingLabel = stringResource(id = R.string.tracking)
        val toMeLabel = stringResource(id = R.string.to_me)
        val fromMeLabel = stringResource(id = R.string.fromMe)
        val deliveredLabel = stringResource(id = R.string.delivered)
        countLabel(trackCount, Modifier, trackingLabel)
        // toMeCount is not shown at all when isAddedPackages is true.
        if (!isAddedPackages) {
            countLabel(
                toMeCount,
                Modifier.padding(start = dimensionResource(id = R.dimen.spacing_48)),
                toMeLabel
            )
        }

        countLabel(
            fromMeCount,
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.spacing_48)),
            fromMeLabel
        )
        countLabel(
            deliveredCount,
            Modifier.padding(start = dimensionResource(id = R.dimen.spacing_48)),
            deliveredLabel
        )
    }
}

@Composable
fun summaryCard(
    summary: HomepageSummary,
    modifier: Modifier,
    isAddedPackages: Boolean,
    onPackageCountClicked: (String) -> Unit
) {
    // Resolved here because stringResource is composable and cannot be called from the
    // non-composable onClick lambda below.
    val trackingLabel = stringResource(id = R.string.tracking)
    // The caller's modifier gets spacing_14 vertical padding added, and the card is always
    // enabled.
    ProfileMenuItem(
        modifier = modifier.padding(vertical = dimensionResource(id = R.dimen.spacing_14)),
        enabled = true,
        onClick = {
            onPackageCountClicked(
                trackingLabel
            )
        }
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_8))
        ) {
            iconRow()
            HorizontalDivider(
                modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.spacing_8)),
                color = if (DarkThemeChecker.isDarkTheme())
                    AppColors.Secondary
                else AppColors.DividerLight
            )
            // Missing counts display as zero; for example, a null toMeCount shows as 0 under the
            // to-me label.
            val trackCount = summary.trackCount ?: 0
            val toMeCount = summary.toMeCount ?: 0
            val fromMeCount = summary.fromMeCount ?: 0
            val deliveredCount = summary.deliveredCount ?: 0
            countRow(
                trackCount, toMeCount, fromMeCount, deliveredCount, isAddedPackages
            )
        }
    }
}

/**
 * Header row with a back arrow, the homepage_date string and a forward arrow, spread apart by
 * SpaceBetween; neither icon has a content description.
 */
@Composable
fun iconRow() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(id = R.drawable.arrow_back),
            null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.spacing_7)),
            tint = if (DarkThemeChecker.isDarkTheme()) AppColors.TextOnDark else AppColors.Secondary
        )
        // The title takes 0.9 of the width the Row still offers it, which leaves room for the
        // forward arrow; its font size comes from the spacing_15 dimension through dpToSp.
        Text(
            stringResource(id = R.string.homepage_date), modifier = Modifier
                .fillMaxWidth(0.9f)
                .padding(
                    start = dimensionResource(id = R.dimen.spacing_8)
                ), style = MaterialTheme.typography.titleLarge.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.TextOnDark else AppColors.TextPrimary,
                fontSize = dpToSp(
                    dimensionResource(
                        id = R.dimen.spacing_15
                    )
                )
            )
        )

        Icon(
            painterResource(id = R.drawable.arrow_forward),
            null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.spacing_7)),
            tint = if (DarkThemeChecker.isDarkTheme()) AppColors.TextOnDark else AppColors.Secondary
        )
    }
}

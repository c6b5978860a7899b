package app.home.launchpad

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.account3.HomeViewModel
import app.ui.theme2.AppColors
import com.galberio.mobile.android.tracking.home.model.RecentlyTracked
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.isDarkTheme

/**
 * The launch pad's recently tracked packages: a header that opens them all, above a row of one card
 * a package (sender, nickname or number, and the status with its coloured dot).
 */
@Composable
internal fun RecentTrackedList(
    recentlyTracked: List<RecentlyTracked>,
    modifier: Modifier,
    viewAllHeader: () -> Unit,
    clickHandler: (RecentlyTracked) -> Unit,
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = viewAllHeader)
                .padding(dimensionResource(2131165318)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(2131825204),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
            )
            Icon(
                painter = painterResource(2131231156),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(2131165316)),
            )
        }
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131165318)),
            contentPadding = PaddingValues(horizontal = dimensionResource(2131165318)),
        ) {
            items(recentlyTracked) { tracked -> RecentTrackedCard(tracked) { clickHandler(tracked) } }
        }
    }
}

/** One recently tracked package; a tap reports it. */
@Composable
private fun RecentTrackedCard(tracked: RecentlyTracked, onClick: () -> Unit) {
    val primary = if (isDarkTheme()) AppColors.onDarkPrimary else AppColors.onLightPrimary
    val secondary = if (isDarkTheme()) AppColors.onDarkSecondary else AppColors.onLightSecondary
    Card(
        onClick = onClick,
        modifier = Modifier
            .width(dimensionResource(2131165927))
            .heightIn(min = dimensionResource(2131165935)),
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(2131165318)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(2131165664)),
        ) {
            Text(
                text = tracked.shipFromName ?: "",
                style = MaterialTheme.typography.titleSmall.copy(color = primary),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The nickname names the package when it has one, the tracking number otherwise.
            Text(
                text = tracked.nickname?.takeIf { it.isNotEmpty() } ?: tracked.trackingNumber ?: "",
                style = MaterialTheme.typography.bodySmall.copy(color = secondary),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            val status = tracked.currentStatusDescription ?: ""
            val indicatorColor = when (tracked.iconColorIndicator) {
                1 -> AppColors.indicatorFirst
                2 -> AppColors.indicatorSecond
                3 -> AppColors.indicatorThird
                4 -> AppColors.indicatorFourth
                else -> Color.Transparent
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131165664)),
            ) {
                // The dot shows only beside a status that has a colour.
                if (status.isNotEmpty() && indicatorColor != Color.Transparent) {
                    Box(Modifier.size(dimensionResource(2131165398)).background(indicatorColor, CircleShape))
                }
                Text(text = status, style = MaterialTheme.typography.bodySmall.copy(color = secondary))
            }
        }
    }
}

/** The recent tracks' header: the tap is logged and all the tracked packages open. */
internal class ViewAllHeader(
    private val onViewAll: () -> Unit,
    private val scope: CoroutineScope,
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = TrackTabCtaLogger(viewModel))
        onViewAll()
    }
}

package createclaim.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.modifier.decorated
import app.support.dpToSp as toTextUnit
import theme.isDarkTheme
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R
import com.galberio.mobile.android.claims.createclaim.model.IntroState

@Composable
internal fun GuidanceSection(
    state: IntroState,
    onGuidanceHeaderClicked: () -> Unit,
) {
    // animateContentSize animates the height change when the guidance body appears or disappears;
    // it must sit after background so the animated bounds include the painted surface.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .decorated(R.dimen.section_decoration)
            .background(if (isDarkTheme()) AppColors.surfaceDark else AppColors.surface)
            .animateContentSize()
    ) {
        // The whole header row is the click target; this composable only reports the click, and
        // the caller must flip isGuidanceExpanded for the section to open or close.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onGuidanceHeaderClicked)
                .padding(
                    horizontal = dimensionResource(R.dimen.padding_medium),
                    vertical = dimensionResource(R.dimen.padding_medium)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null because the icon is decorative beside the title text, so
            // accessibility services skip it.
            Icon(
                painter = painterResource(R.drawable.ic_guide_33),
                contentDescription = null,
                tint = if (isDarkTheme()) AppColors.primary else AppColors.accent
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.padding_small)))
            // weight(1f) gives the title all the space left in the row, which keeps the arrow icon
            // pinned to the trailing edge.
            Text(
                text = stringResource(R.string.Guidance_expanded),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isDarkTheme()) AppColors.primary else AppColors.heading,
                    fontSize = dimensionResource(R.dimen.title_text_size).toTextUnit(),
                    fontWeight = FontWeight.Medium,
                    lineHeight = dimensionResource(R.dimen.title_line_height).toTextUnit()
                )
            )
            // The arrow and its content description both follow isGuidanceExpanded, so screen
            // readers announce the same state that the icon shows.
            Icon(
                imageVector = if (state.isGuidanceExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = if (state.isGuidanceExpanded) {
                    stringResource(R.string.cd_guidance_expanded)
                } else {
                    stringResource(R.string.cd_guidance_collapsed)
                }
            )
        }

        // The body is shown only while expanded and the list has items, so an empty guidance list
        // leaves just the header row, with no divider under it.
        if (state.isGuidanceExpanded && state.guidance.isNotEmpty()) {
            HorizontalDivider(
                thickness = dimensionResource(R.dimen.divider_thickness),
                color = MaterialTheme.colorScheme.outlineVariant
            )
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.padding_medium),
                        vertical = dimensionResource(R.dimen.padding_medium)
                    ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small))
            ) {
                // Each entry is a string resource id resolved with stringResource, numbered from 1
                // by adding one to the zero-based index, so three entries read "1.", "2.", "3.".
                state.guidance.forEachIndexed { index, text ->
                    Column {
                        Row {
                            Text(
                                text = "${index + 1}.",
                                modifier = Modifier.padding(end = dimensionResource(R.dimen.padding_small)),
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                stringResource(text)
                            )
                        }
                        // Dividers go only between entries: with three entries, indices 0 and 1
                        // get one and index 2 does not, so no line trails the last item.
                        if (index < state.guidance.size - 1) {
                            HorizontalDivider(
                                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.padding_small)),
                                thickness = dimensionResource(R.dimen.divider_thickness),
                                color = if (isDarkTheme()) AppColors.dividerDark else AppColors.divider
                            )
                        }
                    }
                }
            }
        }
    }
}
@Composable
internal fun statusLabel(text: String, enabled: Boolean, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon tint and the text color use the same enabled test, so both turn success or
        // error together.
        Icon(
            painter = painterResource(R.drawable.ic_pin_filled),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.status_icon_size)),
            tint = if (enabled) AppColors.success else AppColors.error
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.status_icon_spacing)))
        Text(
            text = text, color = if (enabled) AppColors.success else AppColors.error, style = MaterialTheme.typography.bodySmall
        )
    }
}
@Composable
internal fun headerRow(modifier: Modifier = Modifier) {
    // The decoration, background and padding match the guidance header so this row looks the same,
    // but it has no click handler and no expandable body.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .decorated(R.dimen.section_decoration)
            .background(if (isDarkTheme()) AppColors.surfaceDark else AppColors.surface)
            .padding(dimensionResource(R.dimen.padding_medium)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(R.drawable.ic_guide_33),
            contentDescription = null,
            tint = if (isDarkTheme()) AppColors.primary else AppColors.accent
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.padding_small)))
        Text(
            text = stringResource(R.string.auto_suggestions),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (isDarkTheme()) AppColors.primary else AppColors.heading,
                fontSize = dimensionResource(R.dimen.title_text_size).toTextUnit(),
                fontWeight = FontWeight.Medium,
                lineHeight = dimensionResource(R.dimen.title_line_height).toTextUnit()
            )
        )
    }
}

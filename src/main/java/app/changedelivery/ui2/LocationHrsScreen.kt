/*
 * Renders a titled list of opening hours from an insertion-ordered map whose keys are pairs of
 * optional string resource ids and whose values are optional text. A heading comes first, then a
 * LazyColumn whose height is fixed from the number of keys. Each key becomes one row: the label
 * built from the pair sits at the start and the map's value for that key sits at the end. The
 * heading and every row text all carry the same automation tag, which is computed once per
 * composition.
 */
package app.changedelivery.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.collections.LinkedHashMap
import coil3.compose.c
import app.ui.theme2.AppColors
import o1.E_2
import theme.isDarkTheme
import app.support.joinWithUnderscore as toAutomationTag
import app.support.withTestTag as accessibilityLabel
import app.support.dpToSp as toTextUnit

@Composable
fun LocationHrsSection(
    locationHrsData: LinkedHashMap<Pair<Int?, Int?>, String?>
) {
    // Built once and captured by each semantics block below, so the heading and all row texts
    // share this tag.
    val locationHrsTest = toAutomationTag(stringResource(2131823749))
    Column(
        modifier = Modifier
            .c(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // The heading text reuses the same resource id that the automation tag was built from.
            Text(
                stringResource(2131823749),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart)
                    .semantics {
                        E_2.i(locationHrsTest, this)
                    }
                    .accessibilityLabel(stringResource(2131823750), stringResource(2131826254)),
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dimensionResource(2131166007).toTextUnit(),
                    fontWeight = FontWeight.Medium,
                    lineHeight = dimensionResource(2131165453).toTextUnit()
                ),
                color = if (isDarkTheme()) AppColors.HeadingTextDark else AppColors.HeadingTextLight,
            )
        }

        // Each hours row is given 30dp of height
        LazyColumn(
            modifier = Modifier
                .height((locationHrsData.keys.size * 30).dp)
        ) {
            // Keys become a list because items takes a List. The LinkedHashMap's insertion order
            // sets the row order. With three keys the list is 90dp tall, and an empty map gives
            // 0dp and no rows.
            val newData = locationHrsData.keys.toList()

            // Each element is the Pair key itself, not a position, and it is later used to look up
            // the row's value.
            items(newData) { newDataArrIndex ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // A null first id yields a null label here instead of calling stringResource.
                    val firstHrsWeek: String? = newDataArrIndex.first?.let { stringResource(it) }

                    val secondHrsWeek: String? = newDataArrIndex.second?.let { stringResource(it) }

                    // If both ids resolve, the label reads "first - second". If the first is null
                    // or resolves to empty text, only the second's text is shown.
                    val hrsFirstLine: String =
                        if (firstHrsWeek.isNullOrEmpty().not()) "$firstHrsWeek - $secondHrsWeek" else secondHrsWeek.toString()

                    // Both row texts use the same top padding and sizes so that their baselines
                    // line up across the row.
                    Text(
                        hrsFirstLine,
                        modifier = Modifier
                            .padding(top = dimensionResource(2131166002))
                            .semantics {
                                E_2.i(locationHrsTest, this)
                            }
                            .accessibilityLabel(stringResource(2131822305), stringResource(2131826254)),
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontSize = dimensionResource(2131165276).toTextUnit(),
                            color = if (isDarkTheme()) AppColors.BodyTextDark else AppColors.BodyTextLight,
                            lineHeight = dimensionResource(2131166007).toTextUnit()
                        ),
                    )

                    // Uses the same key as the label, and a missing or null value shows as empty
                    // text.
                    val hrsSecondLine =
                        locationHrsData[newDataArrIndex] ?: ""

                    // SpaceBetween in the row pushes this value text to the far end, opposite the
                    // label.
                    Text(
                        hrsSecondLine,
                        modifier = Modifier
                            .padding(top = dimensionResource(2131166002))
                            .semantics {
                                E_2.i(locationHrsTest, this)
                            }
                            .accessibilityLabel(stringResource(2131823765), stringResource(2131826271)),
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontSize = dimensionResource(2131165276).toTextUnit(),
                            color = if (isDarkTheme()) AppColors.BodyTextDark else AppColors.BodyTextLight,
                            lineHeight = dimensionResource(2131166007).toTextUnit()
                        ),
                    )
                }
            }
        }
    }
}

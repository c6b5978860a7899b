/*
 * Renders the shipment section: a heading and subheading, drawn only when the list has items,
 * above a lazy column that draws each item with ShipmentItemContent. Both heading composables
 * follow one pattern. Each takes its visible text and its content description from the same string
 * resource, marks itself as an accessibility heading, tags itself for UI tests with a suffixed
 * resource string, and picks its color by dark theme.
 */
package app.ship.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme2.AppColors
import app.support.AutomationStrings
import app.support.TextUnits as DimensionUtils
import theme.DarkThemeChecker as ThemeMode
import com.galberio.mobile.android.ship.minolin.model.SessionItems

@Composable
private fun HeaderText() {
    // The description uses the same resource as the visible text, so the spoken and shown words
    // stay in step.
    val description = AutomationStrings.joinWithUnderscore(stringResource(2131825200))
    val automationTag = AutomationStrings.appendSuffix(
        stringResource(2131825203), stringResource(2131826271)
    )
    val text = stringResource(2131825200)
    // heading() lets screen readers jump between section headings; the test tag is applied last on
    // the chain.
    val modifier = Modifier
        .padding(
            start = dimensionResource(2131165318),
            end = dimensionResource(2131165318),
            top = dimensionResource(2131166002)
        )
        .semantics { contentDescription = description }
        .semantics { heading() }
        .testTag(automationTag)
    // Dark and light themes each have their own header color from AppColors.
    val color = if (ThemeMode.isDarkTheme()) AppColors.headerTextDark else AppColors.headerTextLight
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.headlineMedium.copy(
            fontSize = DimensionUtils.toSp(dimensionResource(2131165276)),
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            lineHeight = DimensionUtils.toSp(dimensionResource(2131165452))
        ),
        )
}

/**
 * Differs from HeaderText only in its strings, its colors and its padding, which adds a bottom
 * inset and uses a different top value; unlike HeaderText it is public.
 */
@Composable
fun SubheaderText() {
    val description = AutomationStrings.joinWithUnderscore(stringResource(2131825201))
    val automationTag = AutomationStrings.appendSuffix(
        stringResource(2131825202), stringResource(2131826271)
    )
    val text = stringResource(2131825201)
    val modifier = Modifier
        .padding(
            start = dimensionResource(2131165318),
            top = dimensionResource(2131165664),
            end = dimensionResource(2131165318),
            bottom = dimensionResource(2131165318)
        )
        .semantics { contentDescription = description }
        .semantics { heading() }
        .testTag(automationTag)
    val color = if (ThemeMode.isDarkTheme()) AppColors.subheaderTextDark else AppColors.subheaderTextLight
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.headlineMedium.copy(
            fontSize = DimensionUtils.toSp(dimensionResource(2131165276)),
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            lineHeight = DimensionUtils.toSp(dimensionResource(2131165452))
        ),
        )
}

@Composable
fun ShipmentList(
    shipmentList: ArrayList<SessionItems>,
    clickAction: (SessionItems) -> Unit,
) {

    // An empty list shows no headings, but the lazy column is still composed with zero items.
    val isNotEmpty = !shipmentList.isEmpty()
    if (isNotEmpty) {
        HeaderText()
        SubheaderText()
    }
    ShipmentLazyColumn(shipmentList, clickAction)
}

@Composable
fun ShipmentLazyColumn(shipments: ArrayList<SessionItems>, clickAction: (SessionItems) -> Unit) {
    val secondaryPadding = Modifier.padding(
        start = dimensionResource(2131165318),
        bottom = dimensionResource(2131166002),
        end = dimensionResource(2131165318)
    )
    LazyColumn(modifier = secondaryPadding) {
        // The same list serves as the item source and as the size check, so a one-shipment list
        // gets a full-width card in portrait.
        items(shipments.size) { index ->
            ShipmentItemContent(shipments, shipments, clickAction, index)
        }
    }
}

/*
 * Builds the composables for the plan comparison card and its address text blocks. MyChoicePlans
 * turns the remote plan configuration into three parallel tables: header titles, subtitle fees,
 * and feature rows. Any table left empty falls back to built-in values. It then wraps
 * ChoiceCardContent in a styled Card, passing it remembered selection, width and row-height state.
 * AddressTextFields and SingleTextField render centred text with test tags and semantics
 * properties, using theme-aware colours.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.address2.AddressState
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.dpToSp
import app.ui.theme2.AppColors
import app.preferences.ui.SemanticsTestTagThirdLambda
import app.changedelivery2.FieldChangeHandler
import app.changedelivery2.TagSemanticsApplier
import theme.isDarkTheme
import java.util.Locale

/**
 * Stacks two centred texts: a plain line for text1 and an emphasised line for text2. Both get test
 * tags and semantics.
 */
@Composable
internal fun AddressTextFields(text1: String, text2: String, modifier: Modifier) {
    Column(
        modifier = modifier.wrapContentHeight().fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Derived from text2 and used as the remember key, so each semantics properties object is
        // rebuilt only when this value changes.
        val note1 = AutomationStrings.joinWithUnderscore(text2)
        val log1 = AutomationStrings.appendSuffix(stringResource(R.string.UNIT_NAME_KEY), "")
        // Picks light text on a dark theme and dark text otherwise. Size and line height are
        // converted from dimension resources into sp.
        val textStyle = MaterialTheme.typography.bodyLarge.copy(
            color = if (isDarkTheme()) AppColors.Light else AppColors.Dark,
            fontSize = dpToSp(dimensionResource(2131165862)),
            lineHeight = dpToSp(dimensionResource(2131165276))
        )
        Text(
            text = text1,
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.small_space),
                    bottom = dimensionResource(R.dimen.display_shift_sscc_label_offset)
                )
                .testTag(log1)
                .semantics(
                    mergeDescendants = false,
                    properties = remember(note1) {
                        SemanticsTestTagThirdLambda(
                            note1,
                            2
                        )
                    }
                ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Visible,
            style = textStyle
        )

        // Same colour and size as the first style, but extra bold (W800) and italic so the second
        // line stands out.
        val secondTextStyle = MaterialTheme.typography.bodyLarge.copy(
            color = if (isDarkTheme()) AppColors.Light else AppColors.Dark,
            fontSize = dpToSp(dimensionResource(2131165862)),
            fontWeight = FontWeight.W800,
            fontStyle = FontStyle.Italic,
            lineHeight = dpToSp(dimensionResource(2131165276))
        )
        // Uses horizontal and vertical padding, unlike the first text, which pads only top and
        // bottom.
        Text(
            text = text2,
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.small_space),
                    vertical = dimensionResource(R.dimen.driftage_offset_gray)
                )
                .testTag(log1)
                .semantics(
                    mergeDescendants = false,
                    properties = remember(note1) {
                        FieldChangeHandler(
                            note1,
                            1
                        )
                    }
                ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Visible,
            style = secondTextStyle
        )
    }
}

/**
 * Shows one centred text inside a padded Box. The text's test tag is the raw string resource,
 * while its semantics get the joined form.
 */
@Composable
internal fun SingleTextField(text1: String, modifier: Modifier) {
    // The caller's modifier is applied to the Box only.
    Box(modifier = modifier.padding(8.dp), contentAlignment = Alignment.Center) {
        val note = AutomationStrings.joinWithUnderscore(
            stringResource(R.string.province_tariff_component_key)
        )
        val textStyle = MaterialTheme.typography.bodyLarge.copy(
            color = if (isDarkTheme()) AppColors.Light else AppColors.Dark,
            fontSize = dpToSp(dimensionResource(2131165862)),
            lineHeight = dpToSp(dimensionResource(2131165276))
        )
        Text(
            text = text1,
            modifier = Modifier
                .testTag(stringResource(R.string.province_tariff_component_key))
                .semantics(
                    mergeDescendants = false,
                    properties = remember(note) {
                        TagSemanticsApplier(
                            note,
                            2
                        )
                    }
                ),
            overflow = TextOverflow.Visible,
            style = textStyle
        )
    }
}

// Parent Composable
@Composable
fun MyChoicePlans(viewModel: AddressState) {
    // Context is used to resolve plan titles, feature labels and the localized "free" text.
    val context = LocalContext.current

    // Get dynamic plans from AppConfig
    val upsMyChoiceConfig = AppConfig.upsMyChoiceConfiguration.value

    // Map featureId to resource id
    val featureResIdMap = mapOf(
        "get_delivery_updates" to R.string.get_delivery_updates_feature,
        "change_delivery_date" to R.string.change_delivery_date_feature,
        "change_delivery_address" to R.string.change_delivery_address_location_feature,
        "choose_ups_ground" to R.string.choose_ups_ground_feature,
        "redirect_to_access_point" to R.string.redirect_package_feature
    )

    // These are declared as vals without initial values, so each branch of the if below must
    // assign all three exactly once.
    val planTitles: List<String>
    val planSubTitles: List<String>
    val features: List<List<String>>

    // A missing configuration and a configuration with no plans are treated the same: all three
    // tables stay empty.
    if (upsMyChoiceConfig != null && upsMyChoiceConfig.plans.isNotEmpty()) {
        // Header row
        planTitles = listOf("") + upsMyChoiceConfig.plans.map { plan ->
            when (plan.planId.lowercase(Locale.ROOT)) {
                "basic" -> R.string.basic_plan
                "premium" -> R.string.premium_plan
                else -> null
            }?.let { context.getString(it) } ?: plan.planId.lowercase(Locale.ROOT).replaceFirstChar {
                // Ids with no matching resource are title-cased. For example, "GOLD" becomes
                // "gold" and then "Gold". An id of "Basic" maps to the basic_plan resource.
                it.uppercase(Locale.ROOT)
            }
        }
        // The leading "" here, as in the titles, fills the header cell above the feature-label
        // column.
        planSubTitles = listOf("") + upsMyChoiceConfig.plans.map { it.annualFeeText }

        // --- Feature rows ---
        val allFeatureIds = upsMyChoiceConfig.plans.flatMap { plan ->
            plan.features.map { it.featureId }
        }.distinct()

        // Ids are de-duplicated in first-seen order across plans. Plans [updates, date] and
        // [updates, redirect] give the rows updates, date and redirect.
        features = allFeatureIds.map { fid ->
            // If featureId is known → map to string resource
            val labelFromResource =
                featureResIdMap[fid]?.let { resId -> context.getString(resId) }

            // The label comes from the known-id resource map first. Otherwise it is the first
            // non-null name any plan gives that id. Otherwise it is "".
            val label = labelFromResource
                ?: upsMyChoiceConfig.plans.asSequence()
                    .mapNotNull { plan -> plan.features.find { it.featureId == fid }?.name }
                    .firstOrNull()
                ?: ""

            // Each row has the label plus one cell per plan, so it lines up with the titles. A
            // plan that lacks the feature shows "-". In the example above, the redirect row is
            // [label, "-", price].
            listOf(label) + upsMyChoiceConfig.plans.map { plan ->
                plan.features.find { it.featureId == fid }?.let { feature ->
                    val rawPrice = feature.priceText
                    // The match ignores case, so "FREE" or "Free" becomes the localized
                    // scheduling_free text. A blank price is passed through unchanged.
                    if (!rawPrice.isNullOrBlank() && rawPrice.lowercase(Locale.ROOT) == "free") {
                        context.getString(R.string.scheduling_free)
                    } else rawPrice
                } ?: "-"
            }

        }
    } else {
        planTitles = emptyList()
        planSubTitles = emptyList()
        features = emptyList()
    }

    // fallback (hardcoded) for any part the configuration left empty
    val shownTitles = planTitles.ifEmpty { listOf("", "Basic", "Premium") }
    // The config branch always starts titles and subtitles with "", so they are never empty there.
    // Only features can fall back on its own, when no plan lists any feature.
    val shownSubTitles = planSubTitles.ifEmpty { listOf("", "No Annual Fee", "$19.99/year") }
    // Each fallback row has three cells, matching the three fallback titles.
    val shownFeatures = features.ifEmpty {
        listOf(
            listOf("Get Delivery Updates", "Free", "Free"),
            listOf("Change Delivery Date", "$9.99", "Free"),
            listOf("Change Delivery Address", "$14.99", "Free"),
            listOf("Choose UPS Ground", "$7.99", "Free"),
            listOf("Redirect to UPS Access Point", "$5.99", "Free"),
        )
    }

    // Starts as null and receives the view model's selection only after the effect below runs, so
    // the first frame sees null.
    val selectedPlanState = remember { mutableStateOf<Any?>(null) }
    val selectedPlan = viewModel.selectedPlanDetails.value
    // Keyed on the selection, so the copy re-runs whenever the view model's selected plan changes.
    LaunchedEffect(selectedPlan) {
        selectedPlanState.value = selectedPlan
    }
    // Remembered so that entries put into this map, and into the width below, persist across
    // recompositions.
    val rowHeights = remember { androidx.compose.runtime.snapshots.SnapshotStateMap<Int, Int>() }
    val measuredWidth = remember { mutableFloatStateOf(0f) }
    // Converts one physical pixel to dp at the current density. For example, at density 2.0 it
    // gives 0.5.dp.
    val density = LocalDensity.current
    // Width of a single pixel, used for thin separators
    val onePixel = with(density) { 1.toDp() }

    // Card containing the table
    Card(
        shape = RoundedCornerShape(dimensionResource(2131165315)),
        colors = CardDefaults.cardColors(
            containerColor = if (isDarkTheme()) AppColors.DarkSurface else AppColors.Light
        ),
        modifier = coil3.compose.k_2.c(Modifier)
            .padding(horizontal = dimensionResource(R.dimen.margin_small))
            .padding(
                top = dimensionResource(2131165390),
                bottom = dimensionResource(2131165318)
            )
    ) {
        // The titles, subtitles and feature rows are passed as parallel tables whose column counts
        // match.
        ChoiceCardContent(
            shownTitles,
            shownSubTitles,
            shownFeatures,
            viewModel,
            selectedPlanState,
            measuredWidth,
            rowHeights,
            density,
            onePixel
        )
    }
}

/*
 * Renders a shipping charge summary in Compose: a collapsible total row, a service card with
 * shipment-level fees, and, for each rated package, its price, ship date and fee breakdown.
 * ServiceCard draws the shipment accessorials once. It then calls ServiceDetails for each rated
 * package, adding a numbered header when there is more than one, or calls it once with no package.
 * ServiceDetails shows the service title and price through LabeledAmount and the date line, then
 * hands off to ChargeBreakdown, which turns accessorials, itemized charges, rate modifiers and a
 * contract discount into FeeRow lines. Fee labels come from an item's description or fall back to
 * brilevikLabels by code, and an amount of exactly "0.00" or null is shown blank.
 */
package app.payment.charges

import app.labelpage.LabelCreatedPageState
import app.labelpage.LabelCreatedPageUserEvents
import app.support.AutomationStrings
import app.support.automationId
import app.support.dpToSp as dimensionToSp
import app.support.logError
import app.util.StringChecks
import app.ui.AppText
import theme.isDarkTheme
import app.ui.theme2.AppColors
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import com.galberio.mobile.android.payment.shipping.common.model.RatedPackage
import com.galberio.mobile.android.ship.model.ServiceCardItem
import java.util.Locale

/**
 * Draws one fee line. The title takes the free width through weight(1f) and the amount follows at
 * the end of the row. Amounts arrive as preformatted strings, and no number parsing happens here.
 */
@Composable
fun FeeRow(additionalFeesTitle: String, amount: String?, isNegative: Boolean = false) {
    // The content description is built by AutomationStrings.joinWithUnderscore from the title
    // rather than taken raw, and the amount text below gets the same treatment.
    val labelDescription = AutomationStrings.joinWithUnderscore(additionalFeesTitle)

    Row(modifier = Modifier.fillMaxWidth()) {
        AppText {
            text = additionalFeesTitle
            modifier = Modifier
                .automationId("${stringResource(2131820869)} $additionalFeesTitle", stringResource(2131826271))
                .semantics { contentDescription = labelDescription }
                .padding(
                    bottom = dimensionResource(2131165860),
                    end = dimensionResource(2131165664)
                )
                .weight(1f)
            // takeIf yields darkFeeText only in dark theme; otherwise it is null and the elvis
            // picks lightFeeText.
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = dimensionToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Medium,
                color = AppColors.darkFeeText.takeIf { isDarkTheme() } ?: AppColors.lightFeeText,
                lineHeight = dimensionToSp(dimensionResource(2131165317)),
            )
        }

        // The match is on the exact string, so "0.00" and null blank the amount, but "0", "0.0" or
        // "-0.00" are still shown with a dollar sign.
        val displayAmount = when (amount) {
            "0.00" -> ""
            null -> ""
            else -> amount
        }

        // An empty amount gets no sign either. For example "5.00" with isNegative becomes
        // "-$5.00", while "0.00" with isNegative stays "".
        val amountText = if (displayAmount.isNotEmpty()) {
            (if (isNegative) "-$" else "$") + displayAmount
        } else ""

        val amountDescription = AutomationStrings.joinWithUnderscore(amountText)
        AppText {
            text = amountText
            modifier = Modifier
                .automationId(stringResource(2131820869), stringResource(2131826271))
                .semantics { contentDescription = amountDescription }
                .padding(bottom = dimensionResource(2131165860))
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = dimensionToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Medium,
                color = AppColors.darkFeeText.takeIf { isDarkTheme() } ?: AppColors.lightFeeText,
                lineHeight = dimensionToSp(dimensionResource(2131165317)),
            )
        }
    }
}

/**
 * Fee lines for one package, or for the whole shipment when rp is null. With a package, only its
 * packageLevelAccessorials are listed and options.itemizedCharges is ignored. Without one,
 * itemizedCharges are listed instead. Rate modifiers come only from rp. The contract discount
 * reads options, so it is drawn under every package that ServiceCard passes in with the same
 * options.
 */
@Composable
fun ChargeBreakdown(
    options: AppliedOptions?,
    rp: RatedPackage?,
) {
    val itemizedCharges = options?.itemizedCharges
    // The label table calls stringResource and is rebuilt on each composition, so it can only be
    // read inside composable code.
    val brilevikMap = brilevikLabels()
    val brilevikList = rp?.packageLevelAccessorials ?: emptyList()

    // The choice depends only on rp being non-null. A package with no accessorials therefore shows
    // none, even when options has itemized charges.
    if (rp != null) {
        Column {
            brilevikList.forEach { brilevik ->
                val label = brilevik.description
                    ?: brilevikMap[brilevik.code]
                    ?: ""
                val amt = brilevik.amount
                // Rows without an amount or a non-blank label are dropped. A "0.00" amount passes
                // this check, and FeeRow then shows the title with an empty amount.
                if (!amt.isNullOrEmpty() && !label.isBlank()) {
                    FeeRow(additionalFeesTitle = label, amount = brilevik.amount)
                }
            }
        }
    } else {
        if (!itemizedCharges.isNullOrEmpty()) {
            Column {
                // The label fallback is the same as for package accessorials: description first,
                // then the code table, then "", which filters the row out.
                itemizedCharges.forEach { charge ->
                    val label = charge.description
                        ?: brilevikMap[charge.code]
                        ?: ""
                    val amt = charge.amount
                    if (!amt.isNullOrEmpty() && !label.isBlank()) {
                        FeeRow(additionalFeesTitle = label, amount = charge.amount)
                    }
                }
            }
        }
    }

    // Rate modifiers are looked up only by code in the local table, so a modifier whose type is
    // not in brilevikLabels never shows even with an amount.
    val rateModifiers = rp?.rateModifier
    if (!rateModifiers.isNullOrEmpty()) {
        Column {
            rateModifiers.forEach { mod ->
                val label = brilevikMap[mod.modifierType] ?: ""
                val amt = mod.amount
                // The check mirrors the one above: the modifier needs both a non-empty amount and
                // a table label.
                if (!amt.isNullOrEmpty() && !label.isBlank()) {
                    FeeRow(additionalFeesTitle = label, amount = mod.amount)
                }
            }
        }
    }

    // StringChecks.hasValue decides whether the discount row appears. isNegative puts a minus
    // before the dollar sign, so "10.00" shows as "-$10.00".
    if (StringChecks.hasValue(options?.contractDiscount)) {
        FeeRow(
            additionalFeesTitle = stringResource(2131822161),
            amount = options?.contractDiscount,
            isNegative = true
        )
    }
}

/**
 * Lays out the shipment card. The 0.95/0.05 weights leave a narrow gutter on the right, and
 * ServiceDetails and PackageHeader repeat the same gutter so the columns line up.
 */
@Composable
fun ServiceCard(
    item: ServiceCardItem?,
    options: AppliedOptions?,
) {
    Column {
        Row {
            Column(
                modifier = Modifier
                    .weight(0.95f)
                    .padding(top = dimensionResource(2131166002))
            ) {
                // Shipment-level accessorials are drawn once above all packages and use the same
                // label fallback and filtering as ChargeBreakdown.
                val shipmentAccessorials = options?.shipmentAccessorials
                val brilevikLabels = brilevikLabels()
                shipmentAccessorials?.forEach { brilevik ->
                    val label = brilevik.description
                        ?: brilevikLabels[brilevik.code]
                        ?: ""
                    val amt = brilevik.amount
                    if (!amt.isNullOrEmpty() && !label.isBlank()) {
                        FeeRow(additionalFeesTitle = label, amount = brilevik.amount)
                    }
                }
            }
            Spacer(modifier = Modifier.weight(0.05f))
        }
        val packages = options?.ratedPackages
        if (!packages.isNullOrEmpty()) {
            // Each package is framed by two spacers, with the optional header between them, so a
            // single package still gets the spacing.
            packages.forEachIndexed { index, rp ->
                Spacer(modifier = Modifier
                    .height(dimensionResource(2131166002))
                    .fillMaxWidth())
                // The header is shown only for two or more packages. Its number is 1-based, so
                // index 0 appears as package 1.
                if (packages.size > 1) {
                    PackageHeader(index + 1, rp)
                }
                Spacer(modifier = Modifier
                    .height(dimensionResource(2131165664))
                    .fillMaxWidth())
                ServiceDetails(item, options, rp)
            }
        } else {
            // With no rated packages, the details render once with a null package. The price then
            // comes from options or the item, and the breakdown uses itemizedCharges.
            ServiceDetails(item, options, null)
        }
    }
}

/**
 * A label and price row. The label takes the free width, wraps to at most two lines and starts at
 * the left. The amount gets a "$" prefix, so "12.50" shows "$12.50". An empty or null label or
 * amount is left out, but the spacer between them is always drawn.
 */
@Composable
fun LabeledAmount(amount: String?, label: String?) {
    Row {

        if (!label.isNullOrEmpty()) {
            val description1 = AutomationStrings.joinWithUnderscore(label)
            Text(
                text = label,
                modifier = Modifier
                    .weight(1f)
                    .semantics { contentDescription = description1 }
                    .automationId(stringResource(2131825691), stringResource(2131826254)),
                textAlign = TextAlign.Start,
                maxLines = 2,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontSize = dimensionToSp(dimensionResource(2131165276)),
                    lineHeight = dimensionToSp(dimensionResource(2131165449)),
                    color = if (isDarkTheme()) AppColors.darkText else AppColors.lightText,
                )
            )
        }
        Spacer(Modifier.width(dimensionResource(2131165966)))
        if (!amount.isNullOrEmpty()) {
            val description2 = AutomationStrings.joinWithUnderscore(amount)
            AppText {
                text = "$$amount"
                modifier = Modifier
                    .automationId(stringResource(2131825686), stringResource(2131826271))
                    .semantics { contentDescription = description2 }
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontSize = dimensionToSp(dimensionResource(2131165276)),
                    color = if (isDarkTheme()) AppColors.darkText else AppColors.lightText,
                    textAlign = TextAlign.End,
                    lineHeight = dimensionToSp(dimensionResource(2131165435)),
                )
            }
        }
    }
}

/**
 * The total charge header. It renders nothing when totalCharge is null or empty. Otherwise a tap
 * anywhere on the row asks userEvents to flip the breakdown visibility.
 */
@Composable
fun UserSection(
    userState: LabelCreatedPageState,
    userEvents: LabelCreatedPageUserEvents
) {
    val surcharge = userState.uiState.totalCharge

    val description1 = AutomationStrings.joinWithUnderscore(stringResource(2131826454))
    // This is computed before the emptiness check, so it runs even when nothing is drawn.
    val description2 = AutomationStrings.joinWithUnderscore(surcharge.toString())

    when (surcharge.isNullOrEmpty()) {
        false -> {
            Row(
                modifier = k_2.c(Modifier)
                    .clickable { userEvents.onUpdateTotalChargesBreakdownVisibility(!userState.isExpanded.value) },
                verticalAlignment = Alignment.CenterVertically
            ) {

                AppText {
                    text = stringResource(2131826454)
                    modifier = Modifier
                        .automationId(stringResource(2131826458), stringResource(2131826271))
                        .semantics { contentDescription = description1 }
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontWeight = FontWeight.Medium,
                        fontSize = dimensionToSp(dimensionResource(2131165980)),
                        color = if (isDarkTheme()) AppColors.darkTitle else AppColors.lightTitle,
                        lineHeight = dimensionToSp(dimensionResource(2131165435)),
                    )
                }

                Spacer(modifier = Modifier.weight(1f))

                AppText {
                    text = "$$surcharge"
                    modifier = Modifier
                        .automationId(stringResource(2131826456), stringResource(2131826271))
                        .semantics { contentDescription = description2 }
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontWeight = FontWeight.Medium,
                        fontSize = dimensionToSp(dimensionResource(2131165980)),
                        color = if (isDarkTheme()) AppColors.darkTitle else AppColors.lightTitle,
                        lineHeight = dimensionToSp(dimensionResource(2131165435)),
                    )
                }

                val description3 = AutomationStrings.joinWithUnderscore(stringResource(2131823181))
                Icon(
                    painter = painterResource(if (userState.isExpanded.value) 2131231328 else 2131231327),
                    contentDescription = stringResource(2131821218),
                    modifier = Modifier
                        .weight(0.1f)
                        .semantics { contentDescription = description3 }
                        .automationId(stringResource(2131823183), stringResource(2131826252)),
                    tint = if (!isDarkTheme()) AppColors.lightIcon else AppColors.darkTitle
                )

            }
        }
        // An empty or null total draws nothing, including no toggle.
        true -> {}
    }

}

/**
 * Service title, price and date for one package or for the shipment, followed by its fee
 * breakdown. The date line is shipDate, a space, then the ship time, or the end-of-day text when
 * the service is end-of-day or shipTime is empty. An empty shipDate leaves a leading space.
 */
@Composable
fun ServiceDetails(
    item: ServiceCardItem?,
    options: AppliedOptions?,
    rp: RatedPackage?
) {
    val shipTime = item?.shipTime.orEmpty()
    val shipDate = item?.shipDate.orEmpty()
    val endOfTheDay = stringResource(2131822802)
    val dateString = when {
        // An end-of-day service shows the end-of-day text even when shipTime is set.
        item != null && item.isEndOfTheDayService -> endOfTheDay
        shipTime.isEmpty() -> endOfTheDay
        else -> shipTime
    }

    val deliveryDate="$shipDate $dateString"
    val description=AutomationStrings.joinWithUnderscore(deliveryDate)
    Row{
        Column(modifier = Modifier.weight(0.95f)){
            // A package's own base charge comes first; otherwise a positive service price, then the card's base price.
            val price: Float? = if (rp != null) {
                // A missing or unparsable package charge becomes 0f. That formats to "0.00", which
                // blanks the price rather than hiding the title.
                rp.baseServiceCharge?.toFloatOrNull() ?: 0f
            } else {
                // servicePrice is used only when it is above zero. Zero or a negative value falls
                // back to the item's base price, which may itself be null and so give no price.
                options?.servicePrice?.takeIf { it > 0f } ?: item?.baseServicePrice
            }
            // Locale.ROOT keeps a dot as the decimal separator, so the "0.00" match below works in
            // every locale. For example 12.5f formats as "12.50". Any formatting failure is logged
            // and treated as no price.
            val formattedPrice = try {
                price?.let { String.format(Locale.ROOT, "%.2f", it) }
            } catch (e: Exception) {
                e.logError()
                null
            }
            val displayPrice = when (formattedPrice) {
                "0.00" -> ""
                null -> ""
                else -> formattedPrice
            }
            // The card's shipTitle is the label. A blank price leaves only the title in the row.
            LabeledAmount(displayPrice, item?.shipTitle)
            AppText {
                text = deliveryDate
                modifier = Modifier
                    .padding(bottom = dimensionResource(if (rp == null) 2131165318 else 2131165860))
                    .automationId(stringResource(2131820629), stringResource(2131826271))
                    .semantics { contentDescription = description }
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontSize = dimensionToSp(dimensionResource(2131165276)),
                    color = if (isDarkTheme()) AppColors.darkText else AppColors.lightText,
                    lineHeight = dimensionToSp(dimensionResource(2131165435)),
                )
            }
            // The breakdown sits in the same weighted column, directly under the date line.
            ChargeBreakdown(options, rp)
        }
        Spacer(modifier = Modifier.weight(0.05f))
    }
}

/**
 * Header for one of several packages. The title is a string resource formatted with the 1-based
 * index, and the package total is on the right.
 */
@Composable
fun PackageHeader(index: Int, ratedPackage: RatedPackage) {
    Row {
        val title = stringResource(2131824683, index)
        AppText {
            text = title
            modifier = k_2.c(Modifier.weight(1f))
                .semantics { contentDescription = title }
                .automationId(title, stringResource(2131826254))
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = dimensionToSp(dimensionResource(2131165453)),
                color = if (isDarkTheme()) AppColors.darkTitle else AppColors.lightTitle,
            )
        }
        Spacer(modifier = Modifier.width(dimensionResource(2131165966)))
        // This follows the same blanking rule as FeeRow. Only the exact string "0.00" or null
        // hides the total. Otherwise it shows with a "$" prefix, so "30.00" becomes "$30.00".
        val totalCharge = when (val charge = ratedPackage.totalCharge) {
            "0.00" -> ""
            null -> ""
            else -> charge
        }
        AppText {
            text = if (totalCharge.isNotEmpty()) "$$totalCharge" else ""
            modifier = Modifier.lanvoTroWhitelist()
                .semantics { contentDescription = title }
                .automationId(totalCharge, stringResource(2131826254))
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = dimensionToSp(dimensionResource(2131165453)),
                color = if (isDarkTheme()) AppColors.darkTitle else AppColors.lightTitle,
            )
        }
        // The trailing 0.05 weight matches the right-hand gutter in ServiceCard and
        // ServiceDetails.
        Spacer(modifier = Modifier.weight(0.05f))
    }
}

// Display labels for brilevik and rate-modifier codes.
@Composable
fun brilevikLabels(): Map<String, String> =
    mapOf(
        "375" to stringResource(2131823203),
        "270" to stringResource(2131825376),
        "376" to stringResource(2131822425),
        "300" to stringResource(2131825438),
        "430" to stringResource(2131824769),
        "431" to stringResource(2131824771),
        "432" to stringResource(2131824770),
        "377" to stringResource(2131823661),
        "401" to stringResource(2131825747),
        "100" to stringResource(2131820871),
        "439" to stringResource(2131826445),
        "434" to stringResource(2131826294),
        "435" to stringResource(2131826297),
        "436" to stringResource(2131826293),
        "437" to stringResource(2131826295),
        "438" to stringResource(2131826296),
        "441" to stringResource(2131824468),
        "541" to stringResource(2131822432),
        "400" to stringResource(2131823825),
        "120" to stringResource(2131826009),
        "440" to stringResource(2131825771),
        "DSR" to stringResource(2131822440),
        "SUI" to stringResource(2131822439),
        "TPA" to stringResource(2131826494),
        "PAF" to stringResource(2131824958),
        "AHD" to stringResource(2131823718),
    )

/*
 * Renders the shipment summary card on the label-created page, along with the text rows it uses
 * for packages. showShipmentSummary reads the page state's applied options and rated packages and
 * decides whether the shipment holds more than one package. It also owns a saveable expanded flag,
 * which showSaveToggle flips on tap. When page state is present, the card shows the first
 * package's tracking line, description and dimensions. When expanded, it adds the package ID and
 * animates in showRatedPackages for the remaining packages. Each text row gets test tags built
 * with AutomationStrings and takes its colors from the app's dark-theme check.
 */
package app.payment.charges

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import coil3.compose.k_2
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.shipping.common.model.RatedPackage
import com.galberio.mobile.android.ship.model.PackageItem
import com.lanvotro.instrument.lanvoTroWhitelist
import app.support.AutomationStrings
import app.util.StringChecks
import app.support.dpToSp
import app.ui.theme2.AppColors
import app.labelpage.LabelCreatedPageState
import app.compose.slots.formatWeight
import components.AppIcon
import app.ui.AppText
import theme.isDarkTheme as isAppInDarkTheme
import app.ui.state.IconParams as IconProperties
import app.ui.state.ButtonText as TextProperties

/**
 * Shows a shipment's package content text in the secondary style below the tracking line; the
 * summary card calls it only for a non-null, non-empty description.
 */
@Composable
fun showPackageDescription(packageDescription: String) {
    // The semantics tag comes from the displayed text itself, so it changes with the content; a
    // fixed tag built from string resources is applied after it.
    val packageDescContentDescription = AutomationStrings.joinWithUnderscore(packageDescription)
    AppText(
        TextProperties().apply {
            text = packageDescription
            modifier = k_2.b(Modifier)
                .padding(
                    top = dimensionResource(R.dimen.dp_4),
                ).semantics { testTag = packageDescContentDescription }
                .testTag(
                    AutomationStrings.appendSuffix(
                        stringResource(R.string.test_tag_package_description),
                        stringResource(R.string.test_tag_text),
                    ),
                )
            // Secondary text style: size and line height come from dimension resources converted
            // with dpToSp, and color is chosen by isAppInDarkTheme rather than taken from the
            // Material color scheme.
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(R.dimen.text_size_secondary)),
                lineHeight = dpToSp(dimensionResource(R.dimen.line_height_secondary)),
                fontWeight = FontWeight.Normal,
                color = if (isAppInDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondaryLight,
            )
        },
    )
}

/**
 * Builds one line of dimensions and weight for a package; a null item yields empty text because
 * both parts fall back to an empty string.
 */
@Composable
fun showPackageItem(item: PackageItem?) {
    // When packageType equals the code checked here, the item's title replaces the measurements;
    // the ?. comparison can only match a non-null item, so item is non-null in that branch.
    // Otherwise length, width and height are joined, e.g. 12, 8 and 4 give 12x8x4 in.
    val dimensionString =
        if (item?.packageType == "01") {
            item.title
        } else {
            item?.let { "${it.length}x${it.width}x${it.height} in" }
        }

    // Weight is appended after a comma only when non-empty, so 12x8x4 in becomes 12x8x4 in,
    // followed by the formatted weight; formatWeight receives the value as a string.
    val weightString =
        if (StringChecks.isNotEmpty(item?.weight)) {
            ", ${formatWeight(item?.weight.toString())}"
        } else {
            ""
        }

    // A null dimension string becomes empty, so an item with only a weight renders text that
    // starts with the comma.
    val packageTypAndWeight = "${dimensionString ?: ""}$weightString"
    val packageTypAndWeightContentDescription = AutomationStrings.joinWithUnderscore(packageTypAndWeight)
    AppText(
        TextProperties().apply {
            text = packageTypAndWeight
            modifier = k_2.c(Modifier)
                .padding(
                    top = dimensionResource(R.dimen.dp_4),
                ).semantics { testTag = packageTypAndWeightContentDescription }
                .testTag(
                    AutomationStrings.appendSuffix(
                        stringResource(R.string.test_tag_package_item),
                        stringResource(R.string.test_tag_text),
                    ),
                )
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(R.dimen.text_size_secondary)),
                lineHeight = dpToSp(dimensionResource(R.dimen.line_height_secondary)),
                fontWeight = FontWeight.Normal,
                color = if (isAppInDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondaryLight,
            )
        },
    )
}

/**
 * Shows an already formatted tracking line; callers pass resource-formatted text rather than the
 * bare number.
 */
@Composable
fun showTrackingNumber(trackingNoText: String) {
    val trackingNoTextContentDescription = AutomationStrings.joinWithUnderscore(trackingNoText)
    AppText(
        TextProperties().apply {
            text = trackingNoText
            modifier = k_2.b(Modifier)
                .padding(
                    top = dimensionResource(R.dimen.dp_4),
                ).semantics { testTag = trackingNoTextContentDescription }
                .testTag(
                    AutomationStrings.appendSuffix(
                        stringResource(R.string.test_tag_tracking_number),
                        stringResource(R.string.test_tag_text),
                    ),
                )
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(R.dimen.text_size_secondary)),
                lineHeight = dpToSp(dimensionResource(R.dimen.line_height_secondary)),
                fontWeight = FontWeight.Normal,
                color = if (isAppInDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondaryLight,
            )
        },
    )
}

/**
 * Lists packages two onward beneath the summary's first package, each preceded by a divider and
 * headed by its package number and tracking line.
 */
@Composable
fun showRatedPackages(packages: List<RatedPackage>) {
    // drop(1) skips the first package, so forEachIndexed index 0 is package 2 and the header uses
    // index + 2. With three packages, the rows are labeled 2 and 3.
    Column(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_16)),
    ) {
        // The first package is already shown in the summary card
        packages.drop(1).forEachIndexed { index, pkg ->
            HorizontalDivider(
                modifier = Modifier.height(dimensionResource(R.dimen.divider_thickness)),
                color = if (isAppInDarkTheme()) AppColors.dividerDark else AppColors.dividerLight,
            )

            // A package equal to the list's last element gets the last-package bottom padding; the
            // others get the dp_16 spacing.
            val bottomPadding =
                if (pkg != packages.last()) {
                    dimensionResource(R.dimen.dp_16)
                } else {
                    dimensionResource(R.dimen.last_package_bottom_padding)
                }

            // Every package header shares one semantics tag built from the generic package label,
            // not from its number.
            val packageLabelContentDescription =
                AutomationStrings.joinWithUnderscore(stringResource(R.string.package_label))
            val pkgNumberText =
                TextProperties().apply {
                    text = stringResource(
                        R.string.package_n_of_n,
                        index + 2,
                    )
                    // Starts from the modifier TextProperties already holds rather than from a
                    // fresh Modifier.
                    modifier = modifier
                        .semantics { testTag = packageLabelContentDescription }
                        .testTag(
                            AutomationStrings.appendSuffix(
                                stringResource(R.string.test_tag_package_header),
                                stringResource(R.string.test_tag_text),
                            ),
                        )
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(R.dimen.text_size_primary)),
                        lineHeight = dpToSp(dimensionResource(R.dimen.line_height_primary)),
                        color = if (isAppInDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                    )
                }

            Column(
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.dp_16),
                    bottom = bottomPadding,
                ),
            ) {
                // A missing tracking number is formatted as an empty string, so the row still
                // appears.
                val trackingNo = pkg.trackingNumber ?: ""
                val trackingNoText =
                    stringResource(
                        R.string.payment_tracking_number,
                        trackingNo,
                    )
                AppText(pkgNumberText)
                showTrackingNumber(trackingNoText)
            }
        }
    }
}

/**
 * Shows the package ID as a label and value pair; the summary calls it only for multiple packages,
 * while expanded, and with a non-blank ID.
 */
@Composable
private fun showPackageId(packageId: String) {
    val packageIdLabel = stringResource(R.string.package_id)
    val labelText =
        TextProperties().apply {
            text = packageIdLabel
            // The label's semantics tag is its localized text; the value's tag is the ID itself.
            modifier = modifier
                .semantics { testTag = packageIdLabel }
                .testTag(
                    AutomationStrings.appendSuffix(
                        stringResource(R.string.test_tag_package_id),
                        stringResource(R.string.test_tag_text),
                    ),
                )
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(R.dimen.text_size_primary)),
                lineHeight = dpToSp(dimensionResource(R.dimen.line_height_primary)),
                color = if (isAppInDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
            )
        }
    val valueText =
        TextProperties().apply {
            text = packageId
            modifier = k_2.b(Modifier)
                .padding(top = dimensionResource(R.dimen.dp_4))
                .semantics { testTag = packageId }
                .testTag(
                    AutomationStrings.appendSuffix(
                        stringResource(R.string.test_tag_package_id),
                        stringResource(R.string.test_tag_text),
                    ),
                )
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(R.dimen.text_size_secondary)),
                lineHeight = dpToSp(dimensionResource(R.dimen.line_height_secondary)),
                fontWeight = FontWeight.Normal,
                color = if (isAppInDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondaryLight,
            )
        }
    Column(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_16)),
    ) {
        AppText(labelText)
        AppText(valueText)
    }
}

/**
 * Draws the divider and tappable row that expand or collapse the extra package details. isExpanded
 * is the card's saveable state, so flipping it here recomposes showShipmentSummary and its
 * AnimatedVisibility.
 */
@Composable
private fun showSaveToggle(isExpanded: MutableState<Boolean>, preference: UserDataPreference) {
    val coroutineScope = rememberCoroutineScope()
    // The remembered interaction source with a null indication makes the whole column clickable
    // without a visual press indication.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.dp_16))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) { isExpanded.value = !isExpanded.value },
    ) {
        HorizontalDivider(
            modifier = Modifier.height(dimensionResource(R.dimen.divider_thickness)),
            color = if (isAppInDarkTheme()) AppColors.dividerDark else AppColors.dividerLight,
        )

        val toggleIcon: Painter
        val saveToggleTest: String
        // The icon and label follow the current state: the collapse icon with one label when
        // expanded, the expand icon with the other label when collapsed. The label text doubles as
        // its test tag.
        if (isExpanded.value) {
            toggleIcon = painterResource(R.drawable.ic_collapse)
            saveToggleTest = stringResource(R.string.payment_save_label_favorite)
        } else {
            toggleIcon = painterResource(R.drawable.ic_expand)
            saveToggleTest = stringResource(R.string.payment_save_label_favorite1)
        }

        Row(
            modifier = Modifier
                .lanvoTroWhitelist()
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.dp_16)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(
                TextProperties().apply {
                    text = saveToggleTest
                    // weight(1f) lets the label take the row's remaining width, pushing the icon
                    // to the end.
                    modifier = Modifier
                        .semantics { testTag = saveToggleTest }
                        .testTag(
                            AutomationStrings.appendSuffix(
                                saveToggleTest,
                                stringResource(R.string.test_tag_text),
                            ),
                        ).weight(1f)
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(R.dimen.text_size_secondary)),
                        lineHeight = dpToSp(dimensionResource(R.dimen.line_height_secondary)),
                        fontWeight = FontWeight.Medium,
                        color = if (isAppInDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                    )
                },
            )
            AppIcon(
                IconProperties().apply {
                    painter = toggleIcon
                    modifier = Modifier.testTag(
                        AutomationStrings.appendSuffix(
                            stringResource(R.string.test_tag_toggle_icon),
                            stringResource(R.string.test_tag_icon),
                        ),
                    )
                    contentDescription = AutomationStrings.joinWithUnderscore("")
                    tint = if (isAppInDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight
                },
            )
        }
    }
}

/**
 * Entry point for the summary. When uiState is null, no packages are counted, the header inside
 * the card falls back to the packages_in_shipment string, and the detail rows are skipped.
 */
@Composable
fun showShipmentSummary(userState: LabelCreatedPageState) {
    val uiState = userState.uiState
    val appliedOptions = uiState?.appliedOptions
    val ratedPackages = appliedOptions?.ratedPackages
    // The package count is the rated package list size, or 0 when any link in the chain is null.
    // More than one package enables the section header, the numbered card header, the toggle and
    // the expanded details; for example, two rated packages make has_multiple_packages true.
    val num_packages = ratedPackages?.let { it.size } ?: 0
    val has_multiple_packages = num_packages > 1

    // The section header above the card appears only for multi-package shipments.
    if (has_multiple_packages) {
        val packagesInShipment = stringResource(R.string.packages_in_shipment)
        val headerText =
            TextProperties().apply {
                text = packagesInShipment
                modifier = modifier
                    .semantics { testTag = packagesInShipment }
                    .testTag(
                        AutomationStrings.appendSuffix(
                            stringResource(R.string.test_tag_package_header),
                            stringResource(R.string.test_tag_text),
                        ),
                    )
                style = MaterialTheme.typography.bodyMedium.copy(
                    lineHeight = dpToSp(dimensionResource(R.dimen.header_line_height)),
                    fontSize = dpToSp(dimensionResource(R.dimen.header_text_size)),
                    fontWeight = FontWeight.Normal,
                    color = if (isAppInDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                )
            }
        Column(
            modifier = k_2.c(Modifier)
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.dp_16),
                    top = dimensionResource(R.dimen.dp_16),
                    end = dimensionResource(R.dimen.dp_16),
                ),
            verticalArrangement = Arrangement.Center,
        ) {
            AppText(headerText)
        }
    }

    val colors = MaterialTheme.colorScheme
    val cardColors = CardDefaults.cardColors(containerColor = colors.surface)
    val border =
        if (!isAppInDarkTheme()) {
            BorderStroke(dimensionResource(R.dimen.divider_thickness), AppColors.borderLight)
        } else {
            BorderStroke(dimensionResource(R.dimen.divider_thickness), AppColors.borderDark)
        }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.dp_16),
                top = dimensionResource(R.dimen.dp_16),
                end = dimensionResource(R.dimen.dp_16),
            ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.card_corner_radius)),
        colors = cardColors,
        border = border,
    ) {
        // rememberSaveable keeps the expanded flag across recreation. It starts collapsed, and
        // only showSaveToggle changes it; that toggle is rendered only for multiple packages.
        val isExpanded = rememberSaveable { mutableStateOf(false) }
        // With three packages, the collapsed header uses package_n_of_total with 1 and 3, and the
        // expanded header uses package_n_of_n with 1, since the others are listed below. A single
        // package uses the packages_in_shipment string. The ?: 1 fallback is not reached here,
        // because this branch needs a non-null list.
        var packageNumberText =
            if (has_multiple_packages) {
                if (isExpanded.value) {
                    stringResource(R.string.package_n_of_n, 1)
                } else {
                    stringResource(R.string.package_n_of_total, 1, ratedPackages?.size ?: 1)
                }
            } else {
                stringResource(R.string.packages_in_shipment)
            }
        val packageNumberContentDescription = AutomationStrings.joinWithUnderscore(packageNumberText)
        val packageNumber =
            TextProperties().apply {
                text = packageNumberText
                modifier = modifier
                    .semantics { testTag = packageNumberContentDescription }
                    .testTag(
                        AutomationStrings.appendSuffix(
                            stringResource(R.string.test_tag_package_header),
                            stringResource(R.string.test_tag_text),
                        ),
                    )
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(R.dimen.text_size_primary)),
                    lineHeight = dpToSp(dimensionResource(R.dimen.line_height_primary)),
                    color = if (isAppInDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                )
            }
        Column(
            modifier = k_2.c(Modifier)
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.dp_16)),
            verticalArrangement = Arrangement.Center,
        ) {
            AppText(packageNumber)
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    // The detail rows need page state; uiState is read again here and skipped
                    // entirely when null.
                    userState.uiState?.let { a7 ->

                        val trackingNumberText =
                            if (!has_multiple_packages) {
                                a7.shipmentTrackingNumber
                            } else {
                                stringResource(
                                    R.string.first_package_tracking_number,
                                    ratedPackages?.firstOrNull()?.trackingNumber ?: "",
                                )
                            }
                        showTrackingNumber(trackingNumberText)

                        val pageMessage = a7.packageContent
                        if (!pageMessage.isNullOrEmpty()) {
                            showPackageDescription(pageMessage)
                        }

                        // Only the first package item is described; with no items, showPackageItem
                        // renders empty text.
                        val packageItem = a7.packageItems?.firstOrNull()
                        showPackageItem(packageItem)

                        val packageId = a7.appliedOptions?.packageIDValue

                        // The package ID appears only for multiple packages, while expanded, and
                        // when it is not blank.
                        if (packageId != null) {
                            if (has_multiple_packages && isExpanded.value && !packageId.isBlank()) {
                                showPackageId(packageId)
                            }
                        }
                    }
                }
            }
            // The remaining packages animate in and out with the expanded flag; showRatedPackages
            // drops the first package because it is already shown above.
            androidx.compose.animation.AnimatedVisibility(visible = isExpanded.value) {
                ratedPackages?.let { showRatedPackages(it) }
            }
            // The toggle is added only for multiple packages, so a single-package card offers no
            // control to expand.
            if (has_multiple_packages) {
                showSaveToggle(isExpanded, userState.userPreference)
            }
        }
    }
}

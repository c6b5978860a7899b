/*
 * Builds the address card of the review-and-pay screen in Compose, plus a helper that stores
 * chosen shipment options before moving to the next destination. ReviewAndPayScreen draws a title
 * and then ReviewCardContent. That card keeps one saveable expanded flag: collapsed, it shows the
 * addressee summary; expanded, it shows a header and animates in the shipper and ship-to rows.
 * ExpandCollapseRow flips that same flag, and each edit button passes navController and a
 * composition-scoped coroutine scope to the view model. All text is read from
 * viewModel.reviewState.content.model on every recomposition, optional lines hide when empty, and
 * colors follow isDarkTheme. applyShipmentOptions resolves the account number and promo code,
 * writes back-stack and session state, and only then navigates.
 */
package app.shipping3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import theme.isDarkTheme
import app.support.joinWithUnderscore as automationKey
import app.support.automationTag
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel
import app.support.accessibilityText
import app.support.dpToSp
import common.isPromoCodeApplicable
import app.support.testTagOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.theme2.AppColors.Companion.CardBorderDark
import app.ui.theme2.AppColors.Companion.CardBorderLight
import app.ui.theme2.AppColors.Companion.DividerDark
import app.ui.theme2.AppColors.Companion.DividerLight
import app.ui.theme2.AppColors.Companion.TextPrimaryDark
import app.ui.theme2.AppColors.Companion.TextPrimaryLight
import app.ui.theme2.AppColors.Companion.TextSecondaryDark
import app.ui.theme2.AppColors.Companion.TextSecondaryLight
import app.ui.callbacks.WelviNixSubmitter as ReviewAndPayViewModel
import shipmentsession.ShipmentSession
import components.AppIcon as UiIcon
import app.ui.AppText as UiText
import app.ui.state.iconParams as iconModel
import app.ui.state.textParams as textModel

/**
 * Entry composable for the section. It has no wrapping layout of its own, so the title and the
 * card are placed as two sibling children by whatever container calls it.
 */
@Composable
fun ReviewAndPayScreen(
    viewModel: ReviewAndPayViewModel,
    navController: androidx.navigation.NavController
) {
    SectionTitle()
    // The card owns its own expanded state and coroutine scope, so this screen passes down only
    // the view model and navController.
    ReviewCardContent(viewModel, navController)
}

/**
 * Ship-to contact lines (primary and secondary) stacked in a Column. The caller supplies the width
 * rule through modifier; ShipToAddressRow gives it weight(1f).
 */
@Composable
fun ShipToAddressSection(
    modifier: Modifier,
    viewModel: ReviewAndPayViewModel,
) {
    Column(modifier = modifier) {
        val model = viewModel.reviewState.content.model
        val contactPrimary = model.contactPrimary
        val contactSecondary = model.contactSecondary
        // The description is built before the emptiness check but is only used when the line is
        // actually shown.
        val primaryDescription = accessibilityText(contactPrimary)

        // An empty primary contact emits no Text at all, so the top padding also disappears and
        // the secondary line moves up.
        if (contactPrimary.isNotEmpty()) {
            UiText(
                textModel {
                    text = contactPrimary
                    modifier(
                        Modifier
                            .padding(top = dimensionResource(2131165318))
                            .semantics { contentDescription = primaryDescription }
                            .automationTag(2131826271, stringResource(2131825692))
                    )
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = if (isDarkTheme()) TextPrimaryDark else TextPrimaryLight,
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight.Normal,
                        lineHeight = dpToSp(dimensionResource(2131165453))
                    )
                }
            )
        }

        // Read from the same model snapshot as the primary line, so both lines reflect one state.
        val secondaryDescription = accessibilityText(contactSecondary)
        // Besides an empty string, the exact text "null" is also skipped. For example,
        // contactSecondary = "null" renders nothing, while "null@x" still shows. The primary line
        // above has no such check.
        if (contactSecondary.isNotEmpty() && contactSecondary != "null") {
            UiText(
                textModel {
                    text = contactSecondary
                    modifier(
                        Modifier
                            .padding(bottom = dimensionResource(2131165318))
                            .semantics { contentDescription = secondaryDescription }
                            .automationTag(2131826271, stringResource(2131822380))
                    )
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = if (isDarkTheme()) TextSecondaryDark else TextSecondaryLight,
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight.Normal,
                        lineHeight = dpToSp(dimensionResource(2131165453))
                    )
                }
            )
        }
    }
}

/**
 * Pairs the ship-to contact lines with an edit button on one row. The click hands both
 * navController and the caller's scope to editContactDetails.
 */
@Composable
fun ShipToAddressRow(
    viewModel: ReviewAndPayViewModel,
    navController: androidx.navigation.NavController,
    scope: CoroutineScope
) {
    Row(
        modifier = k_2.c(Modifier.fillMaxWidth()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the section all the width left after the edit button is measured, so
        // long contact text wraps instead of pushing the button off the row.
        ShipToAddressSection(Modifier.weight(1f), viewModel)
        // This is the same string resource used for the primary contact line's automation tag,
        // here used as the button's spoken description.
        val description = stringResource(2131825692)
        EditActionButton(null, description) {
            viewModel.editContactDetails(navController, scope)
        }
    }
}

/**
 * Shipper block. The heading is always drawn; the shipper name and address lines below it are
 * drawn only when their text is non-empty.
 */
@Composable
fun ShipperInfoSection(
    modifier: Modifier,
    viewModel: ReviewAndPayViewModel,
) {
    Column(modifier = modifier) {
        val model = viewModel.reviewState.content.model
        // The heading's description comes from the same resource as its text, so screen readers
        // say what is displayed.
        val titleDescription = accessibilityText(stringResource(2131825762))
        UiText(
            textModel {
                headingText(stringResource(2131825762))
                modifier(
                    k_2.c(Modifier)
                        .padding(top = dimensionResource(2131165318))
                        .semantics { contentDescription = titleDescription }
                        .automationTag(2131826271, stringResource(2131825769))
                )
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isDarkTheme()) TextPrimaryDark else TextPrimaryLight,
                    fontSize = dpToSp(dimensionResource(2131165980)),
                    fontWeight = FontWeight.Normal,
                    lineHeight = dpToSp(dimensionResource(2131165449))
                )
            }
        )

        // Only an empty string hides this line. There is no "null" text check here, unlike the
        // contact secondary line.
        val shipperName = model.shipperName
        val nameDescription = accessibilityText(shipperName)
        if (shipperName.isNotEmpty()) {
            UiText(
                textModel {
                    text = shipperName
                    modifier(
                        Modifier
                            .padding(top = dimensionResource(2131166002))
                            .semantics { contentDescription = nameDescription }
                            .automationTag(2131826271, stringResource(2131825770))
                    )
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = if (isDarkTheme()) TextPrimaryDark else TextPrimaryLight,
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight.Normal,
                        lineHeight = dpToSp(dimensionResource(2131165453))
                    )
                }
            )
        }

        // The address string comes from the view model, built from the current model, rather than
        // from a model field. An empty result suppresses the line and its bottom padding.
        val shipperAddress = viewModel.shipperAddressText(model, true)
        val addressDescription = accessibilityText(shipperAddress)
        if (shipperAddress.isNotEmpty()) {
            UiText(
                textModel {
                    text = shipperAddress
                    modifier(
                        Modifier
                            .padding(bottom = dimensionResource(2131165318))
                            .semantics { contentDescription = addressDescription }
                            .automationTag(2131826271, stringResource(2131825767))
                    )
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = if (isDarkTheme()) TextSecondaryDark else TextSecondaryLight,
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight.Normal,
                        lineHeight = dpToSp(dimensionResource(2131165453))
                    )
                }
            )
        }
    }
}

/**
 * Row holding the shipper block and its edit button. It follows the same weight layout as
 * ShipToAddressRow but routes the click to editShipperDetails.
 */
@Composable
fun ShipperInfoRow(
    viewModel: ReviewAndPayViewModel,
    navController: androidx.navigation.NavController,
    scope: CoroutineScope
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ShipperInfoSection(Modifier.weight(1f), viewModel)
        // The button description is built from two string resources combined by accessibilityText,
        // not from a single label.
        val description = accessibilityText(stringResource(2131825769), stringResource(2131822680))
        EditActionButton(null, description) {
            viewModel.editShipperDetails(navController, scope)
        }
    }
}

// Summary shown while the card is collapsed
@Composable
fun AddressSummarySection(
    modifier: Modifier,
    viewModel: ReviewAndPayViewModel,
) {
    // The end padding keeps summary text away from the edit button that ReviewCardContent places
    // to the right of this column.
    Column(modifier = modifier.padding(end = dimensionResource(2131165398))) {
        val model = viewModel.reviewState.content.model
        val addresseeName = model.addresseeName
        val contactPrimary = model.contactPrimary
        val contactSecondary = model.contactSecondary
        val nameDescription = accessibilityText(addresseeName)

        // The summary has no heading, so the addressee name, when present, is the first line and
        // has no top padding.
        if (addresseeName.isNotEmpty()) {
            UiText(
                textModel {
                    text = addresseeName
                    modifier(
                        Modifier
                            .semantics { contentDescription = nameDescription }
                            .automationTag(
                                2131826271,
                                automationKey(stringResource(2131825788), stringResource(2131822001))
                            )
                    )
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = if (isDarkTheme()) TextPrimaryDark else TextPrimaryLight,
                        fontSize = dpToSp(dimensionResource(2131165980)),
                        fontWeight = FontWeight.Normal,
                        lineHeight = dpToSp(dimensionResource(2131165449))
                    )
                }
            )
        }

        // Same view-model address builder and argument as the expanded header, so collapsed and
        // expanded states show identical address text.
        val addresseeAddress = viewModel.addresseeAddressText(model, true)
        if (addresseeAddress.isNotEmpty()) {
            // Here the description is built inside the check, so nothing is computed when the
            // address is empty.
            val addressDescription = accessibilityText(addresseeAddress)
            UiText(
                textModel {
                    text = addresseeAddress
                    modifier(
                        Modifier
                            .padding(top = dimensionResource(2131165664))
                            .semantics { contentDescription = addressDescription }
                            .automationTag(
                                2131826271,
                                automationKey(stringResource(2131825784), stringResource(2131822001))
                            )
                    )
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = if (isDarkTheme()) TextSecondaryDark else TextSecondaryLight,
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight.Normal,
                        lineHeight = dpToSp(dimensionResource(2131165453))
                    )
                }
            )
        }

        // The contact lines appear only in the collapsed summary. When the card expands, they move
        // to ShipToAddressSection inside ReviewAndPayContent.
        val primaryDescription = accessibilityText(contactPrimary)
        if (contactPrimary.isNotEmpty()) {
            UiText(
                textModel {
                    text = contactPrimary
                    modifier(
                        Modifier
                            .semantics { contentDescription = primaryDescription }
                            .automationTag(
                                2131826271,
                                automationKey(stringResource(2131825692), stringResource(2131822001))
                            )
                    )
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = if (isDarkTheme()) TextSecondaryDark else TextSecondaryLight,
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight.Normal,
                        lineHeight = dpToSp(dimensionResource(2131165453))
                    )
                }
            )
        }

        // Same rule as the ship-to block: both an empty value and the literal "null" hide the
        // line.
        if (contactSecondary.isNotEmpty() && contactSecondary != "null") {
            val secondaryDescription = accessibilityText(contactSecondary)
            UiText(
                textModel {
                    text = contactSecondary
                    modifier(
                        Modifier
                            .padding(bottom = dimensionResource(2131165318))
                            .semantics { contentDescription = secondaryDescription }
                            .automationTag(
                                2131826271,
                                automationKey(stringResource(2131822381), stringResource(2131822001))
                            )
                    )
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = if (isDarkTheme()) TextSecondaryDark else TextSecondaryLight,
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight.Normal,
                        lineHeight = dpToSp(dimensionResource(2131165453))
                    )
                }
            )
        }
    }
}

// Header shown while the card is expanded
@Composable
fun ExpandedAddressHeader(
    modifier: Modifier,
    viewModel: ReviewAndPayViewModel,
) {
    // Replaces AddressSummarySection while the card is expanded. It shows an always-present
    // heading, then the addressee name and address, each only if non-empty.
    Column(modifier = modifier.padding(end = dimensionResource(2131165398))) {
        val model = viewModel.reviewState.content.model
        val titleDescription = accessibilityText(stringResource(2131825778))
        UiText(
            textModel {
                // headingText is used instead of plain text here, as in the other section titles,
                // unlike the value lines.
                headingText(stringResource(2131825778))
                modifier(
                    k_2.c(Modifier)
                        .semantics { contentDescription = titleDescription }
                        .automationTag(
                            2131826271,
                            automationKey(stringResource(2131825786), stringResource(2131823022))
                        )
                )
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isDarkTheme()) TextPrimaryDark else TextPrimaryLight,
                    fontSize = dpToSp(dimensionResource(2131165980)),
                    fontWeight = FontWeight.Normal,
                    lineHeight = dpToSp(dimensionResource(2131165449))
                )
            }
        )

        val addresseeName = model.addresseeName
        val nameDescription = accessibilityText(addresseeName)
        if (addresseeName.isNotEmpty()) {
            UiText(
                textModel {
                    text = addresseeName
                    modifier(
                        Modifier
                            .padding(top = dimensionResource(2131166002))
                            .semantics { contentDescription = nameDescription }
                            .automationTag(
                                2131826271,
                                automationKey(stringResource(2131825788), stringResource(2131823022))
                            )
                    )
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = if (isDarkTheme()) TextPrimaryDark else TextPrimaryLight,
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight.Normal,
                        lineHeight = dpToSp(dimensionResource(2131165453))
                    )
                }
            )
        }

        // The description is computed even when the address is empty; it is used only inside the
        // check below.
        val addresseeAddress = viewModel.addresseeAddressText(model, true)
        val addressDescription = accessibilityText(addresseeAddress)
        if (addresseeAddress.isNotEmpty()) {
            UiText(
                textModel {
                    text = addresseeAddress
                    modifier(
                        Modifier
                            .padding(bottom = dimensionResource(2131165318))
                            .semantics { contentDescription = addressDescription }
                            .automationTag(
                                2131826271,
                                automationKey(stringResource(2131825783), stringResource(2131823022))
                            )
                    )
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = if (isDarkTheme()) TextSecondaryDark else TextSecondaryLight,
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight.Normal,
                        lineHeight = dpToSp(dimensionResource(2131165453))
                    )
                }
            )
        }
    }
}

/**
 * Expanded body of the card. A themed divider is drawn before each row, with the shipper row first
 * and the ship-to row second. uiState is the same view model the other composables call viewModel.
 */
@Composable
fun ReviewAndPayContent(
    uiState: ReviewAndPayViewModel,
    navController: androidx.navigation.NavController,
    scope: CoroutineScope
) {
    Column {
        HorizontalDivider(
            modifier = Modifier.height(dimensionResource(2131166000)),
            color = if (isDarkTheme()) DividerDark else DividerLight
        )
        ShipperInfoRow(uiState, navController, scope)
        HorizontalDivider(
            modifier = Modifier.height(dimensionResource(2131166000)),
            color = if (isDarkTheme()) DividerDark else DividerLight
        )
        ShipToAddressRow(uiState, navController, scope)
    }
}

/**
 * Toggle row at the bottom of the card. It reads and writes the caller's expanded state, so its
 * label and icon, the card header and the animated body all change together on one click.
 */
@Composable
fun ExpandCollapseRow(
    expanded: MutableState<Boolean>,
    preference: UserDataPreference,
) {
    // The toggle runs in a coroutine from this composition's scope. Flipping the shared
    // MutableState triggers recomposition of every reader.
    val scope = rememberCoroutineScope()
    // The interaction source is remembered so it survives recomposition. With indication = null,
    // tapping anywhere in the column, including the divider, toggles without a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                scope.launch { expanded.value = !expanded.value }
            }
        )
    ) {
        HorizontalDivider(
            modifier = Modifier.height(dimensionResource(2131166000)),
            color = if (isDarkTheme()) DividerDark else DividerLight
        )
        val icon: Painter
        val label: String
        // Icon and label are picked from the current state. For example, expanded = true selects
        // painter 2131231328 and string 2131825959, and false selects the other pair.
        if (expanded.value) {
            icon = painterResource(2131231328)
            label = stringResource(2131825959)
        } else {
            icon = painterResource(2131231327)
            label = stringResource(2131825961)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(2131165318), bottom = dimensionResource(2131165318)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spoken description comes from a fixed resource, not from label, so screen
            // readers hear the same text in both states while the visible label changes.
            val labelDescription = accessibilityText(stringResource(2131820773))
            UiText(
                textModel {
                    text = label
                    modifier(
                        Modifier
                            .lanvoTroWhitelist()
                            .semantics { contentDescription = labelDescription }
                            .automationTag(2131826271, stringResource(2131820774))
                            .weight(1f)
                    )
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = if (isDarkTheme()) TextPrimaryDark else TextPrimaryLight,
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight.Medium,
                        lineHeight = dpToSp(dimensionResource(2131165453))
                    )
                }
            )
            UiIcon(
                iconModel {
                    painter(icon)
                    // The icon gets a test tag built from the same resource as the label's
                    // automation tag combined with a second string.
                    modifier(Modifier.testTag(testTagOf(stringResource(2131820774), stringResource(2131826252))))
                    contentDescription(accessibilityText(""))
                    tint = if (isDarkTheme()) TextPrimaryDark else TextPrimaryLight
                }
            )
        }
    }
}

/**
 * Screen heading drawn above the card. Its padding has start, top and end sides but no bottom, so
 * the card's own top padding sets the gap below.
 */
@Composable
fun SectionTitle() {
    val titleDescription = accessibilityText(stringResource(2131825414))
    UiText(
        textModel {
            headingText(stringResource(2131825414))
            modifier(
                k_2.c(Modifier)
                    .semantics { contentDescription = titleDescription }
                    .automationTag(2131826271, stringResource(2131825408))
                    .padding(
                        start = dimensionResource(2131165318),
                        top = dimensionResource(2131165378),
                        end = dimensionResource(2131165318)
                    )
            )
            // Unlike the other text, this style sets no explicit color, so the color comes from
            // the bodyMedium typography or the surrounding defaults.
            style = MaterialTheme.typography.bodyMedium.copy(
                fontSize = dpToSp(dimensionResource(2131166007)),
                fontWeight = FontWeight.Normal,
                lineHeight = dpToSp(dimensionResource(2131165317))
            )
        }
    )
}

@Composable
fun ReviewCardContent(
    viewModel: ReviewAndPayViewModel,
    navController: androidx.navigation.NavController
) {
    // This scope is tied to the card's composition. It is passed to edit callbacks and to
    // ReviewAndPayContent so work launched there is cancelled when the card leaves composition.
    val scope = rememberCoroutineScope()
    // rememberSaveable keeps the expanded flag across configuration changes and saved-state
    // restoration. The card starts collapsed.
    val expanded = rememberSaveable { mutableStateOf(false) }
    val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    // The border width is the same dimension used for the dividers; only the color follows the
    // theme.
    val border = if (!isDarkTheme()) {
        BorderStroke(dimensionResource(2131166000), CardBorderLight)
    } else {
        BorderStroke(dimensionResource(2131166000), CardBorderDark)
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131165318),
                end = dimensionResource(2131165318)
            ),
        shape = RoundedCornerShape(dimensionResource(2131165659)),
        colors = colors,
        border = border
    ) {
        Column(
            modifier = Modifier.padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131165318),
                end = dimensionResource(2131165318)
            )
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Exactly one of the two address views sits in the weighted slot beside the edit
                // button. Both read the same model, so switching never refetches data.
                if (!expanded.value) {
                    AddressSummarySection(Modifier.weight(1f), viewModel)
                } else {
                    ExpandedAddressHeader(Modifier.weight(1f), viewModel)
                }
                // The button description also follows the state, combining two different resource
                // pairs when collapsed or expanded.
                val description = if (!expanded.value) {
                    accessibilityText(stringResource(2131822630), stringResource(2131825804))
                } else {
                    accessibilityText(stringResource(2131825786), stringResource(2131822680))
                }
                EditActionButton(null, description) {
                    // The click passes the expanded state itself to the view model, so
                    // onAddressEditClick can read or change it along with navigating.
                    viewModel.onAddressEditClick(expanded, navController, scope)
                }
            }
            // Shipper and ship-to rows enter and leave with animation whenever expanded changes,
            // whether the change comes from ExpandCollapseRow or from the view model.
            AnimatedVisibility(visible = expanded.value) {
                ReviewAndPayContent(viewModel, navController, scope)
            }
            // userDataPreference is read with .value here, so a change to it recomposes this card.
            ExpandCollapseRow(expanded, viewModel.userDataPreference.value)
        }
    }
}

/**
 * Non-composable step run before leaving the screen. It resolves the account number and promo
 * code, stores the address on the current back-stack entry, replaces the session's package
 * details, and then navigates. The navigation comes last, so the new destination sees the updated
 * session.
 */
fun applyShipmentOptions(
    navController: androidx.navigation.NavController,
    addressDetails: AddressDetails,
    shipmentPackageDetails: ShipmentPackageDetails,
    appliedOptions: AppliedOptions,
    uiState: ReviewAndPayViewModel
) {
    // The view model's account number wins. It falls back to the package details' selected account
    // when it is null or empty. For example, "" in the view model and "123" in the package gives
    // sessionInfo = "123".
    val accountNumber = uiState.valroRen.value.accountNumber
    val sessionInfo = if (accountNumber.isNullOrEmpty()) {
        shipmentPackageDetails.selectedValroRen.accountNumber
    } else {
        accountNumber
    }
    // The auto-apply promo code is kept only when isPromoCodeApplicable accepts the resolved
    // account, that code and the eligibility flag. Otherwise promoCode becomes null, and the copy
    // below overwrites any earlier promo code with it.
    val promoCode = if (isPromoCodeApplicable(sessionInfo, shipmentPackageDetails.autoApplyDomesticPromoCode, uiState.promoEligibilityFlag.value)) shipmentPackageDetails.autoApplyDomesticPromoCode else null
    // Both values are set on the entry that is current before navigation, which stays on the stack
    // beneath the new destination. If there is no current entry, the safe calls skip these writes
    // without error.
    navController.currentBackStackEntry?.savedStateHandle?.set("addressType", addressDetails.addressType)
    navController.currentBackStackEntry?.savedStateHandle?.set("editAddressData", addressDetails)
    // The copy replaces three fields at once. selectedValroRen becomes a new ValroRenModel built
    // from the resolved account number alone.
    val updatedPackageDetails = shipmentPackageDetails.copy(options = appliedOptions, selectedValroRen = ValroRenModel(accountNumber = sessionInfo), promoCode = promoCode)
    // If ShipmentSession has no current session, the updated details are dropped, but the
    // navigation below still happens.
    ShipmentSession.getInstance().current?.packageDetails = updatedPackageDetails
    // Navigates with a freshly built MissingContactInfoUI destination. The stored addressType and
    // editAddressData values travel through savedStateHandle, not as arguments to this
    // destination.
    navController.navigate(Destination.MissingContactInfoUI())
}

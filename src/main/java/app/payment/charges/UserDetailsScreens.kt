/*
 * Renders a shipment details card with Jetpack Compose, reading every shown value from a ShipModel
 * and styling each text through a TextSpec handed to StyledText. renderUserState is the entry
 * point: it always draws a header, then, only when the page state holds a shipment model, a
 * bordered card whose body is the details column followed by a tappable toggle row. The details
 * column nests the ship-from address block and a weighted service row, and every text in them
 * follows the same pattern: text, semantics description, automation tag, then a theme-dependent
 * style. The toggle's Boolean lives in the card through rememberSaveable and is passed down, so
 * the toggle row only flips a value it does not own.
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.compose.slots.joinAddressLines
import app.labelpage.LabelCreatedPageState
import app.shipping2.ShipModel
import app.support.AutomationStrings
import app.support.automationTag
import app.support.dpToSp
import app.ui.AppText as StyledText
import components.AppIcon as ThemedPainterIcon
import app.ui.state.IconParams as IconSpec
import app.ui.state.ButtonText as TextSpec
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * Holds no state of its own; colors come from DarkThemeChecker.isDarkTheme() read during
 * composition, so a recomposition after the theme changes picks the matching light or dark color.
 */
object UserDetailsScreens {

    /**
     * Draws two stacked lines: the service name in the primary text color and, under it, the
     * delivery date in the secondary color. The caller decides the width through modifier. Top
     * padding sits on the first line and bottom padding on the second, so the pair shares one
     * inset above and one below.
     */
    @Composable
    fun renderNameRows(modifier: Modifier, shipModel: ShipModel) {
        val contextualService = shipModel.serviceName
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The value named contextualServiceType is the model's deliveryDate, so the second
            // line shows that date.
            val contextualServiceType = shipModel.deliveryDate
            // The displayed string, after joinWithUnderscore, becomes the contentDescription, so
            // accessibility and test lookups read a value derived from the shown text rather than
            // from a separate label.
            val contextualServiceVal = AutomationStrings.joinWithUnderscore(contextualService)
            val serviceText = TextSpec()
            serviceText.text(contextualService)
            // automationTag takes the same first id resource throughout this object; the second,
            // per-field string resource is what tells this line apart from the date line below.
            serviceText.modifier(
                Modifier
                    .padding(top = dimensionResource(2131165318))
                    .semantics(mergeDescendants = false) { contentDescription = contextualServiceVal }
                    .automationTag(2131826271, stringResource(2131825692))
            )
            // The style starts from the theme's titleMedium and overrides color, size, weight and
            // line height. Dimension resources go through dpToSp, so font size follows the dimen
            // values rather than the theme typography.
            serviceText.style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165453))
            )
            // Each TextSpec is built fresh on every composition and handed to StyledText only
            // after its text, modifier and style are all set.
            StyledText(serviceText)
            val contextualServiceTypeVal = AutomationStrings.joinWithUnderscore(contextualServiceType)
            val serviceTypeText = TextSpec()
            serviceTypeText.text(contextualServiceType)
            serviceTypeText.modifier(
                Modifier
                    .padding(bottom = dimensionResource(2131165318))
                    .semantics(mergeDescendants = false) { contentDescription = contextualServiceTypeVal }
                    .automationTag(2131826271, stringResource(2131822380))
            )
            serviceTypeText.style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondaryLight,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165453))
            )
            StyledText(serviceTypeText)
        }
    }

    /**
     * Wraps renderNameRows in a full-width Row and gives it weight 1f with fill, so the column
     * takes all horizontal space left in the row; with no siblings, that is the whole width.
     */
    @Composable
    fun renderWeightedRow(shipModel: ShipModel) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight is only available inside RowScope, which is why this modifier is built here
            // instead of inside renderNameRows.
            renderNameRows(
                modifier = Modifier.weight(
                    weight = 1f,
                    fill = true
                ).fillMaxWidth(),
                shipModel
            )
        }
    }

    /**
     * Ship-from block: a heading from a string resource, the sender's name, then a single address
     * line built from the shipFrom fields. The heading uses the same size and line-height
     * resources as the other headings in this object, while the name and address use the body
     * sizes.
     */
    @Composable
    fun renderAddressCard(modifier: Modifier, shipModel: ShipModel) {
        val contextualShipName = shipModel.shipFromName
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The heading resource is resolved twice, once for the description and once for the
            // text; both calls give the same value within one composition.
            val headerDescription = AutomationStrings.joinWithUnderscore(stringResource(2131825762))
            val headerText = TextSpec()
            headerText.text(stringResource(2131825762))
            headerText.modifier(
                Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(2131165318))
                    .semantics(mergeDescendants = false) { contentDescription = headerDescription }
                    .automationTag(2131826271, stringResource(2131825769))
            )
            headerText.style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                fontSize = dpToSp(dimensionResource(2131165980)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165449))
            )
            StyledText(headerText)
            // The name gets its own top padding resource, spacing it from the heading; the bottom
            // padding is left to the address line.
            val nameDescription = AutomationStrings.joinWithUnderscore(contextualShipName)
            val nameText = TextSpec()
            nameText.text(contextualShipName)
            nameText.modifier(
                Modifier
                    .padding(top = dimensionResource(2131166002))
                    .semantics(mergeDescendants = false) { contentDescription = nameDescription }
                    .automationTag(2131826271, stringResource(2131825770))
            )
            nameText.style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165453))
            )
            StyledText(nameText)
            // Address pieces in display order: the combined street lines returned by
            // joinAddressLines, then city, state and postal code.
            val iterator_loop = listOf(
                joinAddressLines(
                    shipModel.shipFromAddressLine1,
                    shipModel.shipFromAddressLine2,
                    shipModel.shipFromAddressLine3
                ),
                shipModel.shipFromCity,
                shipModel.shipFromState,
                shipModel.shipFromPostalCode
            )
            // joinToString with default arguments separates pieces with ", ", so street "1 Main
            // St", city "Springfield", state "IL" and code "62701" become "1 Main St, Springfield,
            // IL, 62701". An empty piece still keeps its place between separators.
            val contextualAddress = iterator_loop.joinToString()
            val addressDescription = AutomationStrings.joinWithUnderscore(contextualAddress)
            val addressText = TextSpec()
            addressText.text = contextualAddress
            addressText.modifier(
                Modifier
                    .padding(bottom = dimensionResource(2131165318))
                    .semantics(mergeDescendants = false) { contentDescription = addressDescription }
                    .automationTag(2131826271, stringResource(2131825767))
            )
            addressText.style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondaryLight,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165453))
            )
            StyledText(addressText)
        }
    }

    /**
     * Same Row wrapper as renderWeightedRow, but here the weighted child gets no extra
     * fillMaxWidth; with fill = true the weight alone makes it occupy the remaining width.
     */
    @Composable
    fun renderAddressRow(shipModel: ShipModel) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            renderAddressCard(
                modifier = Modifier.weight(
                    weight = 1f,
                    fill = true
                ),
                shipModel
            )
        }
    }

    /**
     * Ship-to block with four lines: recipient name, formatted destination address, service name
     * and delivery date. Every automation tag here is built by appendSuffix with one shared second
     * resource, so this block's tags carry a common suffix that differs from the one used in
     * renderSummaryCard. The Column adds end padding on top of whatever the caller's modifier
     * carries.
     */
    @Composable
    fun renderContactCard(modifier: Modifier, shipModel: ShipModel) {
        val contextualShipToName = shipModel.shipToName
        Column(
            modifier = modifier.padding(end = dimensionResource(2131165398)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Date and service are read up front but drawn after the address, so the on-screen
            // order is name, address, service, date.
            val contextualDeliveryDate = shipModel.deliveryDate
            val contextualServiceName = shipModel.serviceName
            val nameDescription = AutomationStrings.joinWithUnderscore(contextualShipToName)
            val nameText = TextSpec()
            nameText.text(contextualShipToName)
            nameText.modifier(
                Modifier
                    .semantics(mergeDescendants = false) { contentDescription = nameDescription }
                    .automationTag(
                        2131826271,
                        AutomationStrings.appendSuffix(stringResource(2131825788), stringResource(2131822001))
                    )
            )
            nameText.style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                fontSize = dpToSp(dimensionResource(2131165980)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165449))
            )
            StyledText(nameText)
            // The address comes from formatAddress, the same ship-to formatting renderSummaryCard
            // uses, so both blocks show the same destination string for one model.
            val contextualAddress = formatAddress(shipModel)
            val addressDescription = AutomationStrings.joinWithUnderscore(contextualAddress)
            val addressText = TextSpec()
            addressText.text = contextualAddress
            addressText.modifier(
                Modifier
                    .padding(top = dimensionResource(2131165664))
                    .semantics(mergeDescendants = false) { contentDescription = addressDescription }
                    .automationTag(
                        2131826271,
                        AutomationStrings.appendSuffix(stringResource(2131825784), stringResource(2131822001))
                    )
            )
            addressText.style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondaryLight,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165453))
            )
            StyledText(addressText)
            // The service line has no padding; the block's only vertical spacing is the top
            // padding on the address and the bottom padding on the date.
            val serviceDescription = AutomationStrings.joinWithUnderscore(contextualServiceName)
            val serviceText = TextSpec()
            serviceText.text(contextualServiceName)
            serviceText.modifier(
                Modifier
                    .semantics(mergeDescendants = false) { contentDescription = serviceDescription }
                    .automationTag(
                        2131826271,
                        AutomationStrings.appendSuffix(stringResource(2131825692), stringResource(2131822001))
                    )
            )
            serviceText.style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondaryLight,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165453))
            )
            StyledText(serviceText)
            val deliveryDescription = AutomationStrings.joinWithUnderscore(contextualDeliveryDate)
            val deliveryText = TextSpec()
            deliveryText.text(contextualDeliveryDate)
            deliveryText.modifier(
                Modifier
                    .padding(bottom = dimensionResource(2131165318))
                    .semantics(mergeDescendants = false) { contentDescription = deliveryDescription }
                    .automationTag(
                        2131826271,
                        AutomationStrings.appendSuffix(stringResource(2131822381), stringResource(2131822001))
                    )
            )
            deliveryText.style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondaryLight,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165453))
            )
            StyledText(deliveryText)
        }
    }

    /**
     * Variant of the ship-to block with a heading line and only name and address below it; there
     * are no service or date lines. The name uses the wider heading-to-body top padding used in
     * renderAddressCard.
     */
    @Composable
    fun renderSummaryCard(modifier: Modifier, shipModel: ShipModel) {
        val contextualShipToName = shipModel.shipToName
        Column(
            modifier = modifier.padding(end = dimensionResource(2131165398)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Heading, name and address tags all use appendSuffix with a second resource that
            // differs from renderContactCard's. The name tag therefore differs from the contact
            // card's name tag even though both share the same first resource.
            val headerDescription = AutomationStrings.joinWithUnderscore(stringResource(2131825778))
            val headerText = TextSpec()
            headerText.text(stringResource(2131825778))
            headerText.modifier(
                Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = false) { contentDescription = headerDescription }
                    .automationTag(
                        2131826271,
                        AutomationStrings.appendSuffix(stringResource(2131825786), stringResource(2131823022))
                    )
            )
            headerText.style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                fontSize = dpToSp(dimensionResource(2131165980)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165449))
            )
            StyledText(headerText)
            val nameDescription = AutomationStrings.joinWithUnderscore(contextualShipToName)
            val nameText = TextSpec()
            nameText.text(contextualShipToName)
            nameText.modifier(
                Modifier
                    .padding(top = dimensionResource(2131166002))
                    .semantics(mergeDescendants = false) { contentDescription = nameDescription }
                    .automationTag(
                        2131826271,
                        AutomationStrings.appendSuffix(stringResource(2131825788), stringResource(2131823022))
                    )
            )
            nameText.style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165453))
            )
            StyledText(nameText)
            val contextualAddress = formatAddress(shipModel)
            val addressDescription = AutomationStrings.joinWithUnderscore(contextualAddress)
            val addressText = TextSpec()
            addressText.text = contextualAddress
            addressText.modifier(
                Modifier
                    .padding(bottom = dimensionResource(2131165318))
                    .semantics(mergeDescendants = false) { contentDescription = addressDescription }
                    .automationTag(
                        2131826271,
                        AutomationStrings.appendSuffix(stringResource(2131825783), stringResource(2131823022))
                    )
            )
            addressText.style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondaryLight,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165453))
            )
            StyledText(addressText)
        }
    }

    /**
     * Stacks the ship-from section and the service section, each preceded by a divider.
     * renderPreferenceCard places this column directly above the toggle row.
     */
    @Composable
    fun renderDetailsColumn(shipModel: ShipModel) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The divider's height is set through Modifier.height with a dimen resource, and its
            // color follows the theme; the same resource also sets the card border width.
            HorizontalDivider(
                modifier = Modifier.height(dimensionResource(2131166000)),
                color = if (DarkThemeChecker.isDarkTheme()) {
                    AppColors.dividerDark
                } else {
                    AppColors.dividerLight
                }
            )
            renderAddressRow(shipModel)
            HorizontalDivider(
                modifier = Modifier.height(dimensionResource(2131166000)),
                color = if (DarkThemeChecker.isDarkTheme()) {
                    AppColors.dividerDark
                } else {
                    AppColors.dividerLight
                }
            )
            // Unlike the other texts, the title is used unchanged as its contentDescription,
            // without going through joinWithUnderscore.
            val detailsTitle = stringResource(2131825697)
            val titleText = TextSpec()
            titleText.text(detailsTitle)
            titleText.modifier(
                Modifier
                    .padding(top = dimensionResource(2131165318))
                    .semantics(mergeDescendants = false) { contentDescription = detailsTitle }
                    .automationTag(2131826271, stringResource(2131825769))
            )
            titleText.style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                fontSize = dpToSp(dimensionResource(2131165980)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165449))
            )
            StyledText(titleText)
            // The service name and delivery date appear under this title through the weighted row.
            renderWeightedRow(shipModel)
        }
    }

    /**
     * Renders a tappable row whose icon and label reflect state, and flips state on each tap. The
     * caller owns state; renderPreferenceCard keeps it in rememberSaveable, so the flipped value
     * survives configuration changes and any other reader of the same state sees it.
     */
    @Composable
    fun renderPreferenceToggle(
        state: MutableState<Boolean>,
        preference: UserDataPreference
    ) {
        val scope = rememberCoroutineScope()
        val interactionSource = remember { MutableInteractionSource() }
        // The clickable sits on the whole Column, so a tap on the divider toggles too. indication
        // = null removes the ripple, and remembering the MutableInteractionSource keeps one source
        // across recompositions.
        Column(
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // Writing state.value invalidates the scopes that read it; the read just below
                // makes the icon and label update on the next recomposition.
                state.value = !state.value
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HorizontalDivider(
                modifier = Modifier.height(dimensionResource(2131166000)),
                color = if (DarkThemeChecker.isDarkTheme()) {
                    AppColors.dividerDark
                } else {
                    AppColors.dividerLight
                }
            )
            // true selects the first painter and first string, false the second; with the card's
            // initial false, the second pair shows until the first tap.
            val value = state.value
            val afterImageRes = if (value) painterResource(2131231328) else painterResource(2131231327)
            val descriptionToggleText = if (value) stringResource(2131825959) else stringResource(2131825961)
            // Equal top and bottom padding frame the row, and vertical centering aligns the label
            // with the icon.
            Row(
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .fillMaxWidth()
                    .padding(top = dimensionResource(2131165318), bottom = dimensionResource(2131165318)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The contentDescription comes from a fixed string resource, not from
                // descriptionToggleText, so it stays the same whichever label is showing.
                val toggleDescription = AutomationStrings.joinWithUnderscore(stringResource(2131820773))
                // The label's weight(1f, true) takes all free width in the row, pushing the icon
                // to the end.
                val labelText = TextSpec()
                labelText.text(descriptionToggleText)
                labelText.modifier(
                    Modifier
                        .semantics(mergeDescendants = false) { contentDescription = toggleDescription }
                        .automationTag(2131826271, stringResource(2131820774))
                        .weight(1f, true)
                )
                labelText.style = MaterialTheme.typography.titleMedium.copy(
                    color = if (DarkThemeChecker.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = dpToSp(dimensionResource(2131165453))
                )
                StyledText(labelText)
                val toggleIcon = IconSpec()
                // The icon's test tag is the label's automation string with a suffix appended, so
                // tests can find both from one base string.
                toggleIcon.painter(afterImageRes)
                toggleIcon.modifier(
                    Modifier.testTag(
                        AutomationStrings.appendSuffix(stringResource(2131820774), stringResource(2131826252))
                    )
                )
                toggleIcon.contentDescription(AutomationStrings.joinWithUnderscore(""))
                // The tint uses the primary text color for the current theme, matching the label
                // next to it.
                toggleIcon.tint = if (DarkThemeChecker.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight
                ThemedPainterIcon(toggleIcon)
            }
        }
    }

    /**
     * Plain function, not composable: builds the ship-to address as one comma-separated string
     * from the combined street lines, city, state and postal code. It mirrors the ship-from
     * formatting in renderAddressCard but reads the shipTo fields, and with default joinToString
     * the separator is ", ".
     */
    fun formatAddress(shipModel: ShipModel): String {
        val addr1 = shipModel.shipToAddressLine1
        val addr2 = shipModel.shipToAddressLine2
        val addr3 = shipModel.shipToAddressLine3
        return listOf(
            joinAddressLines(
                addr1,
                addr2,
                addr3
            ),
            shipModel.shipToCity,
            shipModel.shipToState,
            shipModel.shipToPostalCode
        ).joinToString()
    }

    /**
     * Builds the bordered card that holds the details column and the toggle. The toggle state
     * starts as false and is saved with rememberSaveable, so it survives activity recreation. The
     * state is local to this call site, so each card instance keeps its own value. preference is
     * passed on unchanged to renderPreferenceToggle.
     */
    @Composable
    fun renderPreferenceCard(shipModel: ShipModel, preference: UserDataPreference) {
        val state = rememberSaveable { mutableStateOf(false) }
        val deadCard = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        // The border takes its width from the same dimen used for divider heights; only the color
        // switches with the theme.
        val border = if (!DarkThemeChecker.isDarkTheme()) {
            BorderStroke(dimensionResource(2131166000), AppColors.borderLight)
        } else {
            BorderStroke(dimensionResource(2131166000), AppColors.borderDark)
        }
        // Padding is applied on start, top and end only, so whatever follows the card decides the
        // gap below it.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(2131165318),
                    top = dimensionResource(2131165318),
                    end = dimensionResource(2131165318)
                ),
            shape = RoundedCornerShape(dimensionResource(2131165659)),
            colors = deadCard,
            border = border
        ) {
            // Card content is laid out as a column, so these two calls stack: the details first,
            // then the toggle beneath them.
            UserDetailsScreens.renderDetailsColumn(shipModel)
            UserDetailsScreens.renderPreferenceToggle(state, preference)
        }
    }

    /**
     * Page header text from a single string resource. Its bodyMedium style sets size, weight and
     * line height but no explicit color, unlike the other texts here, which each pick a color by
     * theme.
     */
    @Composable
    fun renderHeader() {
        val contextualApprovalHeaderWithSuffixText = stringResource(2131825827)
        val headerDescription = AutomationStrings.joinWithUnderscore(contextualApprovalHeaderWithSuffixText)
        val headerText = TextSpec()
        headerText.text(contextualApprovalHeaderWithSuffixText)
        // fillMaxWidth comes first in the chain, so the padded area spans the full width; padding
        // follows the semantics and automation tag.
        headerText.modifier(
            Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = false) { contentDescription = headerDescription }
                .automationTag(2131826271, stringResource(2131825804))
                .padding(
                    start = dimensionResource(2131165318),
                    top = dimensionResource(2131165378),
                    end = dimensionResource(2131165318)
                )
        )
        headerText.style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = dpToSp(dimensionResource(2131166007)),
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165317))
        )
        StyledText(headerText)
    }

    /**
     * Entry point: the header is always drawn, and the card is drawn only when the page state
     * carries a shipment model.
     */
    @Composable
    fun renderUserState(userState: LabelCreatedPageState) {
        UserDetailsScreens.renderHeader()
        val uiState = userState.uiState
        // uiState may be null; the ?. call then yields null for shipmentModel, and only the header
        // is shown.
        val shipmentModel = uiState?.shipmentModel
        if (shipmentModel != null) {
            // The page state's userPreference is passed straight through to the card and then to
            // the toggle.
            UserDetailsScreens.renderPreferenceCard(shipmentModel, userState.userPreference)
        }
    }
}

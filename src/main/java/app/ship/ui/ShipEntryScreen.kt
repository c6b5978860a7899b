/*
 * Draws the shipping-entry list of rated services and, once a rating has loaded, can skip the list
 * by choosing a preselected service and moving on to review and pay. serviceSection is the usual
 * entry point. While the service load state is LOADING it shows ClearIconButton and scrolls to it.
 * Otherwise, once loadServices is set, it lists serviceCard rows and two disclaimers, then
 * nonDefaultRatesSection, whose button toggles between the default and full service lists.
 * screenContent sets loadServices and may write package details into the SessionManager session
 * before navigating. State is shared through the passed-in EntryFieldViewModel (showAllServices,
 * viewAllServicesText, loadServices, isFirstRateCall) and ShipPackageViewModel (isRatingLoaded,
 * selectedServiceCard), so composables affect each other only by writing those fields.
 */
package app.ship.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import com.galberio.mobile.android.ship.model.ServiceCardItem
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import app.support.joinWithUnderscore as buildContentDescription
import app.support.buildTestTag
import app.support.dpToSp
import components.LoadingIndicator as ClearIconButton
import app.ui.theme2.AppColors
import designsystem.Spacing
import app.ui.ConfirmDialog
import app.ui.LoadingDialog as ProgressDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.screen.compose.DataState as LoadState
import app.screen.compose.DataStateHandler as ScaffoldWithSnackBar
import app.shipping2.ShipmentData as SessionData
import app.shipping2.SessionManager
import app.addressbook.viewmodel.ShipPackageViewModel
import state.ShipServiceState
import theme.isDarkTheme as isDark
import java.util.Locale
import kotlin.properties.Delegates

/**
 * Holds no fields of its own, so every composable here is driven entirely by its parameters and
 * the view models passed in.
 */
object ShipEntryScreen {
    /**
     * Selectable row showing a pickup date, with a check icon on the selected row.
     *
     * @param date Formatted date string
     * @param index Position index in the list
     */
    @Composable
    fun dateItemRow(date: String, index: Int, selectedIndex: Int, onSelectItem: (Int) -> Unit) {
        // Tapping the row only reports its index through onSelectItem; the check mark moves only
        // when the caller passes a new selectedIndex on recomposition.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Spacing().horizontal,
                    end = Spacing().horizontal,
                    bottom = dimensionResource(2131165435)
                )
                .clickable { onSelectItem(index) }
        ) {
            // Built for every row but used only by the check icon below. The date text's test tag
            // uses index + 1, so the first row (index 0) is tagged with "1".
            val selectedDescription = buildContentDescription(
                stringResource(2131825647) + " " + stringResource(2131823443)
            )
            // Date text
            Text(
                text = date,
                modifier = Modifier
                    .semantics { contentDescription = date }
                    .testTag(
                        buildTestTag(
                            buildContentDescription(stringResource(2131825754), (index + 1).toString()),
                            stringResource(2131826271)
                        )
                    ),
                color = if (isDark()) AppColors.textPrimaryDark else AppColors.textPrimary
            )

            // Takes all free width so the check icon sits at the far end of the row.
            Spacer(Modifier.weight(1f))

            // Checkmark icon for currently selected item
            if (index == selectedIndex) {
                // Drawn only where index equals selectedIndex, so at most one row shows it; a
                // selectedIndex outside the list's range (for example -1) shows no check at all.
                Icon(
                    painter = painterResource(R.drawable.ups_ic_check_circle),
                    contentDescription = selectedDescription,
                    modifier = Modifier
                        .semantics { role = Role.Image }
                        .padding(top = dimensionResource(2131165397))
                        .testTag(buildTestTag(stringResource(2131825650), stringResource(2131826252)))
                )
            }
        }
    }

    /**
     * Text label with a content description and a test tag.
     */
    @Composable
    fun styledLabel(text: String, description: String, tag: String) {
        // Both the line height and the font size come from dp values converted with dpToSp, so the
        // text scales from dimension resources rather than from the theme's own sizes.
        val lineHeight = dpToSp(Spacing().lineHeight)
        // Starts from titleMedium and overrides only the color (light or dark by isDark), font
        // size and line height.
        val style = MaterialTheme.typography.titleMedium.copy(
            color = if (!isDark()) AppColors.textPrimary else AppColors.textPrimaryDark,
            fontSize = dpToSp(dimensionResource(2131165386)),
            lineHeight = lineHeight
        )
        MaterialTheme.typography
        Text(
            text = text,
            modifier = Modifier
                .semantics { contentDescription = description }
                .testTag(tag),
            style = style
        )
    }

    /**
     * Ship time text — shows the pickup day schedule text for end-of-day services
     * or when no specific time is available.
     */
    @Composable
    fun shipTimeText(item: ServiceCardItem, tag: String) {
        // Falls back to the pickup-day schedule string for end-of-day services or an empty
        // shipTime; for example, shipTime "" with isEndOfTheDayService false still shows the
        // schedule text.
        val timeText = if (item.isEndOfTheDayService || item.shipTime.isEmpty()) {
            stringResource(R.string.pickup_day_schedule)
        } else {
            item.shipTime
        }
        val lineHeight = dpToSp(Spacing().lineHeight)
        val style = MaterialTheme.typography.titleMedium.copy(
            color = if (!isDark()) AppColors.textPrimary else AppColors.textPrimaryDark,
            fontSize = dpToSp(dimensionResource(2131165386)),
            lineHeight = lineHeight
        )
        // The accessibility description is the same string that is shown, so screen readers read
        // the fallback text when it is used.
        Text(
            text = timeText,
            modifier = Modifier
                .semantics { contentDescription = timeText }
                .testTag(tag),
            style = style
        )
    }

    /**
     * Disclaimer text shown below the service list.
     */
    @Composable
    fun linkedDisclaimer() {
        // The description is passed through buildContentDescription while the visible text is the
        // raw resource string.
        val description = buildContentDescription(stringResource(R.string.dlg_service_disclaimer))
        val text = stringResource(R.string.dlg_service_disclaimer)
        // Horizontal padding matches the service cards (same dimension resource), so the
        // disclaimer lines up with them.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .semantics { contentDescription = description }
                .padding(
                    start = dimensionResource(2131165318),
                    top = dimensionResource(2131165659),
                    end = dimensionResource(2131165318)
                )
                .testTag(buildTestTag(stringResource(2131822505), stringResource(2131826254))),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (isDark()) AppColors.textSecondaryDark else AppColors.textPrimary,
                fontSize = dpToSp(dimensionResource(2131165862)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165443))
            )
        )
    }

    /**
     * Text with an underlined, clickable link part in the middle.
     */
    @Composable
    fun disclaimerLinkText(navController: NavController) {
        // Used both as the visible link text and as the annotation tag and value, so the click
        // lookup below must query with this same string.
        val linkText = stringResource(2131823314)
        // Visible text is prefix + " " + link + " " + suffix, each part in its own span style.
        val annotatedText = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = if (isDark()) AppColors.textSecondaryDark else AppColors.textPrimary,
                    fontWeight = FontWeight.Medium
                )
            ) {
                // The trailing space keeps the prefix and the link from running together.
                append(stringResource(2131823307) + " ")
            }
            // The annotation's tag and its value are both the link text. A click on it navigates to
            // the guarantees and notices.
            pushStringAnnotation(tag = linkText, annotation = linkText)
            withStyle(
                SpanStyle(
                    color = if (isDark()) AppColors.textPrimaryDark else AppColors.linkText,
                    fontWeight = FontWeight.SemiBold,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(linkText)
            }
            withStyle(
                SpanStyle(
                    color = if (isDark()) AppColors.textSecondaryDark else AppColors.textPrimary,
                    fontWeight = FontWeight.Medium
                )
            ) {
                append(" ")
                append(stringResource(2131823310))
            }
            // Closes the annotation opened before the link. Because it comes after the suffix is
            // appended, the annotated range covers the link, the space and the suffix, so a tap on
            // any of them navigates.
            pop()
        }
        // Joins the same three strings as the visible text, so the spoken description matches what
        // is drawn.
        val description = buildContentDescription(
            stringResource(2131823307) + " " + stringResource(2131823314) + " " + stringResource(2131823310)
        )
        val modifier = Modifier.padding(
            start = dimensionResource(2131165318),
            top = dimensionResource(2131165318),
            end = dimensionResource(2131165318)
        )
        // ClickableText reports only a character offset. onClick asks for annotations tagged with
        // linkText at that offset, so taps on the prefix find none and do nothing.
        ClickableText(
            text = annotatedText,
            modifier = modifier
                .semantics { contentDescription = description }
                .testTag(buildTestTag(stringResource(2131823311), stringResource(2131826255))),
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165862)),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Left,
                lineHeight = dpToSp(dimensionResource(2131165443))
            ),
            onClick = { offset ->
                annotatedText.getStringAnnotations(linkText, offset, offset).firstOrNull()?.let {
                    // Runs only when firstOrNull found an annotation at the tapped offset.
                    navController.navigate(ShipDestination.GuaranteesAndNotices)
                }
            }
        )
    }

    /**
     * Screen body: once the rating has loaded, picks the service matching the given package
     * details and continues to review and pay.
     */
    @Composable
    fun screenContent(
        entryFieldViewModel: EntryFieldViewModel,
        viewModel: ShipServiceState,
        showSnackBar: (String, SnackbarDuration, String) -> Unit,
        navController: NavController,
        shipFrom : ShipPackageViewModel,
        shipmentPackageDetails: ShipmentPackageDetails?
    ) {
        // Taken here because the snackbar action label is resolved inside LaunchedEffect, where
        // stringResource cannot be called.
        val context = LocalContext.current

        // viewModel.dataState decides which of the lambdas below ScaffoldWithSnackBar shows.
        ScaffoldWithSnackBar(
            viewModel.dataState,
            {
                // Shows ProgressDialog, with an empty callback, only while shipFrom.isRatingLoaded
                // is true.
                if (shipFrom.isRatingLoaded) {
                    ProgressDialog {}
                }
            },
            {
                // Set on every run of this lambda; serviceSection reads it to decide whether to
                // draw the service list and disclaimers.
                entryFieldViewModel.loadServices = true
                if (shipFrom.isRatingLoaded) {
                    // Reads only the first rating's type. With no ratings the value is null, which
                    // is not "Estimated", so the auto-select path still runs.
                    val serviceType =
                        viewModel.shipmentRating?.shipmentRatings?.firstOrNull()?.type
                    if (serviceType != "Estimated") {
                        // Searches the full list (getServices(true)), not only the default
                        // services, for the card whose serviceCode matches the preselected item.
                        // With no match the result is null and the else branch below runs.
                        shipFrom.selectedServiceCard = entryFieldViewModel.getServices(true).find {
                            it.serviceCode == shipmentPackageDetails?.selectedServiceCardItem?.serviceCode
                        }
                        if (shipFrom.selectedServiceCard != null) {
                            // The countries promo is applied only when the ship-to input is blank;
                            // any non-blank value sends null instead.
                            val autoApplyCountriesPromoCode = if (shipFrom.shipToInput.value.value.isBlank()) {
                                entryFieldViewModel.autoApplyCountriesPromo
                            } else {
                                null
                            }

                            // Builds details from the current pickup date, package items, chosen
                            // card, profile name and the promo chosen above.
                            val packageDetails = shipFrom.buildShipmentPackageDetails(
                                entryFieldViewModel.selectedDate.value,
                                entryFieldViewModel.selectedPackageItems,
                                shipFrom.selectedServiceCard,
                                shipFrom.profileNameInput.value,
                                autoApplyCountriesPromoCode
                            )
                            // Reuses the existing session object so its other fields are kept, and
                            // creates a new SessionData holding only these details when none
                            // exists.
                            val sessionData = SessionManager.getInstance().sessionData
                            if (sessionData != null) {
                                sessionData.shipmentDetails = packageDetails
                            } else {
                                SessionManager.getInstance().sessionData =
                                    SessionData(shipmentDetails = packageDetails)
                            }

                            // Stores the ship-to input on the current back-stack entry's saved
                            // state under a fixed key before navigating away.
                            navController.currentBackStackEntry?.savedStateHandle
                                ?.set("?valroRen=", shipFrom.shipToInput.value)
                            // Navigation happens from composition, so the flag reset on the next
                            // line is what stops it repeating.
                            navController.navigate(ShipDestination.ReviewAndPayScreen)
                            // Clearing the flag stops later recompositions of this lambda from
                            // rebuilding the details and navigating again.
                            shipFrom.isRatingLoaded = false
                        } else {
                            // Clears the preselected item on shipFrom's own shipmentPackageDetails
                            // (not the parameter of the same name), so a service that is not
                            // offered is no longer treated as chosen.
                            shipFrom.shipmentPackageDetails?.selectedServiceCardItem = null
                        }
                    }
                }
            },
            null,
            {
                // Keyed on the message, so a snackbar appears each time the message changes to a
                // non-null value; a null message shows nothing, and the same message is not shown
                // twice in a row.
                LaunchedEffect(viewModel.message) {
                    viewModel.message?.let {
                        showSnackBar(it, SnackbarDuration.Short, context.getString(android.R.string.ok))
                    }
                }
            }
        )
    }

    @Composable
    fun serviceList(
        entryFieldViewModel: EntryFieldViewModel,
        onServiceSelected: (ServiceCardItem) -> Unit,
        coroutineScope: CoroutineScope
    ) {
        // showAllServices picks between the full list and the default list; viewAllServicesButton
        // toggles it.
        val services = entryFieldViewModel.getServices(entryFieldViewModel.showAllServices.value)

        // Caps the list at 200 dp per service, giving it a finite height; for example 3 services
        // allow up to 600.dp, and an empty list gets 0.dp.
        LazyColumn(
            modifier = Modifier
                .heightIn(min = 0.dp, max = (services.size * 200).dp)
                .fillMaxWidth()
        ) {
            // The index is passed to each card so its test tags are unique per row.
            itemsIndexed(services) { index, item ->
                serviceCard(
                    item = item,
                    index = index,
                    entryFieldViewModel = entryFieldViewModel,
                    onServiceSelected = onServiceSelected,
                    coroutineScope = coroutineScope
                )
            }
        }
    }

    @Composable
    fun serviceSection(
        navController: NavController,
        shipFrom : ShipPackageViewModel,
        entryFieldViewModel: EntryFieldViewModel,
        scrollState: LazyListState,
        onServiceSelected: (ServiceCardItem) -> Unit
    ) {
        // Remembered here and passed down so card taps launch their callbacks in a scope tied to
        // this section.
        val coroutineScope = rememberCoroutineScope()
        // Vertical position of the loading indicator, used for scrolling
        var scrollOffset = 0f
        // Called on every composition of this section, before the loading check.
        observeShipServices(shipFrom, entryFieldViewModel, navController)

        // While the shared service state is LOADING only the indicator is drawn; nothing from the
        // else branch is shown.
        if (entryFieldViewModel.shipServiceState.value.data.loadState == LoadState.LOADING) {
            // Fixed height keeps the indicator area stable; onGloballyPositioned records its y
            // position in root coordinates into scrollOffset for the scroll below.
            Column(
                modifier = Modifier
                    .height(dimensionResource(2131165920))
                    .onGloballyPositioned { scrollOffset = it.positionInRoot().y }
            ) {
                ClearIconButton(dimensionResource(2131165951))
            }
        } else {
            // The list, disclaimers and first-call reset appear only after screenContent has set
            // loadServices.
            if (entryFieldViewModel.loadServices) {
                serviceList(
                    entryFieldViewModel = entryFieldViewModel,
                    onServiceSelected = onServiceSelected,
                    coroutineScope = coroutineScope
                )

                linkedDisclaimer()

                disclaimerLinkText(navController)

                // Clears isFirstRateCall the first time the list is shown with lbhEntered() true;
                // after that the condition stays false.
                if (entryFieldViewModel.isFirstRateCall.value && entryFieldViewModel.lbhEntered()) {
                    entryFieldViewModel.isFirstRateCall.value = false
                }
            }

            // Shown whenever loading has finished, whether or not loadServices is set.
            nonDefaultRatesSection(
                entryFieldViewModel = entryFieldViewModel,
                scrollState = scrollState
            )
        }

        // Keyed on the loading flag, so the effect restarts each time loading starts or stops. It
        // scrolls only on the change to LOADING, by the recorded y in pixels; for example, an
        // indicator at y = 900f scrolls the list by 900 px.
        LaunchedEffect(entryFieldViewModel.shipServiceState.value.data.loadState == LoadState.LOADING) {
            if (entryFieldViewModel.shipServiceState.value.data.loadState == LoadState.LOADING) {
                scrollState.animateScrollBy(scrollOffset)
            }
        }
    }

    @Composable
    fun serviceCard(
        item: ServiceCardItem,
        index: Int,
        entryFieldViewModel: EntryFieldViewModel,
        onServiceSelected: (ServiceCardItem) -> Unit,
        coroutineScope: CoroutineScope
    ) {
        // Cards use the theme surface color; only the border changes between light and dark.
        val cardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        val border = if (!isDark()) {
            BorderStroke(dimensionResource(2131166000), AppColors.cardAccent)
        } else {
            BorderStroke(dimensionResource(2131166000), AppColors.cardAccentDark)
        }

        // The whole card is one tap target; onServiceSelected is called from a coroutine launched
        // in the scope passed down from serviceSection, not directly in the click handler.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(2131165318),
                    end = dimensionResource(2131165318),
                    bottom = dimensionResource(2131165318)
                )
                .clickable {
                    coroutineScope.launch { onServiceSelected(item) }
                },
            shape = MaterialTheme.shapes.medium,
            colors = cardColors,
            border = border
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(2131165318),
                        top = Spacing().vertical,
                        bottom = Spacing().vertical
                    )
                    .fillMaxWidth()
            ) {
                // Tags get the row index appended, so row 2's price tag starts with its base
                // string followed by "2".
                val priceDescription = buildContentDescription(stringResource(2131825685), item.totalPrice)
                val priceTag = buildTestTag(stringResource(2131825755) + index, stringResource(2131826269))

                Column(modifier = Modifier.fillMaxWidth()) {
                    val dateDescription = buildContentDescription(stringResource(2131823026), item.shipDate)
                    val dateTag = buildTestTag(stringResource(2131825757) + index, stringResource(2131826269))
                    val titleDescription = buildContentDescription(stringResource(2131822417), item.shipTitle)
                    val titleTag = buildTestTag(stringResource(2131825691) + index, stringResource(2131826269))
                    // Shared by the tag row's bottom padding and the info row's top padding below.
                    val bottomPadding = dimensionResource(2131165664)
                    // Padded only when there is an up-sell tag or a total price to show
                    val tagRowModifier = Modifier
                        .padding(end = dimensionResource(2131165318), bottom = bottomPadding)
                        .fillMaxWidth()
                        .takeIf { item.upSellTag.isNotEmpty() || item.totalPrice.isNotEmpty() }
                        ?: Modifier

                    // Up-sell tag or spacer, then total price
                    Row(
                        modifier = tagRowModifier,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // The badge box or spacer takes weight 1f, pushing the price to the row's
                        // end whether or not a badge exists.
                        if (item.upSellTag.isNotEmpty()) {
                            Box(modifier = Modifier.weight(1f)) {
                                upSellTagBadge(item)
                            }
                        } else {
                            Spacer(modifier = Modifier.weight(1f))
                        }

                        // The same totalPrice is drawn here with a line through it and again by
                        // servicePriceLabel further down; this copy appears only when the price is
                        // non-empty.
                        if (item.totalPrice.isNotEmpty()) {
                            Text(
                                text = item.totalPrice,
                                modifier = Modifier
                                    .padding(end = dimensionResource(2131165435))
                                    .semantics { contentDescription = priceDescription }
                                    .testTag(priceTag),
                                textDecoration = TextDecoration.LineThrough,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.titleMedium.copy(
                                    color = if (isDark()) AppColors.textPrimaryDark else AppColors.textPrimary
                                )
                            )
                        }
                    }

                    // Service info on the left, price on the right
                    Row(modifier = Modifier.padding(top = dimensionResource(2131165664))) {
                        // The info column gets 65% of the width and the price label 35%.
                        Column(modifier = Modifier.weight(0.65f)) {
                            Row {
                                // Date and time sit on one line; shipTimeText is given the same
                                // dateTag as the date label.
                                styledLabel(item.shipDate, dateDescription, dateTag)
                                shipTimeText(item, dateTag)
                            }
                            deliveryLabel(item.shipTitle, titleDescription, titleTag)
                        }

                        // Aligned to the bottom when a badge row sits above, and centered
                        // vertically otherwise.
                        servicePriceLabel(
                            Modifier
                                .align(if (item.upSellTag.isNotEmpty()) Alignment.Bottom else Alignment.CenterVertically)
                                .weight(0.35f)
                                .fillMaxHeight()
                                .padding(
                                    start = dimensionResource(2131165664),
                                    end = dimensionResource(2131166002)
                                ),
                            priceDescription,
                            item.totalPrice,
                            priceTag
                        )
                    }
                }
            }
        }
    }

    /**
     * Delivery-specific label with padding.
     */
    @Composable
    fun deliveryLabel(
        labelText: String,
        cntDesc: String,
        deliveryServiceNameTestTag: String
    ) {
        // Uses the secondary text colors, so the service name reads lighter than the date line
        // above it.
        val style = MaterialTheme.typography.bodyMedium.copy(
            color = if (!isDark()) AppColors.textSecondary else AppColors.textSecondaryDark
        )
        // Padding comes after the test tag, so the tagged node includes the top padding.
        Text(
            text = labelText,
            modifier = Modifier
                .semantics { contentDescription = cntDesc }
                .testTag(deliveryServiceNameTestTag)
                .padding(top = dimensionResource(2131165394)),
            style = style
        )
    }

    /**
     * Up-sell tag badge displayed in the service card.
     */
    @Composable
    fun upSellTagBadge(item: ServiceCardItem) {
        // Delegates.notNull makes a read before assignment throw. The when below has an else
        // branch, so icon is always set before it is read.
        var icon by Delegates.notNull<Int>()
        // Spaces are removed for test tags, so "Lowest Cost" gives the tag base "LowestCost"; the
        // visible text is uppercased using the default locale.
        val tagName = item.upSellTag.replace(" ", "")
        val tagText = item.upSellTag.uppercase(Locale.getDefault())
        // imageId values 1 to 3 each pick a light or dark drawable by theme; any other value gives
        // 0, which leaves out the image below.
        icon = when (item.imageId) {
            1 -> if (isDark()) R.drawable.ups_free_shipping_dark_tag else R.drawable.ups_free_shipping_tag
            2 -> if (isDark()) R.drawable.ups_lowest_cost_dark_tag else R.drawable.ups_lowest_cost_tag
            3 -> if (isDark()) R.drawable.ups_lowest_co2_dark_tag else R.drawable.ups_lowest_co2_tag
            else -> 0
        }
        val textTag = buildTestTag(tagName, stringResource(2131826254))
        val iconTag = buildTestTag(tagName, stringResource(2131826252))
        val modifier = Modifier.padding(end = dimensionResource(2131165659))
        val border = if (!isDark()) {
            BorderStroke(dimensionResource(2131166000), AppColors.tagBorder)
        } else {
            BorderStroke(dimensionResource(2131166000), AppColors.tagBorderDark)
        }

        // The container uses the same accent colors as the service card border, with its own tag
        // border color.
        Card(
            modifier = modifier,
            shape = MaterialTheme.shapes.medium,
            colors = CardDefaults.cardColors(
                containerColor = if (!isDark()) AppColors.cardAccent else AppColors.cardAccentDark
            ),
            border = border
        ) {
            Row(
                modifier = Modifier.padding(dimensionResource(2131165454)),
                horizontalArrangement = Arrangement.Center
            ) {
                // Skips the image for unmapped imageId values, so the badge then shows text only.
                if (icon != 0) {
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier
                            .height(14.dp)
                            .width(14.dp)
                            .padding(top = dimensionResource(2131165397))
                            .testTag(iconTag)
                    )
                }
                // The description equals the uppercased visible text.
                Text(
                    text = tagText,
                    modifier = Modifier
                        .semantics { contentDescription = tagText }
                        .testTag(textTag)
                        .padding(
                            start = dimensionResource(2131165397),
                            end = dimensionResource(2131165397)
                        ),
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = if (!isDark()) AppColors.textPrimary else AppColors.textPrimaryDark,
                        fontSize = dpToSp(dimensionResource(2131165660)),
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        }
    }

    @Composable
    fun showConfirmDialog(
        dialogTitle: String,
        dialogMessage: String,
        onConfirm: () -> Unit
    ) {
        // Title and message tags are built from the dialog's own text, so they change with the
        // strings passed in.
        val titleTag = buildTestTag(dialogTitle, stringResource(2131826254))
        val messageTag = buildTestTag(dialogMessage, stringResource(2131826254))
        val confirmTag = buildTestTag(stringResource(2131824474), stringResource(2131826242))
        // messageDescription and bodyDescription are both built from dialogMessage and are
        // identical.
        val messageDescription = buildContentDescription(dialogMessage)
        val titleDescription = buildContentDescription(dialogTitle)
        val bodyDescription = buildContentDescription(dialogMessage)
        val emptyDescription = buildContentDescription("")
        // Arguments are positional, so their order must match ConfirmDialog's parameter order;
        // onConfirm is forwarded unchanged.
        ConfirmDialog(
            dialogTitle,
            messageDescription,
            titleDescription,
            bodyDescription,
            emptyDescription,
            titleTag,
            messageTag,
            confirmTag
        ) { onConfirm() }
    }

    @Composable
    fun nonDefaultRatesSection(
        entryFieldViewModel: EntryFieldViewModel,
        scrollState: LazyListState
    ) {
        // The "View all services" button is shown when the list has more than 3 items
        if (entryFieldViewModel.nonDefaultRates.size > 3) {
            // The button appears only for 4 or more non-default rates; with exactly 3, the spacer
            // is shown instead.
            viewAllServicesButton(
                entryFieldViewModel = entryFieldViewModel,
                scrollState = scrollState
            )
        } else {
            // Keeps bottom spacing under the list when there is no button.
            Spacer(Modifier.padding(bottom = dimensionResource(2131165378)))
        }
    }

    @Composable
    fun viewAllServicesButton(
        entryFieldViewModel: EntryFieldViewModel,
        scrollState: LazyListState
    ) {
        // Remembered here so the toggle's state change runs in a scope tied to this button.
        val coroutineScope = rememberCoroutineScope()
        // Vertical position of the button, used for scrolling
        var scrollOffset = 0f
        val viewAllText = stringResource(R.string.view_all_services)
        val viewLessText = stringResource(2131826934)
        // While collapsed, the label is reset to the "view all" text on every composition. While
        // expanded, the stored label (set to viewLessText by the click) is kept.
        if (!entryFieldViewModel.showAllServices.value) {
            entryFieldViewModel.viewAllServicesText.value = viewAllText
        }
        val buttonText = entryFieldViewModel.viewAllServicesText.value
        val description = buildContentDescription(buttonText)
        val fontSize = dpToSp(dimensionResource(2131165276))
        val lineHeight = dpToSp(dimensionResource(2131165453))
        val style = MaterialTheme.typography.titleSmall.copy(
            fontSize = fontSize,
            fontWeight = FontWeight(500),
            textDecoration = TextDecoration.Underline,
            lineHeight = lineHeight
        )
        val textColor = if (!isDark()) AppColors.actionText else AppColors.textPrimaryDark

        Text(
            text = buttonText,
            modifier = Modifier
                .fillMaxWidth()
                .semantics { contentDescription = description }
                .testTag(buildTestTag(stringResource(2131826923), stringResource(2131826254)))
                .padding(
                    start = dimensionResource(2131165318),
                    top = dimensionResource(2131165317),
                    bottom = dimensionResource(2131165383)
                )
                .clickable {
                    // Flips showAllServices and sets the matching label together; for example
                    // false becomes true and the label becomes viewLessText. serviceList then
                    // reads the new flag.
                    coroutineScope.launch {
                        val showAll = !entryFieldViewModel.showAllServices.value
                        entryFieldViewModel.showAllServices.value = showAll
                        entryFieldViewModel.viewAllServicesText.value = if (showAll) viewLessText else viewAllText
                    }
                }
                .onGloballyPositioned { scrollOffset = it.positionInRoot().y },
            color = textColor,
            style = style
        )

        LaunchedEffect(Unit) {
            if (entryFieldViewModel.viewAllServicesText.value != viewAllText) {
                scrollState.animateScrollBy(scrollOffset)
            }
        }
    }
}

/*
 * Builds the package-details step of a shipping flow in Jetpack Compose. ShipScreen first consumes
 * results that other destinations left in the current back-stack entry's saved state, feeding
 * preset lists and a chosen package into EntryFieldViewModel. It then lays out, top to bottom, the
 * estimate link, a horizontally scrolling row of package cards, the start-new-package action, help
 * text, the entry fields, and a quantity row shown only while showTotalPackageCount is true. State
 * such as selectedWheelBoxIndex and totalIdenticalPackageCount flows down from the view models,
 * and taps flow back up as view-model calls, some launched in coroutine scopes tied to the
 * composition.
 */
package app.ship.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavController
import theme.isDarkTheme
import app.shipping2.CardItem
import com.galberio.mobile.android.R
import com.galberio.mobile.android.ship.model.PackageItem
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import unnamed.ExposedDropdownMenu
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.addressbook.viewmodel.ShipPackageViewModel
import app.ui.theme2.AppColors
import common.theme.Dimensions as AppDimensions
import common.theme.LocalDimensions as LocalAppDimensions
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.accessibilityLabel
import app.support.dpToSp
import app.support.Logger2.logDebug

@Composable
fun EntryField(entryFieldViewModel: EntryFieldViewModel) {
    // Holds the row's measured width in pixels. It is written only in onGloballyPositioned after
    // layout, so the first composition passes 0 to QuantityPicker, and each new width triggers a
    // recomposition that passes the updated value.
    val rowWidth = remember { mutableIntStateOf(0) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned { rowWidth.intValue = it.size.width },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is resolved here because stringResource is composable and cannot be called
        // inside the semantics lambda, which captures this value instead.
        val editSamePackage = stringResource(id = R.string.edit_same_package)
        Text(
            text = stringResource(id = R.string.edit_same_package),
            modifier = Modifier
                .semantics { contentDescription = editSamePackage }
                .padding(vertical = dimensionResource(2131165318))
                .semantics { heading() }
                .weight(1f)
                .testTag(stringResource(2131826254, stringResource(id = R.string.edit_same_package))),
            color = if (isDarkTheme()) AppColors.White else AppColors.Black,
            style = MaterialTheme.typography.titleSmall.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight(400),
                lineHeight = dpToSp(dimensionResource(2131165450))
            )
        )
        // The picker gets a fixed width, and the label's weight(1f) lets it take whatever width
        // remains in the row.
        Box(modifier = Modifier.width(dimensionResource(2131165943))) {
            QuantityPicker(entryFieldViewModel, rowWidth.intValue)
        }
    }
}

@Composable
fun QuantityPicker(entryFieldViewModel: EntryFieldViewModel, rowWidth: Int) {
    // Shared with ExposedDropdownMenu, which opens and closes the menu through it; the selection
    // callback sets it false so the menu closes after a choice.
    val expanded = remember { mutableStateOf(false) }
    // The offered quantities are the strings "1" through "5", rebuilt on each recomposition.
    val qtyList = (1..5).map { it.toString() }.toTypedArray()
    val label = accessibilityLabel(stringResource(2131826145))
    // Reading intValue subscribes this composable to the count, so a count of 3 shows "3" and any
    // change redraws the field.
    val value = entryFieldViewModel.totalIdenticalPackageCount.intValue.toString()
    val quantityTestTag = stringResource(2131826271, stringResource(2131826462))

    // The app's dropdown field is always read-only; its readOnly flag draws the error border.
    ExposedDropdownMenu(
        dropDownItems = qtyList,
        index = R.string.quantity,
        contentDesc = label,
        selectedValue = value,
        expanded = expanded,
        onDropDownValueSelected = { option ->
            entryFieldViewModel.updateTotalIdenticalPackageCount(option)
            expanded.value = false
        },
        onTextFieldValueChange = { entryFieldViewModel.updateTotalIdenticalPackageCount(it) },
        enabled = true,
        readOnly = false,
        initialText = quantityTestTag
    )
}

@Composable
fun ShipScreen(
    viewModel: EntryFieldViewModel,
    navController: NavController,
    isLogin: MutableState<Boolean>,
    shipPackageViewModel: ShipPackageViewModel,
    openBottomSheet: () -> Job
) {
    // The saved state acts as a result channel from other screens. Each key is read and then
    // removed, because this body runs again on every recomposition and would otherwise reapply the
    // same result each time.
    val value = navController.currentBackStackEntry?.savedStateHandle
    if (value?.contains("updateFavoritePresetItems") == true) {
        // The typed get can yield null, and that null is passed on to updatePresetBoxList
        // unchanged.
        viewModel.updatePresetBoxList(
            navController.currentBackStackEntry?.savedStateHandle?.get("updateFavoritePresetItems")
        )
        navController.currentBackStackEntry?.savedStateHandle?.remove<List<*>>("updateFavoritePresetItems")
    }
    // The pending package is applied in two steps, field values first and then the matching wheel
    // card, before the key is cleared.
    if (navController.currentBackStackEntry?.savedStateHandle?.contains("selectedPackageItem") == true) {
        val selectedItem =
            navController.currentBackStackEntry?.savedStateHandle?.get<PackageItem>("selectedPackageItem")
        logDebug("Compose Selected PackageItem : $selectedItem")
        viewModel.updatePackageValues(selectedItem)
        viewModel.updateWheelCard(selectedItem)
        navController.currentBackStackEntry?.savedStateHandle?.remove<PackageItem>("selectedPackageItem")
    } else {
        // Runs whenever no selected package is waiting. That includes every recomposition after
        // the key has been removed, and each time it sets the payment-loading flag to true.
        shipPackageViewModel.isLoadingPayment.value = true
    }

    // Keyed on Unit, the screen-view event is sent once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        Analytics.trackEvent(
            "Ship a Package: Package Details Screen",
            AnalyticsMapper.buildScreenViewParams(
                viewModel.userDataPreference.value,
                "ShipAPackage/PackageDetailsScreen",
                "Ship a Package: Package Details Screen",
                "ShipAPackage",
                null,
                null
            )
        )
    }

    Column(
        modifier = coil3.compose.k_2.c(
            Modifier.fillMaxWidth().padding(LocalAppDimensions.current.screenPadding)
        )
    ) {
        BottomButtons(navController, isLogin, shipPackageViewModel)
        BoxList(viewModel)
        // The sheet action resets the package draft through onStartNewPackage before opening the
        // sheet. The Job from openBottomSheet becomes the lambda's result, which matches the () ->
        // Job parameter.
        BottomSheetButtons {
            shipPackageViewModel.onStartNewPackage()
            openBottomSheet()
        }
        HelpText()
        EntryFieldsContent(viewModel)
        // The quantity row animates in and out as showTotalPackageCount changes.
        androidx.compose.animation.AnimatedVisibility(visible = viewModel.showTotalPackageCount.value) {
            EntryField(viewModel)
        }
    }
}

@Composable
fun BottomButtons(
    navController: NavController,
    isLogin: MutableState<Boolean>,
    shipPackageViewModel: ShipPackageViewModel
) {
    // Calls launched in this scope are cancelled if BottomButtons leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val getEstimate = accessibilityLabel(stringResource(id = R.string.get_estimate))
    val getQuoteDelay = accessibilityLabel(stringResource(id = R.string.get_quote_delay))
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(2131165317)),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // This text is a heading only and takes no taps; only the quote link beside it starts an
        // estimate.
        Text(
            text = stringResource(id = R.string.get_estimate),
            modifier = Modifier
                .semantics { contentDescription = getEstimate }
                .semantics { heading() }
                .testTag(stringResource(2131826254, stringResource(2131824579))),
            color = if (isDarkTheme()) AppColors.White else AppColors.Black,
            style = MaterialTheme.typography.titleSmall.copy(
                fontSize = dpToSp(dimensionResource(2131166007)),
                fontWeight = FontWeight(400),
                lineHeight = dpToSp(dimensionResource(2131165443))
            )
        )
        Text(
            text = stringResource(id = R.string.get_quote_delay),
            modifier = Modifier
                .padding(start = dimensionResource(2131166002))
                .semantics { contentDescription = getQuoteDelay }
                .testTag(stringResource(2131826254, stringResource(2131820968)))
                .clickable(role = Role.Button) {
                    // getEstimate receives the NavController and the login state holder and runs
                    // inside the composition-bound scope.
                    coroutineScope.launch {
                        shipPackageViewModel.getEstimate(navController, isLogin)
                    }
                },
            color = if (isDarkTheme()) AppColors.White else AppColors.Black,
            style = MaterialTheme.typography.titleSmall.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight(500),
                textDecoration = TextDecoration.Underline,
                lineHeight = dpToSp(dimensionResource(2131165443))
            )
        )
    }
}

@Composable
fun BoxList(viewModel: EntryFieldViewModel) {
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val wheelBoxes = viewModel.boxList
    val context = LocalContext.current
    val lazyListState = rememberLazyListState()
    // Reading intValue here recomposes the row whenever the view model changes the selection.
    val selectedIndex = viewModel.selectedWheelBoxIndex.intValue
    // Keyed on the selected index, this runs on first composition and again on each change,
    // cancelling any scroll still in progress. For example, a change from 0 to 2 animates the row
    // so card 2 becomes the first visible item, as far as the list can scroll.
    LaunchedEffect(selectedIndex) {
        lazyListState.animateScrollToItem(selectedIndex)
    }
    LazyRow(state = lazyListState) {
        // Cards are addressed by position, so the boolean passed to each card is true only where
        // the position equals the selected index.
        items(wheelBoxes.size) {
            PackageCard(modifier = Modifier, wheelBoxes[it], it == selectedIndex, { item ->
                focusManager.clearFocus()
                // selectWheelBox receives the Android context and the tapped item and runs in this
                // composable's scope.
                coroutineScope.launch { viewModel.selectWheelBox(context, item) }
            })
        }
    }
}

@Composable
fun PackageCard(
    modifier: Modifier,
    item: CardItem,
    enabled: Boolean,
    onClick: (CardItem) -> Unit
) {
    val cardDefaultBorderColor = if (isDarkTheme()) AppColors.DarkOutline else AppColors.LightOutline
    val cardSelectedBorderColor = if (isDarkTheme()) AppColors.White else AppColors.Black
    // The title uses explicit text first, then the string resource, then an empty string. With
    // title null and titleRes set, the resource text is shown.
    var packageTitle = item.title ?: item.titleRes?.let { stringResource(it) } ?: ""
    var description = item.subtitle ?: item.subtitleRes?.let { stringResource(it) } ?: ""
    // In dark theme the dark image is used if present and falls back to imageRes otherwise; light
    // theme always uses imageRes.
    val imageRes = if (isDarkTheme()) item.darkImageRes ?: item.imageRes else item.imageRes

    // The border changes with the selected flag, which is named enabled here: the stronger
    // selected colour when true and the outline colour when false.
    Card(
        modifier = modifier
            .width(dimensionResource(2131165879))
            .heightIn(min = dimensionResource(2131165878))
            .background(if (isDarkTheme()) AppColors.DarkSurface else AppColors.White),
        shape = RoundedCornerShape(AppDimensions().cornerRadius),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(2131165394)),
        border = BorderStroke(
            AppDimensions().borderWidth,
            if (enabled) cardSelectedBorderColor else cardDefaultBorderColor
        )
    ) {
        // The whole card area is a single radio-button target, and taps hand the card's own
        // CardItem back to the caller.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable(role = Role.RadioButton) { onClick(item) }
        ) {
            Box(
                modifier = Modifier.padding(
                    start = dimensionResource(2131165659),
                    top = dimensionResource(2131165315)
                )
            ) {
                Image(
                    painter = painterResource(id = imageRes),
                    contentDescription = null,
                    modifier = Modifier
                        .height(dimensionResource(2131165379))
                        .width(dimensionResource(2131165379))
                        .testTag(stringResource(2131826252, stringResource(item.imageTagRes)))
                )
            }
            // The labels are computed outside the semantics lambdas, which capture them.
            val titleDescription = accessibilityLabel(packageTitle)
            val subtitleDescription = accessibilityLabel(description)
            // The title is held to one line and the subtitle to two, with any overflow ellipsized,
            // so cards in the row stay within their fixed width.
            Text(
                text = packageTitle,
                modifier = Modifier
                    .semantics { contentDescription = titleDescription }
                    .testTag(stringResource(2131826271, stringResource(item.titleTagRes)))
                    .padding(start = dimensionResource(2131165659)),
                color = if (isDarkTheme()) AppColors.White else AppColors.Black,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight(400),
                    lineHeight = dpToSp(dimensionResource(2131165443))
                )
            )
            Text(
                text = description,
                modifier = Modifier
                    .semantics { contentDescription = subtitleDescription }
                    .testTag(stringResource(2131826271, stringResource(item.subtitleTagRes)))
                    .padding(
                        start = dimensionResource(2131165659),
                        top = dimensionResource(2131165661),
                        end = dimensionResource(2131165659),
                        bottom = dimensionResource(2131165659)
                    ),
                color = if (isDarkTheme()) AppColors.White else AppColors.Gray,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleSmall.copy(
                    fontSize = dpToSp(dimensionResource(2131165862)),
                    fontWeight = FontWeight(400),
                    lineHeight = dpToSp(dimensionResource(2131165443))
                )
            )
        }
    }
}

@Composable
fun HelpText() {
    // The accessibility label is built from the same help string that is displayed.
    val helpText = accessibilityLabel(stringResource(id = R.string.help_text))
    Text(
        text = stringResource(id = R.string.help_text),
        modifier = Modifier
            .padding(bottom = dimensionResource(2131165317))
            .semantics { contentDescription = helpText }
            .testTag(stringResource(2131826254, stringResource(2131826029))),
        color = if (isDarkTheme()) AppColors.White else AppColors.Black,
        style = MaterialTheme.typography.titleSmall.copy(
            fontSize = dpToSp(dimensionResource(2131165276)),
            fontWeight = FontWeight(400),
            lineHeight = dpToSp(dimensionResource(2131165450))
        )
    )
}

@Composable
fun BottomSheetButtons(openBottomSheet: () -> Job) {
    // The text and the icon below both call the same openBottomSheet, and the Job it returns is
    // ignored at both call sites.
    val startNewPackage = accessibilityLabel(stringResource(id = R.string.start_new_package))
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(2131165317)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.start_new_package),
                modifier = Modifier
                    .semantics { contentDescription = startNewPackage }
                    .semantics { heading() }
                    .testTag(stringResource(2131826254, stringResource(2131826033)))
                    .clickable(role = Role.Button) {
                        openBottomSheet()
                    },
                color = if (isDarkTheme()) AppColors.White else AppColors.Black,
                style = MaterialTheme.typography.titleSmall.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight(400),
                    lineHeight = dpToSp(dimensionResource(2131165443))
                )
            )
            // The icon is a separate tap target with its own content description, so it can be
            // reached on its own by accessibility services.
            Icon(
                painter = painterResource(id = 2131231416),
                contentDescription = stringResource(id = R.string.menu),
                modifier = Modifier
                    .padding(start = dimensionResource(2131165661))
                    .testTag(stringResource(2131826252, stringResource(2131823516)))
                    .clickable(role = Role.Button) {
                        openBottomSheet()
                    },
                tint = if (isDarkTheme()) AppColors.White else AppColors.IconGray
            )
        }
    }
}

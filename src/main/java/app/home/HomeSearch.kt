/*
 * Builds the home screen's search header and reacts to the search results kept in `HomeViewModel`.
 * The text field shows one view-model State and writes accepted edits to another; a keyboard
 * action passes the field's text to `trackingSearch`. `SearchResultContent` reads `addressState`
 * and `trackingDetailState` on each composition. From them it shows a loading dialog, navigates to
 * tracking details, opens the React Native pickup screen, shows an error dialog or renders the
 * tracking list. Most outcome branches then reset view-model state (promo state,
 * `lastSessionText`, `trackingDetailState`), and analytics go through `emitUnifiedSearch`.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.lanvotro.instrument.LanvoTro
import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.R
import com.galberio.mobile.android.configuration.ReactNativeEntryPayload
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker as EventTracker
import analytics2.AnalyticsEvent as TrackedEvent
import app.payment.ReactLauncher.launch as openReactNative
import app.search.MutableAddressState
import app.support.ErrorMessageTables
import app.support.joinWithUnderscore as appendSearch
import app.support.AnalyticsMapper.buildEventData as buildAnalyticsProperties
import app.support.buildTestTag
import app.support.dpToSp
import app.support.Analytics.enabled as isAnalyticsEnabled
import app.tracking3.TrackingDetailState
import theme.isDarkTheme
import app.ui.LoadingDialog
import app.ui.ConfirmDialog
import app.ui.modifier.searchTestTag
import app.ui.theme2.AppColors
import app.account3.HomeViewModel

/**
 * A tappable column with a search icon over a label. A tap calls `resetViewModelData` before
 * navigating to `HomeDestination.SearchScreen`, so the search screen starts from cleared
 * view-model data.
 */
@Composable
fun HomeSearchEntry(navController: NavHostController, coroutineScope: CoroutineScope, homeViewModel: HomeViewModel) {
    // The clickable gets `Role.Button` and its own click label, so accessibility services announce
    // it as a button rather than as separate icon and text.
    Column(
        modifier = Modifier
            .searchTestTag()
            .padding(end = dimensionResource(id = R.dimen.search_padding))
            .width(dimensionResource(id = R.dimen.search_entry_width))
            .clickable(
                onClickLabel = stringResource(R.string.pr_ooud_search_cnt_desc),
                role = Role.Button,
                onClick = {
                    homeViewModel.resetViewModelData()
                    navController.navigate(HomeDestination.SearchScreen)
                }),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The width comes from a dimension resource, and `aspectRatio(0.9f)` derives the height as
        // width / 0.9. For example, an 18dp width gives a 20dp height.
        Icon(
            painter = painterResource(id = R.drawable.search),
            contentDescription = appendSearch(stringResource(id = R.string.ooud_search)),
            modifier = Modifier
                .lanvoTroWhitelist()
                .testTag(buildTestTag(stringResource(id = R.string.ooud_search_icon), stringResource(id = R.string.ooud_image_tag)))
                .align(Alignment.CenterHorizontally)
                .width(dimensionResource(id = R.dimen.search_icon_width))
                .aspectRatio(0.9f),
            tint = AppColors.HeaderContent
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen.light_pad_20)))
        // This description is resolved here because `stringResource` is composable and can't be
        // called inside the non-composable `semantics` lambda below.
        val searchCntDesc = appendSearch(stringResource(id = R.string.ooud_search))
        // `aspectRatio(1.5f)` ties height to width inside the `widthIn` bounds. The line height is
        // a dp dimension turned into sp by `dpToSp`, so it follows the dimension resource.
        Text(
            text = stringResource(id = R.string.ooud_search),
            modifier = Modifier
                .aspectRatio(1.5f)
                .widthIn(dimensionResource(id = R.dimen.search_padding), dimensionResource(id = R.dimen.search_entry_width))
                .semantics { contentDescription = searchCntDesc }
                .testTag(buildTestTag(stringResource(id = R.string.search), stringResource(id = R.string.ooud_string_tag))),
            color = AppColors.HeaderContent,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium.copy(lineHeight = dpToSp(dimensionResource(id = R.dimen.search_text_line_height)))
        )
    }
}

/**
 * Draws the header row, then turns the current address lookup result and tracking detail state
 * into dialogs, navigation or list content. It runs again whenever any State it reads changes, so
 * each branch is keyed to, or clears, the state that chose it.
 */
@Composable
fun SearchResultContent(navController: NavHostController, homeViewModel: HomeViewModel, coroutineScope: CoroutineScope, promoState: PromoState) {
    val trackingDetailState = homeViewModel.trackingDetailState
    val userData = homeViewModel.userDataCopy
    // This is the State the field displays. It is not the `trackingNumber` State that edits are
    // written to.
    val trackingNumberFieldValue = homeViewModel.lastSessionTextCopy
    val context = LocalContext.current
    // The background switches between the dark and light header colours based on `isDarkTheme()`.
    Row(
        modifier = Modifier
            .searchTestTag()
            .fillMaxWidth()
            .background(if (isDarkTheme()) AppColors.DarkHeader else AppColors.LightHeader),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `Modifier.weight(1f)` gives the field all the row width left after the fixed-width
        // search entry beside it.
        TrackingNumberField(
            appendSearch(""),
            buildTestTag(stringResource(id = R.string.ooud_search_field), stringResource(id = R.string.ooud_string_tag)),
            trackingNumberFieldValue,
            Modifier.weight(1f),
            homeViewModel,
            coroutineScope,
            navController
        )
        HomeSearchEntry(navController, coroutineScope, homeViewModel)
    }

    val trackingUIData = trackingDetailState.value
    val trackingNumberState = homeViewModel.addressState.value.data
    // Only `Loading`, `Success` and `PickupSuccess` have effects here. Every other result code
    // draws nothing extra.
    when (trackingNumberState.addressResultCode) {
        MutableAddressState.AddressResultCode.Loading -> {
            // The empty lambda means a dismiss request from the dialog does nothing. The dialog
            // stays until the result code changes.
            LoadingDialog {}
        }
        MutableAddressState.AddressResultCode.Success -> {
            val trackingNumber = trackingNumberState.trackingNumber
            // A `Success` result without a tracking number is treated as a failure and shown in
            // the error dialog.
            if (trackingNumber != null) {
                // A missing description falls back to an empty string, so navigation doesn't
                // depend on the map having an entry.
                val description = homeViewModel.trackingDescriptions[trackingNumber] ?: ""
                // Most arguments are passed by position. The `"toMeTab"` literal and the
                // `true`/`null` flags must stay in the order the `TrackingDetailsScreen`
                // constructor declares them.
                navController.navigate(
                    TrackDestination.TrackingDetailsScreen(
                        trackingNumberState.trackingNumber!!, description, true, null, null, null, "toMeTab", null, true, null
                    )
                )
                // The promo state is reset right after navigating.
                homeViewModel.resetPromoState()
            } else {
                // Falls back to the generic unexpected-error string when the response carries no
                // message.
                val message = trackingNumberState.addressResponseMessage
                     ?: stringResource(id = R.string.pr_apie_unexpected_error)
                // Choosing OK resets the promo state. No other dialog action is wired here.
                ConfirmDialog(
                    null,
                    desc = message,
                    descCntDesc = "dialogTextCntDesc",
                    positiveCntDesc = "dialogButtonCntDesc",
                    positive = buildTestTag(stringResource(R.string.pr_poc_ok), stringResource(R.string.ooud_string_tag)),
                    testTagPositive = buildTestTag(stringResource(R.string.pr_poc_ok), stringResource(R.string.pr_err_report_claim_notify_agent)),
                    onOk = { homeViewModel.resetPromoState() }
                )
                // Keyed on the result state and `promoState`, so the failure event is sent once
                // for each distinct pair rather than on every recomposition. A change in either
                // one sends it again.
                LaunchedEffect(trackingNumberState, promoState) {
                    // `PromoVisible` reports the failure as happening on the Track tab and
                    // `PromoHidden` as on the Home tab. The page name and category are the same in
                    // both cases.
                    when (promoState) {
                        PromoState.PromoVisible ->
                            emitUnifiedSearch(userData.value,
                            "HomeTab/SearchPrn",
                            "Unified Search: Pickup Reference Number Request Failed at Track Tab",
                            "UnifiedSearchPickup")
                        PromoState.PromoHidden ->
                            emitUnifiedSearch(userData.value,
                            "HomeTab/SearchPrn",
                            "Unified Search: Pickup Reference Number Request Failed at Home Tab",
                            "UnifiedSearchPickup")
                    }
                }
            }
        }
        // Pickup lookups that succeed open the React Native pickup screen instead of native
        // tracking details.
        MutableAddressState.AddressResultCode.PickupSuccess -> {
            val pickupDetailResponse = trackingNumberState.pickupDetailItem

            if (pickupDetailResponse != null) {
                // The same promo-to-tab mapping as the failure event: `PromoHidden` means Home
                // tab, `PromoVisible` means Track tab. These sends are not wrapped in a
                // `LaunchedEffect`.
                when (promoState) {
                    PromoState.PromoHidden ->
                        emitUnifiedSearch(userData.value,
                        "HomeTab/SearchPrn",
                        "Unified Search: Pickup Detail Navigation From Home Tab",
                        "UnifiedSearchPickup")

                    PromoState.PromoVisible ->
                        emitUnifiedSearch(userData.value,
                        "HomeTab/SearchPrn",
                        "Unified Search: Pickup Detail Navigation From Track Tab",
                        "UnifiedSearchPickup")
                }
                // The pickup response goes under the key `"pickupDetail"`, which matches the
                // feature name passed as the first argument.
                openReactNative(
                    context,
                    ReactNativeEntryPayload.createFeaturePickup("pickupDetail", mapOf("pickupDetail" to pickupDetailResponse), null)
                )
                homeViewModel.resetPromoState()
            }
            // The field's last-session text is cleared even when `pickupDetailItem` is null, so
            // the field empties whether or not the pickup screen opened.
            homeViewModel.lastSessionText.value = ""
        }
        else -> {}
    }

    // Tracking detail state is checked separately from the address result above, so a loading
    // dialog can appear from either source.
    if (trackingUIData.loading) {
        LoadingDialog {}
    } else if (trackingUIData.error) {
        // Reruns only when the tracking data or context changes. A null `errorCode` skips the
        // message lookup.
        LaunchedEffect(trackingUIData, context) {
            trackingUIData.errorCode
                ?.let { ErrorMessageTables.getApiErrorMessage(context, it) }
        }
    } else {
        trackingUIData.trackingDetailsResponse?.let {
            // The list is shown when delivery options exist or home isn't ready. Otherwise the
            // view model is flagged that a delivery-option step is required, and no list is drawn.
            if (homeViewModel.hasDeliveryOptions() || !homeViewModel.isHomeReady()) {
                HomeTrackingListUi(it, homeViewModel, navController, trackingDetailState.value.nicknameSaved)
            } else {
                homeViewModel.moveToDeleveryOptionRequired.value = true
            }

            // Replaces the state with a fresh `TrackingDetailState()` once a response has been
            // handled, so the same response is not handled again on the next composition.
            trackingDetailState.value = TrackingDetailState()
        }
    }
}

/**
 * A single-line input for tracking or reference numbers. Shown text comes from
 * `trackingNumberFieldValue`, but accepted edits go to `homeViewModel.trackingNumber`. The field
 * reflects typing only if that State follows `trackingNumber`.
 */
@Composable
fun TrackingNumberField(searchModifierCntDesc: String, searchModifierTestTag: String,
                        trackingNumberFieldValue: State<String>, modifier: Modifier,
                        homeViewModel: HomeViewModel,
                        coroutineScope: CoroutineScope,
                        navController: NavHostController) {
    val keyboard = LocalSoftwareKeyboardController.current
    // Remembered so the same requester survives recomposition and stays attached to the field's
    // `focusRequester` modifier.
    val focusRequester = remember { FocusRequester() }
    // `matches` must cover the whole input, so only ASCII letters, digits and spaces pass. For
    // example, `"1Z 999"` is accepted, but `"1Z-999"` is rejected and the field keeps its previous
    // value.
    val regex = remember { "[a-zA-Z0-9 ]*$".toRegex() }
    val clearCntDesc = appendSearch(stringResource(id = R.string.clear))
    // Reading `isAnimating` here makes the effect below restart each time the animation flag
    // changes.
    val isAnimating = homeViewModel.isAnimating.value
    // Runs on first composition and on each change of `isAnimating`. Each run hides the soft
    // keyboard and releases focus, so the field is never focused automatically.
    LaunchedEffect(focusRequester, isAnimating) {
        // This rereads the live flag instead of the captured `isAnimating` value, because the flag
        // may have changed before the coroutine starts.
        if (!homeViewModel.isAnimating.value) {
            homeViewModel.setAnimatingFalse()
        }
        keyboard?.hide()
        focusRequester.freeFocus()
    }
    // Every IME action starts the same search.
    val onImeAction: KeyboardActionScope.() -> Unit = {
        keyboard?.hide()
        homeViewModel.hideError()
        trackingSearch(trackingNumberFieldValue.value, homeViewModel, coroutineScope, "", navController)
    }
    // `keyboardActions` maps every IME action to `onImeAction`, so any keyboard's action key
    // starts the same search.
    TextField(
        value = trackingNumberFieldValue.value,
        onValueChange = { input ->
            if (input.isEmpty() || regex.matches(input)) {
                homeViewModel.trackingNumber.value = input
                // Any accepted edit, including clearing the text, hides the current error.
                homeViewModel.hideError()
            }
        },
        modifier = modifier.lanvoTroMask()
            .padding(
                start = dimensionResource(id = R.dimen.search_padding),
                end = dimensionResource(id = R.dimen.search_padding),
                bottom = dimensionResource(id = R.dimen.search_padding)
            )
            .border(
                width = dimensionResource(id = R.dimen.small_border_width),
                color = AppColors.FieldBorder,
                shape = MaterialTheme.shapes.small
            )
            .focusRequester(focusRequester)
            .semantics { contentDescription = searchModifierCntDesc }
            .testTag(searchModifierTestTag),
        textStyle = MaterialTheme.typography.titleSmall.copy(lineHeight = 16.sp),
        placeholder = {
            Text(text = stringResource(id = R.string.tracking_number_hint))
        },
        trailingIcon = {
            if (trackingNumberFieldValue.value.isNotEmpty()) {
                // The clear icon is composed only while the field has text, so an empty field
                // shows no trailing icon.
                Icon(
                    painter = painterResource(id = R.drawable.reset),
                    contentDescription = clearCntDesc,
                    tint = if (isDarkTheme()) AppColors.FieldBorder else AppColors.FieldText,
                    modifier = Modifier
                        .searchTestTag()
                        .padding(end = dimensionResource(id = R.dimen.four_pad))
                        .testTag(buildTestTag(stringResource(id = R.string.reset), stringResource(id = R.string.ooud_image_tag)))
                        .clickable {
                            // Clearing is delegated to `clearTrackingInput`, which gets only the
                            // view model.
                            clearTrackingInput(homeViewModel)
                        }
                )
            }
        },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(
            onDone = onImeAction,
            onGo = onImeAction,
            onNext = onImeAction,
            onPrevious = onImeAction,
            onSearch = onImeAction,
            onSend = onImeAction
        ),
        singleLine = true,
        shape = MaterialTheme.shapes.small,
        colors = TextFieldDefaults.colors(
            focusedTextColor = if (isDarkTheme()) AppColors.DarkFieldText else AppColors.FieldText,
            unfocusedTextColor = if (isDarkTheme()) AppColors.DarkFieldText else AppColors.FieldText,
            focusedContainerColor = if (isDarkTheme()) AppColors.DarkFieldContainer else AppColors.HeaderContent,
            unfocusedContainerColor = if (isDarkTheme()) AppColors.DarkFieldContainer else AppColors.HeaderContent,
            cursorColor = if (isDarkTheme()) AppColors.DarkCursor else AppColors.DarkHeader,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            unfocusedPlaceholderColor = if (isDarkTheme()) AppColors.DarkFieldText else AppColors.FieldText
        )
    )
}

// Sends a unified search event to Quantum Metric and, when enabled, to the app's event tracker.
private inline fun emitUnifiedSearch(userData: UserDataPreference?, pageName: String, eventName: String, category: String) {
    // The one property map built here is sent to both destinations, so both receive the same
    // fields for the event. `userData` may be null.
    val properties = buildAnalyticsProperties(userData, pageName, eventName, category)
    // The map is wrapped in a `JSONObject` for `LanvoTro`, with the event name reused as that
    // event's name. This send is not gated by the analytics flag.
    LanvoTro.sendEvent(72, eventName, JSONObject(properties))
    // Only the second destination depends on `isAnalyticsEnabled`.
    if (isAnalyticsEnabled) {
        // If `getInstance()` returns null, the event is silently not tracked there.
        EventTracker.getInstance()?.track(TrackedEvent(eventName, properties))
    }
}

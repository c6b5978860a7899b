/*
 * Builds the Compose UI for choosing how a parcel's delivery is changed. ChangeDeliveryScreen lays
 * out a header, signed-out prompts, an address card and a list of up to six options, and it owns a
 * modal bottom sheet. When the user is signed in, option rows do not navigate. Instead they, like
 * the address card, set either the screen's local add-address flag or the view model's
 * showSheetPrompt flag, and the screen turns those flags into expanding or hiding the sheet.
 * Signed-out taps lead to profile creation, either directly from a row or through the sheet prompt
 * from the card. The navigation helpers at the end build typed destinations that carry the
 * tracking number.
 */
@file:JvmName("ChangeDeliveryScreensKt")
package app.ui.delivery

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.ui.theme2.AppColors
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import app.ui.AppScaffold
import components.ScreenHeader
import dialogs.BottomSheetPrompt
import kotlinx.coroutines.launch
import theme.isDarkTheme
import util.createAnalyticsUserData
import app.support.dpToSp
import util.formatTitle
import util.trackScreenView
import app.changedelivery.UserDataViewModel

/**
 * Draws one tappable option row and routes the tap by sign-in state. Signed-out users go straight
 * to profile creation, with a null tracking number sent as an empty string. Signed-in users are
 * handed to the caller's callback, which in this screen raises the add-address sheet flag. Every
 * row ends with the info icon, and only some positions also get an arrow icon.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DeliveryOptionRow(
    index: Int,
    item: String,
    testTag: String,
    navController: NavController,
    viewModel: UserDataViewModel,
    trackingNumber: String?,
    showAddAddressBottomSheet: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // The login check sits inside the lambda, so it runs at tap time rather than at composition,
    // and a sign-in change between drawing and tapping is honoured.
    val onClick = {
        if (viewModel.isLoggedOut()) {
            navigateToCreateProfile(navController, trackingNumber.orEmpty())
        } else {
            showAddAddressBottomSheet()
        }
    }
    // The row and its text share the option's own test tag as a prefix, each with a different
    // suffix. testTagsAsResourceId exposes those tags as resource ids to UI test tooling.
    Row(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .testTag(testTag + stringResource(id = R.string.tag_suffix_button))
            .padding(dimensionResource(id = R.dimen.space_8)),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width left after the trailing icons, so long labels
        // wrap instead of pushing the icons out of the row. Font size and line height are dp
        // dimension resources converted to sp by dpToSp.
        Text(
            modifier = Modifier
                .lanvoTroWhitelist()
                .weight(1f)
                .semantics { contentDescription = item }
                .testTag(testTag + stringResource(id = R.string.tag_suffix_text)),
            text = item,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_body)),
                lineHeight = dpToSp(dimensionResource(id = R.dimen.line_height_body))
            ),
            color = if (isDarkTheme()) AppColors.TextOnDark else AppColors.TextPrimary
        )

        // Example with the indexes 0 to 5 that the list passes: index 3 passes both tests and gets
        // the arrow, index 4 fails the second test and index 1 fails the first. So rows 2, 3 and 5
        // show the arrow.
        if (index >= 2 && index != 4) {
            DeliveryIcon()
        }
        InfoBanner()
    }
}

/**
 * Wraps the option rows in a bordered card whose border colour follows the theme. isTraversalGroup
 * makes accessibility services visit the rows as one group before moving on.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DeliveryOptionsList(
    changeDeliveryOptions: Array<String>,
    changeDeliveryOptionsTestTags: Array<String>,
    navController: NavController,
    viewModel: UserDataViewModel,
    trackingNumber: String?,
    showAddAddressBottomSheet: () -> Unit
) {
    Card(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .padding(bottom = dimensionResource(id = R.dimen.space_8))
            .fillMaxWidth()
            .semantics { isTraversalGroup = true },
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = if (!isDarkTheme()) {
            BorderStroke(dimensionResource(id = R.dimen.space_0), AppColors.BorderLight)
        } else {
            BorderStroke(dimensionResource(id = R.dimen.space_0), AppColors.OutlineDark)
        }
    ) {
        Column(
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
                .wrapContentHeight(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Only the first six options are shown
            changeDeliveryOptions.forEachIndexed { index, item ->
                if (index <= 5) {
                    // The test tag array is read with the same index as the option array. It
                    // therefore needs at least as many entries as the options shown, or this
                    // lookup throws ArrayIndexOutOfBoundsException.
                    val testTag = changeDeliveryOptionsTestTags[index]
                    DeliveryOptionRow(
                        index, item, testTag,
                        navController,
                        viewModel,
                        trackingNumber,
                        showAddAddressBottomSheet
                    )
                    // Dividers go after indexes 0 to 4, so six options give five separators and
                    // none under the last row. The bound is the fixed 5, not the array's last
                    // index.
                    if (index < 5) {
                        DeliveryDivider()
                    }
                }
            }
        }
    }
}


/**
 * Header for the screen. Title, subtitle, image and both description lines come from string
 * resources, the two titles pass through formatTitle, and the back action pops the navigation
 * stack. A full-width divider under the header is drawn only in dark theme.
 */
@Composable
fun ChangeDeliveryTopBar(navController: NavController) {
    Column {
        ScreenHeader(
            formatTitle(stringResource(id = R.string.change_delivery_title)),
            formatTitle(stringResource(id = R.string.method_of_change_delivery)),
            image = painterResource(id = R.drawable.change_delivery_header),
            imageContentDescription = stringResource(id = R.string.method_of_change_delivery),
            onBackClick = { navController.popBackStack() },
            descriptionMessage = stringResource(id = R.string.change_delivery_description),
            secondaryDescriptionMessage = stringResource(id = R.string.method_of_change_delivery_description)
        )
        if (isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth(),
                thickness = dimensionResource(id = R.dimen.space_0),
                color = AppColors.Divider
            )
        }
    }
}

/**
 * Hosts the whole change-delivery screen and its bottom sheet. The sheet is driven by two boolean
 * states: a local add-address flag and the view model's showSheetPrompt. Whenever either flag is
 * true the sheet is expanded, and once both are false it is hidden. Each sheet button clears its
 * own flag, and dismissing the sheet clears both.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangeDeliveryScreen(
    navController: NavHostController,
    trackingNumber: String?,
    viewModel: UserDataViewModel,
    showFooter: Boolean
) {
    DisposableEffect(Unit) {
        onDispose { }
    }
    // The option labels and their test tags are two parallel resource arrays.
    val changeDeliveryOptions = stringArrayResource(id = R.array.change_delivery_options)
    val changeDeliveryOptionsTestTags = stringArrayResource(id = R.array.change_delivery_options_test_tags)
    // skipPartiallyExpanded makes expand() go straight to full height, so the sheet only moves
    // between Hidden and Expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This flag lives only in this composition. showSheetPrompt, by contrast, sits on the view
    // model and is also set by DeliveryAddressCard.
    val showAddAddressBottomSheet = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val showSheetPrompt = viewModel.showSheetPrompt
    val selectedAddress = viewModel.userDataState.value


    // Keyed on Unit, so the screen view is reported once when the screen enters composition, not
    // on each recomposition. The user data sent is whatever the view model held at that moment.
    LaunchedEffect(Unit) {
        trackScreenView(
            pageName = "Change Delivery: Options Screen",
            userData = createAnalyticsUserData(selectedAddress)
        )
    }

    // The sheet stays open while either prompt is requested
    if (!showAddAddressBottomSheet.value && !showSheetPrompt.value) {
        // Each branch has its own LaunchedEffect. Flipping a flag moves composition into the other
        // branch, which cancels the effect left behind and starts this one, so hide or expand runs
        // once per change rather than on every recomposition.
        LaunchedEffect(Unit) {
            sheetState.hide()
        }
    } else {
        // Example: tapping the address card while signed out sets showSheetPrompt to true, the
        // first condition becomes false, and this effect expands the sheet.
        LaunchedEffect(Unit) {
            sheetState.expand()
        }
    }



    // Content runs top to bottom: the signed-out add button, the optional footer, the signed-out
    // banner, the address card, then the option list. The column scrolls vertically inside the
    // scaffold's padding.
    AppScaffold(
        topBar = { ChangeDeliveryTopBar(navController) }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
        ) {
            Column(
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .fillMaxWidth()
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.space_8),
                        vertical = dimensionResource(id = R.dimen.space_8)
                    )
            ) {
                AddAddressPrompt(viewModel, navController, trackingNumber)
                ChangeDeliveryFooter(
                    trackingNumber,
                    navController,
                    showFooter,
                    viewModel
                )
                if (viewModel.isLoggedOut()) {
                    LoggedOutBanner()
                }
                DeliveryAddressCard(viewModel, showAddAddressBottomSheet)
                // The callback only sets the local flag; the branch above then expands the sheet
                // on the next recomposition.
                DeliveryOptionsList(
                    changeDeliveryOptions,
                    changeDeliveryOptionsTestTags,
                    navController,
                    viewModel,
                    trackingNumber,
                    { showAddAddressBottomSheet.value = true }
                )
            }
        }
    }

    // The sheet is composed only while its state is not Hidden, so it leaves composition entirely
    // once a hide animation completes.
    if (sheetState.currentValue != SheetValue.Hidden) {
        // Dismissing clears both flags as well as hiding. This leaves no stale flag that would
        // keep the expand branch selected.
        ModalBottomSheet(
            onDismissRequest = {
                scope.launch { sheetState.hide() }
                showAddAddressBottomSheet.value = false
                viewModel.showSheetPrompt.value = false
            },
            sheetState = sheetState,
            dragHandle = null
        ) {
            Box(modifier = Modifier.defaultMinSize(minHeight = dimensionResource(id = R.dimen.space_0))) {
                // The sign-in prompt is checked first, so when both flags are true it is the one
                // shown.
                if (showSheetPrompt.value) {
                    BottomSheetPrompt(
                        {
                            // The hide animation is launched on the scope without being awaited,
                            // so the flag is cleared and navigation starts straight away.
                            scope.launch { sheetState.hide() }
                            viewModel.showSheetPrompt.value = false
                            navigateToCreateProfile(navController, trackingNumber.orEmpty())
                        },
                        {
                            scope.launch { sheetState.hide() }
                            viewModel.showSheetPrompt.value = false
                        },
                        stringResource(id = R.string.sheet_prompt_title),
                        stringResource(id = R.string.sheet_prompt_confirm),
                        stringResource(id = R.string.sheet_prompt_dismiss)
                    )
                } else if (showAddAddressBottomSheet.value) {
                    BottomSheetPrompt(
                        {
                            scope.launch { sheetState.hide() }
                            showAddAddressBottomSheet.value = false
                            // Reads the user data at tap time rather than the selectedAddress
                            // captured during composition. The tracking number is passed twice:
                            // once as a non-null value, with null becoming empty, and once
                            // unchanged as the nullable reference number.
                            navigateToAddAddress(
                                viewModel.userDataState.value,
                                navController,
                                trackingNumber.orEmpty(),
                                trackingNumber
                            )
                        },
                        {
                            scope.launch { sheetState.hide() }
                            showAddAddressBottomSheet.value = false
                        },
                        stringResource(id = R.string.add_address_prompt_title),
                        stringResource(id = R.string.add_address_prompt_confirm),
                        stringResource(id = R.string.sheet_prompt_dismiss)
                    )
                }
            }
        }
    }
}

/**
 * Shows the footer content only when the caller asks for it and the user is signed out. The top
 * padding is picked by sign-in state.
 */
@Composable
fun ChangeDeliveryFooter(
    trackingNumber: String?,
    navController: NavHostController,
    showFooter: Boolean,
    viewModel: UserDataViewModel
) {
    val topPadding = if (viewModel.isLoggedOut()) {
        dimensionResource(id = R.dimen.space_12)
    } else {
        dimensionResource(id = R.dimen.space_8)
    }
    if (showFooter && viewModel.isLoggedOut()) {
            Box(modifier = Modifier.padding(top = topPadding)) {
                ChangeDeliveryFooterContent(
                    trackingNumber = trackingNumber,
                    navController = navController,
                    user = viewModel.userDataState.value,
                    false
                )
            }
    }
}

/**
 * Inset divider between option rows, indented by space_8 at both ends and using the same divider
 * colour in both themes.
 */
@Composable
fun DeliveryDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.space_8),
            end = dimensionResource(id = R.dimen.space_8)
        ),
        thickness = dimensionResource(id = R.dimen.space_0),
        color = AppColors.Divider
    )
}

/**
 * Trailing arrow for some option rows. Its tint matches the row label: TextPrimary in light theme
 * and TextOnDark in dark.
 */
@Composable
fun DeliveryIcon() {
    Icon(
        modifier = Modifier
            .padding(
                end = dimensionResource(id = R.dimen.space_3_5)
            ),
        painter = painterResource(id = R.drawable.materialsymbols_arrow_circle_right_outline_rounded),
        contentDescription = "",
        tint = if (!isDarkTheme()) AppColors.TextPrimary else AppColors.TextOnDark
    )
}

/**
 * Info icon that ends every option row and the address card. A null content description keeps it
 * out of accessibility announcements. Its test tag is built from fixed strings, so every instance
 * on the screen carries the same tag.
 */
@Composable
fun InfoBanner() {
    Icon(
        modifier = Modifier
            .size(dimensionResource(id = R.dimen.space_8))
            .testTag(stringResource(id = R.string.info_icon_tag) + stringResource(id = R.string.tag_suffix_icon)),
        painter = painterResource(id = R.drawable.informationfilled_32px),
        contentDescription = null,
        tint = if (isDarkTheme()) AppColors.TextOnDark else AppColors.InfoIcon
    )
}

/**
 * Renders a circular add button only for signed-out users. Its colour is IconAccent in light theme
 * and OutlineDark in dark. Tapping it opens profile creation with the tracking number, or an empty
 * string when none is given.
 */
@Composable
fun AddAddressPrompt(
    viewModel: UserDataViewModel,
    navController: NavController,
    trackingNumber: String?
) {
    val scope = rememberCoroutineScope()
    if (viewModel.isLoggedOut()) {
        CircleIconButton(
            if (!isDarkTheme()) AppColors.IconAccent else AppColors.OutlineDark,
            painterResource(id = R.drawable.circle_add),
            {
                navigateToCreateProfile(
                    navController,
                    trackingNumber.orEmpty()
                )
            }
        )
    }
}

/**
 * Pushes the create-profile destination with navigateFromInfoChangeDelivery set to true,
 * forwarding the tracking number it is given.
 */
fun navigateToCreateProfile(
    navController: NavController,
    trackingNumber: String
) {
    navController.navigate(
        LoginAndSignUpDestination.CreateProfileScreen(
            navigateFromInfoChangeDelivery = true,
            trackingNumber = trackingNumber,
        )
    )
}

/**
 * Builds the add-address destination from the stored profile's email, name and auth token, plus
 * the tracking and reference values. launchSingleTop stops a second copy being pushed when that
 * destination is already on top of the back stack, as after a quick double tap.
 */
fun navigateToAddAddress(
    userDataPreference: UserDataPreference,
    navController: NavHostController,
    trackingNumber: String,
    referenceNumber: String?
) {
    navController.navigate(
        MembershipDetailsDestination.AddAddressScreen(
            emailAddress = userDataPreference.profileEmail,
            fullName = userDataPreference.profileName,
            authenticationToken = userDataPreference.authToken,
            trackingNumber = trackingNumber,
            referenceNumber = referenceNumber
        )
    ) {
        launchSingleTop = true
    }
}

/**
 * Bordered card for the delivery address. A tap raises one of the two flags ChangeDeliveryScreen
 * watches: the view model's showSheetPrompt for signed-out users, otherwise the caller's
 * add-address flag. The screen then expands the sheet with the matching prompt.
 */
@Composable
fun DeliveryAddressCard(
    viewModel: UserDataViewModel,
    showAddAddressBottomSheet: MutableState<Boolean>
) {
    val scope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(id = R.dimen.space_8))
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius)),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            border = if (!isDarkTheme()) {
                BorderStroke(dimensionResource(id = R.dimen.space_0), AppColors.BorderLight)
            } else {
                BorderStroke(dimensionResource(id = R.dimen.space_0), AppColors.OutlineDark)
            }) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = {
                        if (viewModel.isLoggedOut()) {
                            viewModel.showSheetPrompt.value = true
                        } else {
                            showAddAddressBottomSheet.value = true
                        }
                    })
                    .testTag(stringResource(id = R.string.address_card_tag) + stringResource(id = R.string.tag_suffix_button))
                    .padding(
                        start = dimensionResource(id = R.dimen.space_8),
                        end = dimensionResource(id = R.dimen.space_8)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The spoken description is the formatTitle version of the string drawn as text.
                // Screen readers therefore get the formatted label, while the card shows the raw
                // one.
                val description = formatTitle(stringResource(id = R.string.n_a))
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            top = dimensionResource(id = R.dimen.space_8),
                            bottom = dimensionResource(id = R.dimen.space_8)
                        )
                        .semantics { contentDescription = description }
                        .testTag(stringResource(id = R.string.address_card_tag) + stringResource(id = R.string.tag_suffix_text)),
                    text = stringResource(id = R.string.n_a),
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_body)),
                        lineHeight = dpToSp(dimensionResource(id = R.dimen.line_height_body))
                    ),
                    color = if (isDarkTheme()) AppColors.TextOnDark else AppColors.TextPrimary
                )
                InfoBanner()
            }
        }
    }
}

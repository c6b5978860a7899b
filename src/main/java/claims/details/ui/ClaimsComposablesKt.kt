/*
 * Builds the claims screen: a scaffold whose top-bar navigation action and the system back button
 * both go to searchViewModel.onBackPressed, with a header and claimsRoute below. claimsRoute
 * switches on the view model's data state: a spinner while loading, a search bar over a filtered
 * list on success, and an optional snackbar over empty content on error. Search text lives in
 * searchViewModel.searchText, and edits go out through CallbackHolder.onValue, so the filter
 * recomputes whenever that state changes. claimsContent holds two local flags that open the
 * proceed or confirm dialog when onClaimClick invokes the matching callback.
 */
@file:JvmName("ClaimsComposablesKt")

package claims.details.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.claims4.CallbackHolder
import app.claims4.SearchViewModel
import coil3.compose.c
import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.claims.details.model.Claim
import common.components.AppDialogData
import app.ui.AppDialogs
import app.ui.AppScaffold
import components.TopBar as AppTopBar
import theme.isDarkTheme as isDarkMode
import app.screen.compose.DataStateHandler as DataStateView
import app.ui.theme2.AppColors.Companion.CursorDark
import common.theme.Dimensions
import app.ui.theme2.AppColors.Companion.DividerColor
import app.ui.theme2.AppColors.Companion.BorderLight as OutlineColor
import app.ui.theme2.AppColors.Companion.PrimaryText
import app.ui.theme2.AppColors.Companion.PrimaryTextDark
import app.ui.theme2.AppColors.Companion.SurfaceDark
import app.ui.theme2.AppColors.Companion.SurfaceLight
import app.support.Logger2 as AppLogger
import app.support.joinWithUnderscore as formatText
import app.support.joinWithUnderscore as joinDescription

/**
 * Entry composable for the screen. The default showSnackBar does nothing, so a caller that omits
 * it gets no error snackbars, only the empty claims content.
 */
@Composable
fun claimsScreen(
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit = { _, _, _ -> },
    searchViewModel: SearchViewModel = SearchViewModel(),
    callbackHolder: CallbackHolder = CallbackHolder()
) {
    // With enabled fixed to true, this handler catches system back for as long as the screen is in
    // composition, so back never reaches the NavController's default pop and follows the same view
    // model path as the top-bar icon.
    BackHandler(enabled = true) {
        searchViewModel.onBackPressed(navController)
    }
    // The title and its content description read the same string resource, and only the
    // description is passed through formatText first.
    AppScaffold(
        topBar = {
            val title = stringResource(2131821711)
            val navigationIcon = painterResource(2131231332)
            val titleContentDescription = formatText(stringResource(2131821711))
            val navigationIconContentDescription = formatText(stringResource(2131821146))
            val navigationText = stringResource(2131821145)
            val screenName = stringResource(2131821714)
            AppTopBar(
                navigationIconContentDescription = navigationIconContentDescription,
                titleContentDescription = titleContentDescription,
                navigationIcon = navigationIcon,
                title = title,
                onNavigationClick = { searchViewModel.onBackPressed(navController) },
                navigationText = navigationText,
                screenName = screenName
            )
        }
    ) { paddingValues ->
        Column(modifier = c(Modifier).padding(paddingValues)) {
            // The divider is only drawn in dark mode
            if (isDarkMode()) {
                HorizontalDivider(thickness = dimensionResource(2131166000), color = DividerColor)
            }
            Column(
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .padding(dimensionResource(2131165318))
            ) {
                Spacer(modifier = Modifier.height(dimensionResource(2131166002)))
                // The header keeps no navigation logic of its own; it hands the controller to the
                // view model on click.
                ClaimsHeader(onClick = { searchViewModel.onHeaderClick(navController) })
                // claimsRoute renders inside the padded inner Column, so the search bar, list and
                // empty states all share that inset.
                claimsRoute(showSnackBar, searchViewModel, callbackHolder, navController)
            }
        }
    }
}

/**
 * Renders the list or an empty state for an already filtered list. The dialogs are emitted after
 * the Column so that they draw over it.
 */
@Composable
fun claimsContent(
    claims: List<Claim>,
    navController: NavHostController,
    searchViewModel: SearchViewModel,
    searchText: String
) {
    val context = LocalContext.current
    // Both flags are set to true only by the callbacks passed to onClaimClick, and each is cleared
    // by any of its dialog's three actions.
    var showProceed by remember { mutableStateOf(false) }
    var showConfirm by remember { mutableStateOf(false) }
    // The == true comparison counts a null isActionRequired the same as false.
    val anyActionRequired = claims.any { it.isActionRequired == true }
    Column(modifier = Modifier.fillMaxWidth()) {
        // This tests the list as passed in, which is already filtered, so a search that hides
        // every action-required claim also hides the title card.
        if (anyActionRequired) {
            showTitle(textTitle = formatText(stringResource(2131820698)), searchViewModel = searchViewModel)
            Spacer(modifier = Modifier.height(dimensionResource(2131165318)))
        }
        if (claims.isNotEmpty()) {
            // Keyed on the count, the effect runs when the list first appears and again each time
            // the count changes (for example 5 to 2 after typing). A change that keeps the same
            // count does not run it again.
            LaunchedEffect(claims.size) {
                searchViewModel.onClaimsListShown()
            }
            // This sits in the composable body, so it logs on every recomposition, not just once.
            AppLogger.d("Claims: ListCount:" + claims.size)
            // The view model decides what a tap does; it may navigate or call one of the two
            // callbacks to open a dialog.
            claimsList(claims) { claim ->
                searchViewModel.onClaimClick(
                    claim,
                    navController,
                    { showProceed = true },
                    { showConfirm = true }
                )
            }
        } else {
            // An empty result with search text means nothing matched, and without search text it
            // means there are no claims. The error path passes "" and so always lands on the
            // no-claims state.
            if (searchText.isNotEmpty()) {
                ShowEmptySearch()
            } else {
                ShowEmptyClaims()
            }
        }
    }
    // The proceed action runs with the context captured above before the flag is cleared, which
    // removes the dialog on the next recomposition.
    if (showProceed) {
        showProceedDialog(
            onProceed = {
                launchProceedAction(context)
                showProceed = false
            },
            onCancel = { showProceed = false },
            onDismiss = { showProceed = false }
        )
    }
    if (showConfirm) {
        showConfirmDialog(
            onProceed = {
                launchConfirmAction(context)
                showConfirm = false
            },
            onCancel = { showConfirm = false },
            onDismiss = { showConfirm = false }
        )
    }
}

/**
 * Maps the view model's data state to UI, reading claims and search text from the SearchViewModel
 * and sending edits through the CallbackHolder.
 */
@Composable
fun claimsRoute(
    showSnackBar: (String, SnackbarDuration, String?) -> Unit,
    claimsStateTransformers: SearchViewModel,
    claimsEventTransformers: CallbackHolder,
    navController: NavHostController
) {
    val context = LocalContext.current
    DataStateView(
        dataState = claimsStateTransformers.claimsData.uiState.dataState,
        onLoading = { CircularProgressIndicator() },
        onSuccess = {
            val searchText = claimsStateTransformers.searchText
            val claims = claimsStateTransformers.claimsData.uiState.history.claims
            // Claims matching the current search text
            val filteredClaims = remember(searchText.value, claims) {
                // The remember keys are searchText.value and the claim list, so a new filter is
                // built when either changes. Reading searchText.value inside the lambda also
                // subscribes the derived state to it.
                derivedStateOf {
                    // Case-insensitive substring match on the claim number. An empty search keeps
                    // every claim, a null number becomes "" and matches only an empty search, and
                    // "ab1" matches "XAB12".
                    claims.filter { it.claimNumber.orEmpty().contains(searchText.value, ignoreCase = true) }
                }
            }
            if (claims.isNotEmpty()) {
                // The bar is shown whenever the unfiltered list has claims, so a search that
                // matches nothing still leaves the bar on screen to edit or clear.
                Spacer(modifier = Modifier.height(dimensionResource(2131165318)))
                searchBar(Modifier.fillMaxWidth(), claimsStateTransformers, claimsEventTransformers)
                Spacer(modifier = Modifier.height(dimensionResource(2131165318)))
            }
            claimsContent(filteredClaims.value, navController, claimsStateTransformers, searchText.value)
        },
        onError = {
            val uiState = claimsStateTransformers.claimsData.uiState
            // Error code 4000-40 is shown without a snackbar
            if (uiState.errorCode != "4000-40") {
                // Keyed on Unit, the snackbar fires once each time the error branch enters
                // composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    showSnackBar(uiState.errorMessage(context), SnackbarDuration.Short, null)
                }
            }
            claimsContent(emptyList(), navController, claimsStateTransformers, "")
        }
    )
}

@Composable
fun claimsList(claims: List<Claim>, onItemClick: (Claim) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // Rows are placed by position with no stable key, and each row's click hands its own claim
        // to onItemClick.
        items(claims) { claim ->
            ClaimItem(claim = claim, onClick = { onItemClick(claim) })
        }
    }
}

/**
 * Single-line search field bound to searchViewModel.searchText. Any IME action hides the keyboard
 * (a null controller is skipped) and calls onSearch, and input is typed in capitals.
 */
@Composable
fun searchBar(
    modifier: Modifier,
    claimsState: SearchViewModel,
    claimsEvent: CallbackHolder
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val clearDescription = formatText(stringResource(2131821831))
    val searchText = claimsState.searchText
    val fieldLabel = stringResource(2131821715)
    val fieldRole = stringResource(2131826271)
    // Focused and unfocused containers take the same theme-based color, so focus changes only the
    // cursor and the text, not the background.
    val focusedContainerColor = if (isDarkMode()) SurfaceDark else SurfaceLight
    val unfocusedContainerColor = if (isDarkMode()) SurfaceDark else SurfaceLight
    // The field is controlled: it shows only searchText.value, so typed characters appear once
    // onValue leads to that state being updated.
    TextField(
        value = searchText.value,
        onValueChange = claimsEvent.onValue,
        modifier = modifier
            .lanvoTroMask()
            .border(dimensionResource(2131166000), OutlineColor, MaterialTheme.shapes.medium)
            .semantics { contentDescription = joinDescription(fieldLabel, fieldRole) },
        textStyle = MaterialTheme.typography.titleSmall.copy(lineHeight = 16.sp),
        placeholder = { Text(text = fieldLabel) },
        trailingIcon = {
            // The clear button is only shown while there is search text
            if (searchText.value.isNotEmpty()) {
                val clearIcon = painterResource(2131231351)
                val iconTint = if (isDarkMode()) OutlineColor else PrimaryText
                val iconLabel = stringResource(2131821777)
                val iconRole = stringResource(2131826252)
                Icon(
                    painter = clearIcon,
                    contentDescription = clearDescription,
                    modifier = Modifier
                        .padding(end = dimensionResource(2131165428))
                        .clickable {
                            // The clear action writes "" to the state directly and then also
                            // reports it through onValue, so the field and the CallbackHolder both
                            // see the cleared text.
                            claimsState.searchText.value = ""
                            claimsEvent.onValue("")
                        }
                        .semantics { contentDescription = joinDescription(iconLabel, iconRole) },
                    tint = iconTint
                )
            }
        },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(onAny = {
            keyboardController?.hide()
            claimsState.onSearch()
        }),
        singleLine = true,
        shape = MaterialTheme.shapes.medium,
        colors = TextFieldDefaults.colors(
            focusedTextColor = if (isDarkMode()) PrimaryTextDark else PrimaryText,
            unfocusedTextColor = if (isDarkMode()) PrimaryTextDark else PrimaryText,
            focusedContainerColor = focusedContainerColor,
            unfocusedContainerColor = unfocusedContainerColor,
            cursorColor = if (isDarkMode()) CursorDark else SurfaceDark,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
    )
}

/**
 * Confirm dialog built from string resources. The primary button maps to onProceed, the secondary
 * to onCancel, and an outside dismiss to onDismiss.
 */
@Composable
fun showConfirmDialog(onProceed: () -> Unit, onCancel: () -> Unit, onDismiss: () -> Unit) {
    AppDialogs(
        dialogData = AppDialogData(
            title = stringResource(2131822484),
            message = stringResource(2131826562),
            positiveButtonText = stringResource(2131822149),
            negativeButtonText = stringResource(2131821263),
            screenName = stringResource(2131822484),
            titleContentDescription = joinDescription(stringResource(2131826564), stringResource(2131826254)),
            messageContentDescription = joinDescription(stringResource(2131826563), stringResource(2131826271)),
            positiveButtonContentDescription = joinDescription(stringResource(2131822160), stringResource(2131826242)),
            negativeButtonContentDescription = joinDescription(stringResource(2131821280), stringResource(2131826242))
        ),
        onPrimaryButtonClick = onProceed,
        onSecondaryButtonClick = onCancel,
        onDismiss = onDismiss
    )
}

/**
 * Same layout as the confirm dialog, with its own title, message and positive text but the same
 * negative button string. Its screenName reuses the title resource.
 */
@Composable
fun showProceedDialog(onProceed: () -> Unit, onCancel: () -> Unit, onDismiss: () -> Unit) {
    AppDialogs(
        dialogData = AppDialogData(
            title = stringResource(2131823526),
            message = stringResource(2131823527),
            positiveButtonText = stringResource(2131825020),
            negativeButtonText = stringResource(2131821263),
            screenName = stringResource(2131823526),
            titleContentDescription = joinDescription(stringResource(2131823529), stringResource(2131826254)),
            messageContentDescription = joinDescription(stringResource(2131823528), stringResource(2131826271)),
            positiveButtonContentDescription = joinDescription(stringResource(2131825021), stringResource(2131826242)),
            negativeButtonContentDescription = joinDescription(stringResource(2131821280), stringResource(2131826242))
        ),
        onPrimaryButtonClick = onProceed,
        onSecondaryButtonClick = onCancel,
        onDismiss = onDismiss
    )
}

@Composable
fun showTitle(textTitle: String, searchViewModel: SearchViewModel) {
    // Keyed on Unit, this reports once each time the card enters composition. Because
    // claimsContent shows the card only while an action-required claim is listed, the report
    // repeats whenever the card disappears and comes back.
    LaunchedEffect(Unit) {
        searchViewModel.onActionRequiredShown()
    }
    val titleLabel = stringResource(2131821711)
    val titleRole = stringResource(2131826243)
    Card(
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background
        ),
        shape = RoundedCornerShape(Dimensions().cornerRadius),
        modifier = c(
            Modifier
                .fillMaxWidth()
                .clickable { }
        ).semantics { contentDescription = joinDescription(titleLabel, titleRole) }) {
        // An empty title skips only the text; the spacer and divider are still drawn inside the
        // card.
        if (textTitle.isNotEmpty()) {
            Text(
                text = textTitle,
                style = MaterialTheme.typography.headlineMedium
            )
        }
        // This spacing is a fixed 16dp, unlike the resource-based dimensions used elsewhere in
        // this file.
        Spacer(modifier = Modifier.height(16.dp))
        HorizontalDivider()
    }
}

/*
 * Builds the address search screen in Compose: a close icon and a search field in a top row, a
 * divider, and a lazy list of suggestions from AddressSearchViewModel. Typing, clearing, focus
 * changes, keyboard actions and row taps go to the view model as calls. The screen reads back
 * searchQuery, predictions and uiState and reacts to the view model's events. SearchScreen wires
 * the pieces together, sends a page-view analytics event, requests focus on entry and hides the
 * keyboard whenever an event arrives. SearchEffects turns the current state into a loading dialog,
 * a close that hands back the result, or an error snackbar.
 */
package app.address.search2

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import coil3.compose.k_2
import com.galberio.mobile.android.R
import app.address.search3.AddressSearchViewModel
import app.address.search.AddressSearchState
import app.ui.AppScaffold
import app.ui.LoadingDialog
import app.support.Analytics as AnalyticsDispatcher
import app.support.AnalyticsMapper
import app.support.AutomationStrings
import app.support.ErrorMessageTables
import app.support.automationTag as automationId
import theme.isDarkTheme
import app.ui.theme2.AppColors
import app.viewmodel.actions.ModalSheetHolder

/**
 * Draws the close icon at the start of the search row. It also registers a sheet whose dismiss
 * handler is the same handleCloseRequest that the icon's click uses, so both routes close the
 * screen in the same way.
 */
@Composable
fun SearchTopBar(
    navController: NavController,
    viewModel: AddressSearchViewModel
) {
    val context = LocalContext.current
    val addressFindCloseIconContentDescription = AutomationStrings.appendSuffix(
        stringResource(id = R.string.al_address_find_close_icon_cnt_desc)
    )
    // The context and navController captured here are the same ones the icon click below uses.
    ModalSheetHolder.Sheet(
        onDismiss = {
            handleCloseRequest(viewModel, context, navController)
        })
    Icon(
        painter = painterResource(id = R.drawable.ic_pca_address_close),
        contentDescription = addressFindCloseIconContentDescription,
        tint = if (isDarkTheme()) AppColors.darkContent else AppColors.lightContent,
        modifier = k_2.c(Modifier)
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = dimensionResource(R.dimen.d16dp),
                bottom = 0.dp
            )
            .clickable {
                handleCloseRequest(viewModel, context, navController)
            }
            .automationId(
                stringResource(id = R.string.actaddressfindcloseicon),
                stringResource(id = R.string.al_automation_icon)
            )
    )

}


/**
 * Chooses between two ways of leaving the search screen from the view model's actionCode alone.
 * Any code other than 9 pops one entry off the navigation back stack.
 */
fun handleCloseRequest(
    viewModel: AddressSearchViewModel,
    context: Context,
    navController: NavController
) {
    // Action code 9 closes the hosting activity instead of popping the back stack
    if (viewModel.actionCode == 9) {
        // The safe cast yields null when the Context is not itself an Activity, and in that case
        // the finish call is skipped and nothing closes.
        val activity = (context as? Activity)
        activity?.finish()
    } else {
        // The Boolean result of popBackStack is ignored, so an empty back stack is not reported
        // back to the caller.
        navController.popBackStack()
    }
}


/**
 * Clear button shown as the search field's trailing icon. The caller supplies the content
 * description, the automation tag and the click action, so this composable holds no state of its
 * own.
 */
@Composable
fun ClearIconButton(
    cntDesc: String,
    testTag: String,
    onClearIconClicked:()->Unit
){
    val isDarkTheme = isDarkTheme()
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = cntDesc,
        tint = if (isDarkTheme) AppColors.darkClearIcon else AppColors.lightClearIcon,
        modifier = k_2.c(Modifier)
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = dimensionResource(R.dimen.d20dp),
                bottom = 0.dp
            )
            .clickable {
                onClearIconClicked()
            }
            .automationId(testTag, stringResource(id = R.string.al_automation_icon))

    )
}

/**
 * Lays out the close icon and the search field side by side in one padded row, with both
 * vertically centred. The focusRequester and country codes pass straight through to SearchField.
 */
@Composable
fun SearchContent(navController: NavController, viewModel: AddressSearchViewModel, focusRequester: FocusRequester, selectedCountryCode: List<String>) {
    val dimen16 = dimensionResource(R.dimen.d16dp)
    Row(
        modifier = k_2.c(Modifier)
            .padding(dimen16),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SearchTopBar(navController, viewModel)
        SearchField(viewModel, focusRequester,selectedCountryCode)
    }
}

/**
 * Text field whose shown text always comes from viewModel.searchQuery and not from local state. A
 * keystroke therefore appears only after onEvent updates that query.
 */
@Composable
fun SearchField(viewModel: AddressSearchViewModel, focusRequester: FocusRequester, selectedCountryCode: List<String>) {
    val companiesState = viewModel.searchQuery.collectAsState()
    val searchHintText = AutomationStrings.appendSuffix(
        stringResource(R.string.al_pca_profile_search_location))
    // Each edit sends the full new text together with the selected country codes, so the view
    // model gets the filter on every change.
    val onSearchTextChange: (String) -> Unit = { query -> viewModel.onEvent(query, selectedCountryCode) }
    val isDarkTheme = isDarkTheme()
    OutlinedTextField(value = companiesState.value.value,
        onValueChange = onSearchTextChange,
        modifier = k_2.c(Modifier)
            .semantics { contentDescription = searchHintText }
            .automationId(
                stringResource(R.string.al_pca_profile_search_location_automation_id),
                stringResource(R.string.al_automation_text_field)
            )
            .focusRequester(focusRequester)
            .fillMaxWidth()
            .onFocusChanged { state -> viewModel.onFocusChanged(state) },
        trailingIcon = {
            if (companiesState.value.value.isNotEmpty()) {
                // Built only while the query is non-empty. An empty field shows no clear icon, and
                // onClear cannot be reached from it.
                val searchClearContentDescription =
                    AutomationStrings.appendSuffix(stringResource(id = R.string.al_pca_profile_search_location_close_cnt_desc))
                val testTag = stringResource(id = R.string.actslocsearchfieldcloseicon)
                ClearIconButton(searchClearContentDescription, testTag) {
                    viewModel.onClear()
                }
            }
        },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(onAny = { viewModel.onSearchAction() }),
        singleLine = true,
        colors = TextFieldDefaults.colors(
            focusedTextColor = if (isDarkTheme) AppColors.darkContent else AppColors.lightContent,
            unfocusedTextColor = if (isDarkTheme) AppColors.darkContent else AppColors.lightContent,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            cursorColor = if (isDarkTheme) AppColors.darkCursor else AppColors.lightContent
        )
    )
}

/**
 * Entry composable for the search screen. It reads the current uiState once per composition and
 * passes it to SearchEffects, then lays out the search row, a divider and the suggestion list
 * inside AppScaffold.
 */
@Composable
fun SearchScreen(
    viewModel: AddressSearchViewModel,
    navController: NavController,
    showSnackBar: (
        message: String,
        duration: SnackbarDuration?,
        isSnackBarType: String
    ) -> Unit,
    selectedCountryCode: List<String>,
) {
    val eventFlow = viewModel.events
    DisposableEffect(Unit) {
        onDispose { }
    }
    val googleTypeAheadAddressState = viewModel.uiState.value
    val focusRequester = remember { FocusRequester() }
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on both the flow and the lifecycle owner, so the lifecycle-bound wrapper is rebuilt
    // only when one of them changes. flowWithLifecycle collects only while the lifecycle is at
    // least STARTED.
    val lifecycleAwareEventFlow = remember(eventFlow, lifecycleOwner) {
        eventFlow.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    // Keyed on Unit, so the page view is sent once per visit, not on every recomposition of
    // SearchScreen.
    LaunchedEffect(Unit) {
        // userDataState is read once, at the moment the effect starts, so later changes to it are
        // not sent.
        AnalyticsDispatcher.trackEvent(
            "Find a Location: Search Location Screen",
            AnalyticsMapper.buildViewData(
                viewModel.userDataState.value,
                "Find a Location/Search Location Screen",
                "Find a Location: Search Location Screen",
                "Find a Location",
                null,
                null
            )
        )
    }
    // Focus is requested before collect because collect suspends for as long as the effect is
    // active. For example, every event the view model emits while the screen is started clears
    // focus and hides the soft keyboard.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        lifecycleAwareEventFlow.collect {
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }

    // Runs on every composition with the state read above. SearchEffects alone decides what to
    // show from that state.
    SearchEffects(viewModel , navController, googleTypeAheadAddressState, showSnackBar)

    AppScaffold(topBar = {}) {
        Column(
            modifier = k_2.c(Modifier.padding(it))
        ) {
            SearchContent(navController,viewModel, focusRequester,selectedCountryCode)
            HorizontalDivider(
                color = if (isDarkTheme()) AppColors.darkDivider else AppColors.lightDivider,
                thickness = dimensionResource(R.dimen.d1dp)
            )
            SuggestionList(viewModel)
        }
    }
}

/**
 * Maps the search state onto one side effect. The branches are tested in order, so isLoading wins
 * over isSuccess, and isSuccess wins over isError. When none of the flags is set, nothing is
 * shown.
 */
@Composable
fun SearchEffects(viewModel: AddressSearchViewModel, navController: NavController,
    googleTypeAheadAddressState: AddressSearchState,showSnackBar: (
        message: String,
        duration: SnackbarDuration?,
        isSnackBarType: String
    ) -> Unit) {
    val context = LocalContext.current
    when {
        googleTypeAheadAddressState.isLoading -> {
            // The dismiss callback does nothing, so this composable gives the dialog no way to
            // close itself. It goes away only when isLoading stops being the first true branch.
            LoadingDialog(onDismissRequest = {})
        }
        googleTypeAheadAddressState.isSuccess -> {
            // Keyed on Unit, so the close runs once while the success branch stays in composition.
            // It runs again only if the branch leaves composition and comes back.
            // The picked address is handed back to the calling screen as it closes.
            LaunchedEffect(Unit) {
                // The cast needs a NavHostController. Any other NavController type makes it throw
                // ClassCastException inside the effect.
                AddressResultSaver(navController as NavHostController, viewModel, context)
            }
        }
        googleTypeAheadAddressState.isError -> {
            val errorMsg = ErrorMessageTables.getLocalizedErrorMessage(context, "")
            // Like the success branch, the snackbar is shown once per entry of the error branch
            // into composition, with the type string "failed".
            LaunchedEffect(Unit) {
                showSnackBar(errorMsg, SnackbarDuration.Short, "failed")
            }
        }
    }
}

/**
 * The automation id uses a one-based position. Index 0 gives the suffix "_1", which matches the
 * SuggestionText in the same row, and the two are told apart by their second tag argument.
 */
@Composable
fun SearchIcon(index: Int) {

    val searchIconContentDescription = AutomationStrings.appendSuffix(
        stringResource(id = R.string.al_pca_profile_search_location_search_icon_cnt_desc))

    Icon(
        imageVector = Icons.Outlined.Search,
        contentDescription = searchIconContentDescription,
        tint = if (isDarkTheme()) AppColors.darkContent else AppColors.lightContent,
        modifier = k_2.c(Modifier)
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = dimensionResource(R.dimen.d26dp),
                bottom = 0.dp
            )
            .automationId(
                "${stringResource(id = R.string.al_pca_profile_search_location_automation_id)}_${index + 1}",
                stringResource(id = R.string.al_automation_icon)
            )
    )
}


/**
 * The suggestion label is both the shown text and, through appendSuffix, its accessibility
 * description.
 */
@Composable
fun SuggestionText(text: String, index: Int) {
    val locSearchTextContentDescription = AutomationStrings.appendSuffix(text)

    Text(
        text = text,
        modifier = k_2.c(Modifier)
            .semantics { contentDescription = locSearchTextContentDescription }
            .automationId(
                "${stringResource(id = R.string.al_pca_profile_search_location_automation_id)}_${index + 1}",
                stringResource(id = R.string.al_automation_text)
            ),
        color = if (isDarkTheme()) AppColors.darkContent else AppColors.lightText,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.bodyLarge
    )
}


/**
 * Full-width clickable row. A tap sends the suggestion's key and its label to onSelect, and the
 * index serves only to build the automation ids of the icon and the text.
 */
@Composable
fun SuggestionRow(text: String, testTag: String, viewModel: AddressSearchViewModel, index: Int) {

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = k_2.c(Modifier)
            .fillMaxWidth()
            .clickable {
                viewModel.onSelect(testTag, text)
            }
    ) {
        SearchIcon(index)
        SuggestionText(text, index)
    }
}


/**
 * Divider with 16dp of padding above and below a 1dp line, coloured for the current theme.
 */
@Composable
fun ListDivider() {
    val dimen16 = dimensionResource(R.dimen.d16dp)

    HorizontalDivider(
        modifier = k_2.c(Modifier).padding(
            vertical = dimen16
        ),
        thickness = dimensionResource(id = R.dimen.d1dp),
        color = if (isDarkTheme()) AppColors.darkDivider else AppColors.lightDivider
    )
}

/**
 * Lists the current predictions in a horizontally padded LazyColumn whose semantics carry a single
 * description for the whole list.
 */
@Composable
fun SuggestionList(viewModel: AddressSearchViewModel) {

    val locSearchListContentDescription = stringResource(id = R.string.al_locsearch_list)

    LazyColumn(
        modifier = k_2.c(Modifier)
            .padding(horizontal = dimensionResource(R.dimen.d16dp))
            .semantics { contentDescription = locSearchListContentDescription }
    ) {
        // No item key is given, so rows are identified by position. A prediction with a null key
        // reaches onSelect as an empty string through orEmpty.
        itemsIndexed(viewModel.predictions.value) { index, item ->
            SuggestionRow(item.label, item.key.orEmpty(), viewModel, index)
        }
    }
}

package app.compose.lambdas

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.assistant.AssistantViewModel
import app.assistant.DebouncedSearch
import app.coroutines.shipment.SearchThresholds
import app.function.action.SearchTabEvents
import app.function.action.SearchTabState
import app.ui.AppScaffold
import app.ui.AppToolbar
import app.support.AppConfig
import com.galberio.mobile.android.chat.virtualassistant.presentation.WatsonChatScreen
import com.galberio.mobile.android.login.userlogin.LoginStatus
import capability.CapabilityMatchResult
import kotlinx.coroutines.CoroutineScope
import theme.isDarkTheme

/**
 * The universal search ("Home/Search"): a search field, the capabilities the assistant's search
 * engine ranks for the query (the popular topics while the query is shorter than the minimum),
 * the support entry and the manage-payment dialog. The lambda classes of this package call these
 * functions in their compiled form.
 */
object SupportComposables {

    /** The whole screen: the entry point's analytics, the debounced search and the body. */
    @JvmStatic
    @Composable
    fun SearchTabScreen(
        uiState: SearchTabState,
        events: SearchTabEvents,
        labelViewModel: AssistantViewModel,
        navController: NavHostController,
        scope: CoroutineScope,
    ) {
        LaunchedEffect(Unit) { EntryPointAnalyticsCoroutine(labelViewModel).run() }
        // The view model's query is searched once typing pauses (DebouncedSearch).
        LaunchedEffect(labelViewModel) { DebouncedSearch(labelViewModel)(this) }
        // isSearchActive carries the view model's assistant flag (set by the assistant entry, cleared
        // by the page's close and end-session calls): the assistant's web view in place of the search.
        if (uiState.isSearchActive) {
            val loggedIn = labelViewModel.userDataView.value.loginStatus != LoginStatus.LoggedOut
            val chatSource = if (AppConfig.chatSourceType == 1) "mobile/shipping" else "mobile/contactUS"
            WatsonChatScreen(labelViewModel, navController, if (loggedIn) "logged-in" else "guest", chatSource, coroutineScope = scope)
            return
        }
        AppScaffold(
            topBar = {
                AppToolbar(
                    navigationIcon = painterResource(R.drawable.ic_close),
                    navigationIconContentDescription = stringResource(R.string.advanced_search_title),
                    title = stringResource(R.string.advanced_search_title),
                    titleContentDescription = stringResource(R.string.advanced_search_title),
                    navigationIconLabel = stringResource(R.string.advanced_search_title),
                    navigationIconHint = stringResource(R.string.advanced_search_title),
                    onNavigationIconClick = events.onBackClick,
                )
            },
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding)) { SearchTabBody(uiState, events) }
        }
        // isLoading carries the view model's manage-payment banner flag.
        if (uiState.isLoading) {
            AlertDialog(
                onDismissRequest = events.onManagePaymentDismiss,
                confirmButton = { TextButton(onClick = events.onManagePaymentConfirm) { Text(stringResource(R.string.confirm)) } },
                dismissButton = { TextButton(onClick = events.onManagePaymentDecline) { Text(stringResource(R.string.cancel)) } },
                text = { Text(stringResource(R.string.search_placeholder)) },
            )
        }
    }

    /** The search field above the results list. */
    @JvmStatic
    @Composable
    fun SearchTabBody(state: SearchTabState, events: SearchTabEvents) {
        SearchField(state.query, events.onQueryChange) { events.onQueryChange("") }
        LazyColumn(Modifier.fillMaxSize(), content = SearchResultsListBuilder(state, isDarkTheme(), events))
    }

    @JvmStatic
    @Composable
    fun SearchField(text: String, onTextChange: (String) -> Unit, onClear: () -> Unit) {
        OutlinedTextField(
            value = text,
            onValueChange = onTextChange,
            label = { Text(stringResource(R.string.search_placeholder)) },
            singleLine = true,
            trailingIcon = {
                if (text.isNotEmpty()) {
                    IconButton(onClick = onClear) {
                        Icon(painterResource(R.drawable.ic_close), stringResource(R.string.accessibility_clear_search))
                    }
                }
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("searchField"),
        )
    }

    /** The popular topics, each a result row. */
    @JvmStatic
    @Composable
    fun ResultList(items: List<CapabilityMatchResult>, enabled: Boolean, onItemClick: (CapabilityMatchResult) -> Unit) {
        Column {
            Text(stringResource(R.string.global_searches), Modifier.padding(16.dp), color = textColor(enabled))
            items.forEach { item -> ResultItem(item, enabled) { onItemClick(item) } }
        }
    }

    /** One capability: its icon, its title and its description (the overrides when it has them). */
    @JvmStatic
    @Composable
    fun ResultItem(capabilityMatchResult: CapabilityMatchResult, enabled: Boolean, onClick: () -> Unit) {
        val title = capabilityMatchResult.titleOverride ?: capabilityMatchResult.title?.let { stringResource(it) }.orEmpty()
        val subtitle = capabilityMatchResult.subtitleOverride ?: capabilityMatchResult.subtitle?.let { stringResource(it) }.orEmpty()
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            capabilityMatchResult.drawableIcon?.let { icon ->
                Icon(painterResource(icon.iconRes), null, Modifier.size(24.dp))
            }
            Column(Modifier.padding(start = 16.dp)) {
                Text(title, color = textColor(enabled))
                if (subtitle.isNotEmpty()) Text(subtitle, color = textColor(enabled))
            }
        }
    }

    /** Above the results: how many more characters a search needs, or that nothing matched. */
    @JvmStatic
    @Composable
    fun TextRow(text: String, highlighted: Boolean, enabled: Boolean) {
        val missing = SearchThresholds.minQueryLength - text.trim().length
        val message = when {
            missing > 0 -> stringResource(R.string.search_placeholder)
            highlighted -> stringResource(R.string.acb_no_results)
            else -> return
        }
        Text(message, Modifier.padding(horizontal = 16.dp), color = textColor(enabled))
    }

    /** The entry to the virtual assistant, below the results of a long enough query. */
    @JvmStatic
    @Composable
    fun SupportButton(onClick: () -> Unit) {
        TextButton(onClick = onClick, modifier = Modifier.padding(16.dp)) { Text(stringResource(R.string.search)) }
    }

    private fun textColor(dark: Boolean) = if (dark) Color.White else Color.Black
}


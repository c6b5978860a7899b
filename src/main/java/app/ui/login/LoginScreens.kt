/*
 * Builds the login screen from label state. LoginContent sends both the system back press and the
 * top bar's back action to a DualActionThunk, triggers the share and print snackbars, and then
 * shows a themed scaffold whose body is a LazyColumn. LazyListContent supplies that column through
 * a remembered LazyListBuilder with overscroll turned off, and LoginContentWithDefaults forwards
 * to LoginContent.
 */
package app.ui.login

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.home.DualActionThunk
import label.ui.GetLabelUserEvents
import label.ui.LabelScreen
import label.ui.LabelState
import label.ui.showPrintFormSnackBar
import label.ui.showShareFormSnackBar
import androidx.activity.compose.BackHandler
import androidx.navigation.NavHostController
import app.ui.ThemedScaffoldHelper

object LoginScreens {

@Composable
fun LoginContent(
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    state: LabelState,
    events: GetLabelUserEvents
) {
    val context = LocalContext.current
    // remember keyed on navController, context and state keeps one thunk until any of those
    // changes, and the cast lets it serve as BackHandler's no-argument callback.
    val onResult: () -> Unit = remember(navController, context, state) { DualActionThunk(navController, context, state, 1) as () -> Unit }
    BackHandler(onBack = onResult)
    showShareFormSnackBar(showSnackBar = showSnackBar, state = state)
    showPrintFormSnackBar(showSnackBar = showSnackBar, state = state, userEvents = events)
    LabelScreen.Content(state)
    // The top bar builds its own remembered thunk with the same keys and arguments, so the
    // on-screen back action and the system back press run the same kind of action.
    ThemedScaffoldHelper.showThemedScaffold(
        topBar = {
            BackPressedContent(
                onBackPressed = remember(navController, context, state) { DualActionThunk(navController, context, state, 1) as () -> Unit }
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
            ) {
                LazyListContent(showSnackBar, state, events)
            }
        }
    )
}

// Disables the overscroll effect for the list.
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyListContent(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    state: LabelState,
    events: GetLabelUserEvents
) {
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // Remembering the builder keyed on state, events and showSnackBar hands LazyColumn the
        // same content lambda across recompositions until one of those inputs changes.
        val builder = remember(state, events, showSnackBar) { LazyListBuilder(events, state, showSnackBar) }
        LazyColumn(
            content = builder
        )
    }
}

@Composable
fun LoginContentWithDefaults(
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    state: LabelState,
    events: GetLabelUserEvents
) {
    // Every argument is passed through unchanged, and no defaults are applied here.
    LoginContent(navController, showSnackBar, state, events)
}
}

package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layout
import androidx.compose.ui.Modifier
import app.ui.theme2.AppColors
import theme.isDarkTheme

/**
 * The screens' scaffold: a top bar, an optional bottom bar and floating button, and the content,
 * which gets the bars' padding. The background follows the dark-theme check.
 */
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    // A top bar whose outer column fills the whole size would take all the height and leave the
    // content 0 px; once the content shows views, such a bar is given the height of what it holds.
    var barFills by remember { mutableStateOf(false) }
    var contentShows by remember { mutableStateOf(false) }
    Scaffold(
        modifier = modifier,
        topBar = {
            Box(Modifier.layout { measurable, constraints ->
                val own = if (barFills && contentShows && constraints.hasBoundedHeight) {
                    runCatching { measurable.maxIntrinsicHeight(constraints.maxWidth) }.getOrNull()
                } else null
                val placeable = measurable.measure(
                    if (own != null && own < constraints.maxHeight) constraints.copy(minHeight = own, maxHeight = own) else constraints
                )
                if (!barFills && constraints.hasBoundedHeight && placeable.height >= constraints.maxHeight) barFills = true
                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
            }) { topBar() }
        },
        bottomBar = bottomBar,
        floatingActionButton = floatingActionButton,
        containerColor = if (isDarkTheme()) AppColors.DarkBackground else AppColors.White,
        content = { padding ->
            Layout(content = { content(padding) }) { measurables, constraints ->
                if (!contentShows && measurables.isNotEmpty()) contentShows = true
                val placeables = measurables.map { it.measure(constraints) }
                layout(constraints.maxWidth, constraints.maxHeight) { placeables.forEach { it.place(0, 0) } }
            }
        }
    )
}

/** [AppScaffold] under the name the return-to-sender confirmation calls it: its top bar and content. */
@Composable
fun FarmOrGreenhouse(
    topBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) = AppScaffold(topBar = topBar, content = content)

/** The themed scaffold called by its holder's name: `ThemedScaffoldHelper(topBar = ...) { padding -> ... }`. */
@Composable
fun ThemedScaffoldHelper(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    defaultContent: @Composable (PaddingValues) -> Unit = {},
    content: @Composable (PaddingValues) -> Unit = {}
) {
    ThemedScaffoldHelper.showThemedScaffold(modifier = modifier, topBar = topBar, mainContent = defaultContent, content = content)
}

/**
 * The scaffold under the names its callers give its slots: each top-bar name goes to the top bar,
 * each bottom name to the bottom bar and each content name to the content, in the order listed.
 */
object ThemedScaffoldHelper {
    @Composable
    fun showThemedScaffold(
        modifier: Modifier = Modifier,
        topBar: @Composable () -> Unit = {},
        topBarContent: @Composable () -> Unit = {},
        topAppBar: @Composable () -> Unit = {},
        topAppBarActions: @Composable () -> Unit = {},
        topButtonBarContent: @Composable () -> Unit = {},
        topContent: @Composable () -> Unit = {},
        toolBar: @Composable () -> Unit = {},
        shipperDetails: @Composable () -> Unit = {},
        bottomBar: @Composable () -> Unit = {},
        bottomContent: @Composable () -> Unit = {},
        actionButtonContent: @Composable () -> Unit = {},
        fab: @Composable () -> Unit = {},
        mainContent: @Composable (PaddingValues) -> Unit = {},
        body: @Composable (PaddingValues) -> Unit = {},
        drawContent: @Composable (PaddingValues) -> Unit = {},
        contentContent: @Composable (PaddingValues) -> Unit = {},
        content: @Composable (PaddingValues) -> Unit = {}
    ) {
        AppScaffold(
            modifier = modifier,
            topBar = {
                topBar()
                topBarContent()
                topAppBar()
                topAppBarActions()
                topButtonBarContent()
                topContent()
                toolBar()
                shipperDetails()
            },
            bottomBar = {
                bottomBar()
                bottomContent()
                actionButtonContent()
            },
            floatingActionButton = fab
        ) { padding ->
            mainContent(padding)
            body(padding)
            drawContent(padding)
            contentContent(padding)
            content(padding)
        }
    }

    @Composable
    fun scaffold(
        modifier: Modifier = Modifier,
        topBar: @Composable () -> Unit = {},
        title: @Composable () -> Unit = {},
        content: @Composable (PaddingValues) -> Unit = {}
    ) {
        AppScaffold(modifier = modifier, topBar = { topBar(); title() }, content = content)
    }

    /**
     * [scaffold] in the compiled form of Material's Scaffold: modifier, top bar, bottom bar,
     * snackbar host, FAB position, container and content colours, insets and content, then the
     * composer, the changed word and the default mask; the app's scaffold draws the top bar and
     * content.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun scaffold(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, fabPosition: Int, containerColor: Long,
        contentColor: Long, insets: Any?, content: Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int
    ) {
        val body: @Composable () -> Unit = {
            AppScaffold(
                modifier = modifier ?: Modifier,
                topBar = { (topBar as androidx.compose.runtime.internal.ComposableLambda?)?.invoke(currentComposer, 0) },
                content = { padding ->
                    (content as androidx.compose.runtime.internal.ComposableLambda?)?.invoke(padding, currentComposer, 0)
                }
            )
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/*
 * Lays out the home screen's section tabs as a scrollable tab row above a horizontal pager whose
 * pages are the tab items' own content. HomeTabsScreen and HomeTabsContent each build a Column
 * that shows TabRow only when selectedColor is non-null, and then TabPager. A tab click launches
 * animateScrollToPage on the caller's PagerState from a remembered coroutine scope. The
 * highlighted tab comes only from the caller's selectedTabIndex, so it moves only when the caller
 * passes a new index. HomeTabsScreen also places search results between the row and the pager, and
 * in dark theme a divider. HomeTabsContent calls onTabSelect before scrolling. A true promoState
 * stops the user from swiping pages.
 */
@file:JvmName("HomeTabs")

package app.home.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.account3.HomeViewModel
import app.home.PromoState
import app.home.SearchResultContent
import theme.isDarkTheme
import app.ui.theme2.AppColors
import app.ui.theme2.LocalElevations
import com.lanvotro.instrument.lanvoTroWhitelist
import kotlinx.coroutines.launch

/**
 * 选中标签下方的指示条（圆角背景 + 左右内边距）
 */
@Composable
@JvmName("ThemedBackground")
fun ThemedBackground(
    modifier: Modifier,
    color: Color = AppColors.tabIndicator,
) {
    // The current elevation values supply the corner radius that rounds the indicator bar.
    val designDefaults = LocalElevations.current
    // The caller's modifier, which carries the tab offset, is applied first. The side padding then
    // insets the bar within the tab. Because background comes after padding and height, the
    // rounded fill covers only the inset, fixed-height area.
    HorizontalDivider(
            modifier =
                    modifier.padding(
                            start = dimensionResource(2131165386),
                            end = dimensionResource(2131165386),
                    )
                            .height(dimensionResource(2131165394))
                            .background(color, RoundedCornerShape(designDefaults.cornerRadius))
    )
}

/**
 * The page count comes from pagerState, so tabItems needs at least that many entries, or
 * tabItems[page] throws an out-of-bounds error.
 */
@Composable
fun TabPager(
        pagerState: PagerState,
        tabItems: List<HomeTab>,
        animatedPageState: Boolean
) {
    // Turning off userScrollEnabled blocks only swipe gestures. Programmatic animateScrollToPage
    // calls from tab clicks still move the pager.
    HorizontalPager(state = pagerState, userScrollEnabled = !animatedPageState) { page ->
        tabItems[page].content()
    }
}

/**
 * 主页分区选项卡行（纯布局 / 状态下沉）
 *
 * 接收已计算好的 `tabItems` / `selectedTabIndex` / `onTabSelect`，不读取后端 VM；
 * 选中状态由调用方通过 `(Int) -> Unit` 回写。
 */
@Composable
@JvmName("TabRow")
fun TabRow(
        tabItems: List<HomeTab>,
        selectedTabIndex: Int,
        onTabSelect: (Int) -> Unit,
        selectedColor: Color,
        unselectedColor: Color,
        surfaceColor: Color,
        modifier: Modifier
) {
    // The indicator reads tabPositions[selectedTabIndex], so the index must fall inside tabItems.
    // An empty list or a stale index throws. The empty divider lambda removes the row's default
    // divider line.
    ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier =
                    modifier.padding(
                            top = dimensionResource(2131165315),
                            bottom = dimensionResource(2131165318),
                    )
                            .fillMaxWidth(),
            containerColor = surfaceColor,
            edgePadding = dimensionResource(2131165861),
            indicator = { tabPositions ->
                ThemedBackground(modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]))
            },
            divider = {}
    ) {
        // Each item gets one Tab. A click only reports its index through onTabSelect, and the row
        // never changes its own selection.
        tabItems.forEachIndexed { index, tabItem ->
            Tab(
                    selected = index == selectedTabIndex,
                    onClick = { onTabSelect(index) },
            ) {
                // The title colour is chosen per tab, using the same index comparison that sets
                // Tab.selected.
                Text(
                        text = stringResource(tabItem.titleRes),
                        color = if (index == selectedTabIndex) selectedColor else unselectedColor
                )
            }
        }
    }
}

/**
 * 主页分区选项卡（场景 / 状态委托）
 *
 * 承担：选项卡点击后 `pagerState.animateScrollToPage(index)` + 搜索结果渲染 + 分区页。
 */
@Composable
@JvmName("HomeTabsScreen")
fun HomeTabsScreen(
        modifier: Modifier,
        navController: NavHostController,
        homeViewModel: HomeViewModel,
        tabItems: List<HomeTab>,
        pagerState: PagerState,
        selectedTabIndex: Int,
        selectedColor: Color? = AppColors.tabSelected,
        surfaceColor: Color = if (isDarkTheme()) AppColors.surfaceDark else AppColors.surfaceLight,
        promoState: Boolean? = false,
        tabRowModifier: Modifier = Modifier,
) {
    // This scope belongs to the composition, so a page animation still running is cancelled when
    // this screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // 主内容区（分区选项卡 + 搜索结果 + 分区页）
    Column(
            modifier = modifier,
    ) {
        // 选中颜色为 null 时不显示选项卡行
        if (selectedColor != null) {
            // Here a click only scrolls the pager. The highlight follows only after the caller
            // passes back a different selectedTabIndex.
            TabRow(
                    tabItems = tabItems,
                    selectedTabIndex = selectedTabIndex,
                    onTabSelect = { index ->
                        coroutineScope.launch { pagerState.animateScrollToPage(index) }
                    },
                    selectedColor = selectedColor,
                    unselectedColor = AppColors.tabUnselected,
                    surfaceColor = surfaceColor,
                    modifier = tabRowModifier
            )
        }

        // The search results sit between the tab row and the pager and share the same coroutine
        // scope.
        SearchResultContent(
                navController = navController,
                homeViewModel = homeViewModel,
                coroutineScope = coroutineScope,
                promoState = PromoState.Default
        )

        // 仅在深色主题下绘制分隔线
        if (isDarkTheme()) {
            // The divider's top padding sets the gap under the search results.
            HorizontalDivider(
                    modifier =
                            Modifier.padding(
                                    top = dimensionResource(2131165664)
                            ),
                    color = if (isDarkTheme()) AppColors.dividerDark else AppColors.dividerLight
            )
        }

        // A null promoState counts as false, so swiping stays enabled.
        TabPager(
                pagerState = pagerState,
                tabItems = tabItems,
                animatedPageState = promoState ?: false
        )
    }
}

/**
 * 主页分区选项卡（无搜索结果）
 *
 * 选项卡点击先回调 `onTabSelect`，再滚动到对应分区页。
 */
@Composable
@JvmName("HomeTabsContent")
fun HomeTabsContent(
        modifier: Modifier,
        tabItems: List<HomeTab>,
        pagerState: PagerState,
        selectedTabIndex: Int,
        selectedColor: Color? = AppColors.tabSelected,
        surfaceColor: Color = if (isDarkTheme()) AppColors.surfaceDark else AppColors.surfaceLight,
        promoState: Boolean? = false,
        tabRowModifier: Modifier = Modifier,
        onTabSelect: (Int) -> Unit = {},
) {
    // This scope is remembered per composition and runs the page scroll animations started by tab
    // clicks.
    val coroutineScope = rememberCoroutineScope()
    // The lanvoTroWhitelist modifier covers the whole column, including the tab row and every
    // page.
    Column(
            modifier = modifier.lanvoTroWhitelist(),
    ) {
        // As in HomeTabsScreen, a null selectedColor hides the tab row, but the pager is still
        // shown.
        if (selectedColor != null) {
            // onTabSelect runs synchronously, before the scroll coroutine is launched. The caller
            // therefore receives the index before the page starts to move.
            TabRow(
                    tabItems = tabItems,
                    selectedTabIndex = selectedTabIndex,
                    onTabSelect = { index ->
                        onTabSelect(index)
                        coroutineScope.launch { pagerState.animateScrollToPage(index) }
                    },
                    selectedColor = selectedColor,
                    unselectedColor = AppColors.tabUnselected,
                    surfaceColor = surfaceColor,
                    modifier = tabRowModifier
            )
        }

        // The pager sits directly under the row, with no search results or divider.
        TabPager(
                pagerState = pagerState,
                tabItems = tabItems,
                animatedPageState = promoState ?: false
        )
    }
}

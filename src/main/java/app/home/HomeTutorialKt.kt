/*
 * Composes the home tutorial: a top bar title and a bottom button that both run a promo-dismissal
 * action, and a horizontal pager of tutorial pages with a row of page indicators beneath it.
 * TutorialPager owns the pager state and passes the current page down to TutorialItemsList, which
 * rebuilds its row content on each page change. Screen orientation decides where scrolling
 * happens: in landscape the whole column scrolls, and in portrait the pager scrolls and shares the
 * height with the indicator box.
 */
@file:JvmName("HomeTutorialKt")

package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController
import app.R
import app.account3.HomeViewModel
import app.preferences.ui.SemanticsTestTagSetter
import app.support.AutomationStrings
import theme.DarkThemeChecker
import app.ui.ImageComponents
import app.ui.TypedButton
import buttons.ButtonStyle
import app.ui.theme2.AppColors
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.tracking.home.model.TutorialItemData
import com.lanvotro.instrument.lanvoTroWhitelist
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the tab title underlined and centred as a clickable element whose click runs a
 * DismissPromoAction built from these five parameters.
 */
@Composable
fun HomeTopBar(
    homeScreenViewModel: HomeViewModel,
    navController: NavController,
    isLoggedInUser: Boolean,
    isPromoAvailable: Boolean,
    coroutineScope: CoroutineScope,
) {
    val titleTag = AutomationStrings.joinWithUnderscore(stringResource(R.string.to_me_tab_title))
    // Keyed on all five inputs, so one handler instance survives recomposition and is rebuilt only
    // when one of them changes, which stops the clickable modifier from getting a new lambda each
    // time.
    val onTitleClick = remember(isLoggedInUser, isPromoAvailable, coroutineScope, homeScreenViewModel, navController) {
        DismissPromoAction(navController, coroutineScope, homeScreenViewModel, isLoggedInUser, isPromoAvailable)
    }
    val clickableModifier = Modifier.clickable(onClick = onTitleClick)
    val titleSemantics = remember(titleTag) { SemanticsTestTagSetter(titleTag, 1) }
    // The test tag is added after the click and semantics modifiers, and its text combines the
    // title with the string of the QA tag resource.
    val titleModifier = applyStringTag(
        R.string.qa_tag_to_me_list_title,
        stringResource(R.string.to_me_tab_title),
        clickableModifier.semantics(mergeDescendants = false, properties = titleSemantics),
    )
    val titleStyle = MaterialTheme.typography.titleMedium.copy(
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
    )
    Text(
        text = stringResource(R.string.to_me_tab_title),
        modifier = titleModifier,
        style = titleStyle,
    )
}

/**
 * Draws the indicator row under the pager, centred horizontally and bottom-aligned, with items
 * supplied by a LazyRowItemsBuilder that gets the page count, current page, both colours, the
 * shared header and background states and the title list.
 */
@Composable
@JvmName("TutorialItemsList")
fun TutorialItemsList(
    pageCount: Int,
    currentPage: Int,
    primaryColor: Color,
    secondaryColor: Color,
    tutorialHeader: MutableState<String>,
    isVisibleTutorialBG: MutableState<Boolean>,
    screenTitleSet: List<Int>,
) {
    // The label joins the two localized strings with a space before passing the combined phrase to
    // joinWithUnderscore.
    val rowTag = AutomationStrings.joinWithUnderscore(
        "${stringResource(R.string.view_off_button_desc)} ${stringResource(R.string.view_offer)}"
    )
    val focusableModifier = Modifier.focusable(true, null)
    val rowSemantics = remember(rowTag) { SemanticsLabelSetter(rowTag, 2) }
    val rowModifier = focusableModifier
        .semantics(mergeDescendants = false, properties = rowSemantics)
        .testTag(
            AutomationStrings.appendSuffix(
                stringResource(R.string.action_link),
                stringResource(R.string.actions_and_suggestions_link_title),
            )
        )
        .wrapContentSize()
        .padding(
            top = dimensionResource(R.dimen.margin_standard),
            bottom = dimensionResource(R.dimen.margin_standard),
        )
    // Keyed on every input, including currentPage, so each page change yields a new content lambda
    // and the row redraws its items for the new page; between changes the same builder is reused.
    val rowContent = remember(
        pageCount,
        currentPage,
        screenTitleSet,
        tutorialHeader,
        isVisibleTutorialBG,
        primaryColor,
        secondaryColor,
    ) {
        LazyRowItemsBuilder(
            pageCount,
            currentPage,
            primaryColor,
            secondaryColor,
            tutorialHeader,
            isVisibleTutorialBG,
            screenTitleSet,
        )
    }
    LazyRow(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom,
        content = rowContent,
    )
}

/**
 * Shows a filled button with a close icon that, when pressed, runs the same kind of
 * DismissPromoAction as the top bar title, remembered under the same five keys.
 */
@Composable
fun TutorialBottomButton(
    navController: NavController,
    coroutineScope: CoroutineScope,
    homeScreenViewModel: HomeViewModel,
    isLoggedInUser: Boolean,
    isPromoAvailable: Boolean,
) {
    val buttonText = stringResource(R.string.all_set_btn)
    val buttonModifier = Modifier.padding(
        top = dimensionResource(R.dimen.margin_standard),
        bottom = dimensionResource(R.dimen.margin_comfy),
    )
    // Remembered with no keys, so one semantics block built with 0 is kept while the button stays
    // in composition; the cast's type arguments are not checked at run time.
    @Suppress("UNCHECKED_CAST")
    val buttonSemantics = remember { SemanticsOffsetMapper(0) as (SemanticsPropertyReceiver) -> Unit }
    val taggedModifier = applyStringTag(
        R.string.qa_tag_to_me_list_title,
        stringResource(R.string.all_set_btn),
        buttonModifier.semantics(mergeDescendants = false, properties = buttonSemantics),
    )
    val buttonStyle = ButtonStyle.FILLED
    val closeIcon = painterResource(R.drawable.ic_close)
    val onButtonClick = remember(isLoggedInUser, isPromoAvailable, coroutineScope, homeScreenViewModel, navController) {
        DismissPromoAction(navController, coroutineScope, homeScreenViewModel, isLoggedInUser, isPromoAvailable)
    }
    TypedButton(buttonText, taggedModifier, buttonStyle, onButtonClick, closeIcon)
}

/**
 * Lays out a column holding the horizontal pager and, below it, the indicator row; each page's
 * content comes from TutorialPagerContent, which receives the tutorial data, images, descriptions
 * and the shared column modifier.
 */
@Composable
fun TutorialPager(
    pageCount: Int,
    imageSet: List<Painter>,
    descriptionSet: List<Int>,
    imageContentDescription: String,
    navController: NavController,
    isLoggedInUser: Boolean,
    homeScreenViewModel: HomeViewModel,
    tutorialHeader: MutableState<String>,
    isVisibleTutorialBG: MutableState<Boolean>,
    tutorialItemsDataTitle: String,
    tutorialItemsData: List<TutorialItemData>,
    screenTitleSet: List<Int>,
) {
    val pagerState = rememberPagerState { pageCount }
    val configuration = LocalConfiguration.current
    // Shared with the page content, which lays its pages out with the same modifier.
    val columnModifier = Ref.ObjectRef<Modifier>()
    columnModifier.element = Modifier.fillMaxSize()
    // An orientation of 2 is landscape, where the whole column scrolls vertically; in portrait the
    // pager scrolls on its own instead, and any other value gets neither scroll.
    if (configuration.orientation == 2) {
        columnModifier.element = columnModifier.element.verticalScroll(rememberScrollState())
    }
    val isTutorialOptionEnabled = homeScreenViewModel.tutorialOptionEnabled.value
    val isTutorialSecondaryOptionEnabled = homeScreenViewModel.tutorialSecondaryOptionEnabled.value
    // One scope tied to this composable's lifetime is shared by all pages, so work launched from a
    // page is cancelled when the pager leaves composition.
    val pageScope = rememberCoroutineScope()
    Column(
        modifier = columnModifier.element,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        var pagerModifier = Modifier.lanvoTroWhitelist()
            .fillMaxSize()
            .padding(top = dimensionResource(2131165955))
        if (configuration.orientation == 1) {
            // weight works here because this runs in the Column's scope; in portrait the pager
            // takes 0.9 and the indicator box 0.1 of the remaining height, for example 900 and 100
            // px out of 1000 px.
            pagerModifier = pagerModifier.weight(0.9f).verticalScroll(rememberScrollState())
        }
        HorizontalPager(
            state = pagerState,
            modifier = pagerModifier,
            pageContent = { page -> TutorialPagerContent(
                pageCount,
                tutorialItemsDataTitle,
                tutorialItemsData,
                imageSet,
                imageContentDescription,
                columnModifier,
                descriptionSet,
                isLoggedInUser,
                navController,
                isTutorialOptionEnabled,
                isTutorialSecondaryOptionEnabled,
                pageScope,
                homeScreenViewModel,
            )(this, page) },
        )
        val indicatorModifier = Modifier.padding(bottom = dimensionResource(2131165390))
        Box(
            modifier = if (configuration.orientation == 1) indicatorModifier.weight(0.1f) else indicatorModifier,
            contentAlignment = Alignment.BottomCenter,
        ) {
            val currentPage = pagerState.currentPage
            // A dark theme picks the dark primary and secondary colours, and any other theme gets
            // the light ones.
            val primaryColor = if (DarkThemeChecker.isDarkTheme()) AppColors.darkThemePrimary else AppColors.lightThemePrimary
            val secondaryColor = if (DarkThemeChecker.isDarkTheme()) AppColors.darkThemeSecondary else AppColors.lightThemeSecondary
            TutorialItemsList(
                pageCount,
                currentPage,
                primaryColor,
                secondaryColor,
                tutorialHeader,
                isVisibleTutorialBG,
                screenTitleSet,
            )
        }
    }
}

/**
 * Shows the given string resource as full-width, centred body text in the primary colour that
 * matches the theme, tagged for automation from the search-bar QA string.
 */
@Composable
fun TutorialTitleText(
    titleResId: Int,
) {
    val titleModifier = applyStringTag(
        2131826254,
        stringResource(R.string.qa_tag_search_bar),
        Modifier.fillMaxWidth(),
    )
    val title = stringResource(titleResId)
    val titleStyle = MaterialTheme.typography.bodyMedium
    Text(
        text = title,
        modifier = titleModifier,
        color = if (!DarkThemeChecker.isDarkTheme()) AppColors.lightThemePrimary else AppColors.darkThemePrimary,
        textAlign = TextAlign.Center,
        style = titleStyle,
    )
}

/**
 * The description appends the 1-based page number, so pageIndex 0 with "Tutorial" gives "Tutorial
 * 1", and a null description becomes "null 1" through the string template.
 */
@Composable
fun TutorialImage(
    painter: Painter,
    pageIndex: Int,
    contentDescription: String?,
    screenModifier: Modifier,
) {
    ImageComponents.PainterImage(
        painter,
        "$contentDescription ${pageIndex + 1}",
        applyStringTag(
            2131826253,
            stringResource(R.string.qa_tag_large_icon),
            screenModifier,
        ),
    )
}

/** The modifier tagged for automation with [tag] and the text of the string resource [key]. */
@Composable
private fun applyStringTag(key: Int, tag: String, modifier: Modifier): Modifier =
    modifier.testTag(AutomationStrings.appendSuffix(tag, stringResource(key)))

/*
 * Builds the home screen's promo section with Jetpack Compose. showPromoSection holds the local UI
 * state and starts the view model's promo-action handler, then passes everything to showPromoList,
 * which draws a header, an optional navigation button and one showPromoCard per promo entry. Two
 * view-model strings control what shows: emailTextCopy equal to "DISMISSED" hides the list unless
 * showPromo is set, and lets showDismissedPromo draw a fallback panel instead. promoStateCopy,
 * reloaded for each category, hides a single card once it reads "SINGLE_PROMO_DISMISSED". The
 * panel's View All button clears both strings, and tapping a card runs the analytics callback
 * before opening that card's feature.
 */
package app.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import theme.isDarkTheme as isDarkMode
import buttons.ButtonStyle
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.R
import com.galberio.mobile.android.util.SourceScreenName
import app.ui.AppButton as ActionButton
import components.ActionLink
import androidx.navigation.NavController
import app.ui.theme2.AppColors
import app.support.appendSuffix
import app.support.buildTestTag as buildTag
import app.support.dpToSp
import app.support.joinWithUnderscore as joinDescription
import app.account3.HomeViewModel

/**
 * Draws the fallback panel shown after the whole promo list has been dismissed: an illustration, a
 * heading and a View All button that brings the list back.
 */
@Composable
fun showDismissedPromo(
    navController: NavController,
    homeViewModel: HomeViewModel = viewModel(),
    name: SourceScreenName,
    ) {
    // The panel exists only while emailTextCopy holds exactly "DISMISSED". For any other value,
    // including the empty string that showViewAllButton writes, nothing is drawn.
    if(homeViewModel.emailTextCopy.value == "DISMISSED"){
        // Resolved once and then read as the heading's content description, so screen readers
        // announce this suffixed text instead of the raw string.
        val widgetAdded = appendSuffix(stringResource(R.string.have_you_added))
        Column(
            modifier = k_2.c(
                k_2.c(Modifier)
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.dismissed_promo_top_padding))
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A Spacer with only top padding and no size takes up exactly that padding as vertical
            // gap.
            Spacer(
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.dismissed_promo_spacer)
                )
            )

            // The image and the heading below build their test tags from the same description
            // string and differ only by suffix, so tests can tell them apart.
            Image(
                painter = painterResource(id = R.drawable.mainline_default_package_illustration),
                contentDescription = stringResource(id = R.string.chatbot_welcome_image_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.dismissed_promo_image_height))
                    .testTag(
                        buildTag(
                            stringResource(R.string.chatbot_welcome_image_description),
                            stringResource(R.string.tag_suffix_image)
                        )
                    )
            )

            Spacer(
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.margin_small)
                )
            )

            // Marked as a heading so accessibility services can jump to it. Its colour follows the
            // current dark or light theme.
            Text(
                text = stringResource(R.string.have_you_added),
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.margin_xsmall))
                    .semantics { contentDescription = widgetAdded }
                    .semantics { heading() }
                    .testTag(
                        buildTag(
                            stringResource(R.string.chatbot_welcome_image_description),
                            stringResource(R.string.tag_suffix_text)
                        )
                    )
                    .fillMaxWidth(),
                color = if (isDarkMode()) AppColors.DarkThemeText else AppColors.LightThemeText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineMedium.copy(
                    fontSize = dpToSp(dimensionResource(R.dimen.text_size_title)),
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Normal,
                    lineHeight = dpToSp(dimensionResource(R.dimen.line_height_title))
                )
            )

            Spacer(
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.margin_small)
                )
            )

            // The same view model is passed on so the button can clear the dismissal flags this
            // panel depends on.
            showViewAllButton(navController, name, homeViewModel)
        }
    }

}


/**
 * Show Promo in Home Screen
 */
@Composable
fun showPromoList(
    promoList: List<String>,
    promoTitleList:List<String>,
    navController: NavController,
    showPromo: Boolean,
    showDivider: Boolean,
    promoCardLabel:String,
    descList:List<String>,
    expanded: MutableState<Boolean>,
    menuIndex: MutableIntState,
    homeViewModel: HomeViewModel,
    visibilityStatus: Boolean,
    name: SourceScreenName) {

    // The header row and the list below are both gated by visibilityStatus, which showPromoSection
    // computes from the dismissal flag and showPromo.
    AnimatedVisibility(visible = visibilityStatus, modifier = k_2.c(Modifier)) {
        Column(modifier = k_2.c(Modifier)) {
            Row (
                modifier = k_2.c(
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                )
                    .padding(
                        start = dimensionResource(R.dimen.margin_small),
                        top = dimensionResource(R.dimen.promo_header_top_padding)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ){
                // The visible text and the spoken label differ: screen readers hear
                // promoCardLabel, which the caller builds by suffixing the same string resource.
                Text(
                    text = stringResource(R.string.today_on_my_ups),
                    modifier = k_2.c(
                        Modifier
                            .semantics { contentDescription = promoCardLabel }
                            .semantics { heading() }
                            .testTag(
                                buildTag(
                                    stringResource(R.string.promo_header_title),
                                    stringResource(R.string.tag_suffix_header)
                                )
                            )
                    ),
                    color = if (!isDarkMode()) AppColors.LightThemeText else AppColors.DarkThemeText,
                    style = MaterialTheme.typography.headlineSmall
                )
                // The expand arrow only appears when showPromo is false.
                AnimatedVisibility(
                    visible = !showPromo,
                    modifier = Modifier.lanvoTroWhitelist()
                ) {
                    // Clicking the arrow only flips the shared expanded state owned by
                    // showPromoSection.
                    showExpandButton(expanded = expanded)
                }
            }
            }
        }


    // This button sits outside both AnimatedVisibility blocks, so visibilityStatus does not hide
    // it. It depends only on showPromo being true and showDivider being false.
    if(showPromo && !showDivider){
        PromoNavigationButton(navController)
    }

    AnimatedVisibility(visible = visibilityStatus) {
        Column (
            modifier = k_2.c(
                Modifier
                    .testTag("promo_list")
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.promo_list_horizontal_padding),
                        top = dimensionResource(R.dimen.margin_small),
                        end = dimensionResource(R.dimen.promo_list_horizontal_padding)
                    )
            )
        ){

            // Category keys are matched to promo cards by position. Entry i is loaded before card
            // i is drawn, so promoList must not be longer than this list.
            val categoryList = listOf(
                "connect_ups_store",
                "add_widgets_to_home_screen",
                "never_type_another_tracking_number",
                "plan_your_day",
                "see_all_package_details",
                "add_driver_instructions"
            )

            // Loads every category; if each one leaves the single promo dismissed, the whole promo list is marked dismissed
            if (categoryList.all { key ->
                    homeViewModel.loadCategory(key)
                    // all stops at the first category whose state is not "SINGLE_PROMO_DISMISSED".
                    // markPromosDismissed runs only if every one of the six keys passes, and an
                    // early stop leaves promoStateCopy holding that category's state until the
                    // loop below reloads it.
                    homeViewModel.promoStateCopy == "SINGLE_PROMO_DISMISSED"
                }) {
                homeViewModel.markPromosDismissed()
            }

            // Only the index is used. promoTitleList and descList are read at the same index, so
            // each needs at least as many entries as promoList.
            promoList.forEachIndexed { index, _ ->
                if(menuIndex.intValue ==0){
                    // Loading here right before the call means the promoStateCopy passed to the
                    // card is the state for this card's own category, not the one left over from
                    // the check above.
                    homeViewModel.loadCategory(categoryList[index])
                    // The sixth argument fills showPromoCard's showDivider parameter, so cards get
                    // a divider on every screen except WHATS_NEW. This is separate from this
                    // function's own showDivider.
                    showPromoCard(
                        headline = promoList[index],
                        subtitle = promoTitleList[index],
                        navController = navController,
                        cardId = index.toString(),
                        description = descList[index],
                        name != SourceScreenName.WHATS_NEW,
                        showPromo,
                        homeViewModel.promoStateCopy,
                        name
                    ) {
                        // Passed as a lambda so the analytics tags are set only when the card is
                        // tapped, not while it is drawn.
                        homeViewModel.setStoreWidgetAnalyticsTags(showPromo, showDivider, name)
                    }
                    Spacer(
                        modifier = Modifier.padding(
                            top = dimensionResource(R.dimen.margin_small)
                        )
                    )

                }
            }//End forEach
        }
    }
}

/**
 * Renders a link with an arrow icon aligned to the bottom end. The spoken label comes from a fixed
 * "learn more" string, not from text, and the test tag is built from tag plus the link suffix.
 */
@Composable
fun PromoActionButtons(text:String, tag:String, modifier: Modifier){
    val actionLabel = appendSuffix(stringResource(id = R.string.ably_learn_more_about))
    ActionLink(
        text,
        actionLabel,
        modifier
            .lanvoTroWhitelist()
            .semantics { contentDescription = actionLabel }
            .testTag(buildTag(tag, stringResource(R.string.tag_suffix_link))),
        R.drawable.ic_learn_more_arrow,
        alignment = Alignment.BottomEnd
    )
}


/**
 * Draws a card's title. The test tag is built from id, which showPromoList fills with the card's
 * list index.
 */
@Composable
fun showPromoHeader(headline: String, id: String){
    // The suffixed headline replaces the plain text as the spoken description.
    val headerDescription = appendSuffix(headline)
    Text(modifier = Modifier
        .padding(bottom = dimensionResource(R.dimen.margin_small))
        .semantics { contentDescription = headerDescription }
        .testTag(buildTag(id, stringResource(R.string.tag_suffix_text))),
        text = headline,
        style = MaterialTheme.typography.titleLarge.copy(
            color = if (!isDarkMode()) AppColors.LightThemeText else AppColors.DarkThemeText,
            fontWeight = FontWeight.Medium
        )

    )
}

/**
 * Toggles the caller-owned expanded flag. The state lives with the caller, so the toggle survives
 * recomposition of this button.
 */
@Composable
fun showExpandButton(
    expanded : MutableState<Boolean>
){
    IconButton(modifier = k_2.c(Modifier)
        .padding(end = dimensionResource(R.dimen.expand_button_end_padding))
        .testTag(buildTag(stringResource(R.string.action_expand), stringResource(R.string.tag_suffix_button))),
        onClick = {
            expanded.value = !expanded.value
        }) {
        Icon(
            imageVector = Icons.Default.KeyboardArrowDown,
            contentDescription = stringResource(id = R.string.action_expand),
        )

    }
}




/**
 * Draws one promo card that can be tapped. savedPromoList carries the category state string loaded
 * just before this call, not a list.
 */
@Composable
fun showPromoCard(
    headline: String,
    subtitle: String,
    navController: NavController,
    cardId:String,
    description: String,
    showDivider: Boolean,
    showPromo: Boolean,
    savedPromoList: String,
    name: SourceScreenName,
    setStoreWidgetAnalyticsTags: () -> Unit
){

    // A card is shown when showPromo is true or its category is not marked dismissed. For example,
    // showPromo false with state "SINGLE_PROMO_DISMISSED" hides it, while showPromo true shows it
    // whatever the state.
    val cardVisibility = if (showPromo || savedPromoList != "SINGLE_PROMO_DISMISSED"){
        true
    } else { false }

    AnimatedVisibility(visible = cardVisibility) {
        val cardColors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
        // The border width is the same in both themes; only the colour changes with dark mode.
        val cardBorder = if (!isDarkMode()) {
            BorderStroke(dimensionResource(R.dimen.card_border_width), AppColors.LightThemeBorder)
        } else {
            BorderStroke(dimensionResource(R.dimen.card_border_width), AppColors.DarkThemeBorder)
        }

        Card(
            colors = cardColors,
            border = cardBorder
        ){

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Analytics runs before navigation, so the tags are recorded while this
                        // screen is still current.
                        setStoreWidgetAnalyticsTags()
                        // cardId is the index as a string, so openPromoFeature picks the target by
                        // the card's position in the list.
                        openPromoFeature(navController, cardId, name)
                    }
            ) {
                showPromoHeader(headline, cardId)
                Text(text = subtitle)
                Text(text = description)
                // Driven by the argument showPromoList passes, which is true unless the source
                // screen is WHATS_NEW.
                if (showDivider) {
                    HorizontalDivider()
                }
            }

        }//end of Card
    }

}

//Show View All Button
@Composable
fun showViewAllButton(
    navController: NavController,
    name: SourceScreenName,
    homeViewModel: HomeViewModel
){
    // Shows the View All button on the dismissed panel. Pressing it clears both dismissal strings
    // so the list can appear again.
    val actionLabel = appendSuffix(stringResource(id = R.string.home_action_view_all))
    val buttonText = stringResource(R.string.view_all)
    ActionButton(
        buttonText,
        Modifier
            .semantics { contentDescription = actionLabel }
            .padding(
                start = dimensionResource(R.dimen.margin_small),
                end = dimensionResource(R.dimen.margin_small),
                bottom = dimensionResource(R.dimen.margin_small)
            )
            .testTag(
                buildTag(
                    stringResource(R.string.home_action_view_all),
                    stringResource(R.string.tag_suffix_button)
                )
            ),
        ButtonStyle.OUTLINED,
        {
            // Clearing this makes showDismissedPromo's "DISMISSED" check fail, and makes the
            // visibility check in showPromoSection come out true.
            homeViewModel.emailTextCopy.value = ""
            // Clearing the per-card state means cards no longer compare equal to
            // "SINGLE_PROMO_DISMISSED", so showPromoCard shows them even when showPromo is false.
            homeViewModel.promoStateCopy = ""
        },
        painterResource(id = R.drawable.ic_view_all),
        if (!isDarkMode()) AppColors.LightThemeIcon else AppColors.DarkThemeText,
        iconDescription = stringResource(R.string.view_all_icon_description),
        iconTestTag = buildTag(
            joinDescription(
                stringResource(R.string.home_action_view_all),
                stringResource(R.string.view_all_hint)
            ),
            stringResource(R.string.tag_suffix_image)
        ),
        textTestTag = buildTag(
            stringResource(R.string.home_action_view_all),
            stringResource(R.string.tag_suffix_text)
        )
    )
}

//Show Promo Section
@Composable
fun showPromoSection(
    promoList: List<String>,
    promoTitleList:List<String>,
    navController: NavController,
    showPromo: Boolean,
    showDivider: Boolean,
    homeViewModel : HomeViewModel,
    name: SourceScreenName
) {

    // Holds whether the section is expanded. Only showExpandButton changes it, by toggling.
    var expanded = remember {
        mutableStateOf(false)
    }

    // showPromoList draws cards only while this is 0. Nothing in this file writes to it.
    val menuIndex = remember {
        mutableIntStateOf(0)
    }

    // The holder is remembered, but its value is overwritten on every composition from the current
    // flags.
    val cardVisibility = remember {
        mutableStateOf(false)
    }
    val promoCardLabel = appendSuffix(stringResource(R.string.today_on_my_ups))

    // Descriptions are matched to cards by index, so this order has to line up with promoList and
    // promoTitleList.
    val descList = listOf(
        stringResource(id = R.string.feature_desc_add_driver_instructions),
        stringResource(id = R.string.feature_desc_add_widgets_to_home_screen),
        stringResource(id = R.string.feature_desc_add_never_type_tracking),
        stringResource(id = R.string.feature_desc_plan_your_day),
        stringResource(id = R.string.feature_desc_store_widget_promo),
        stringResource(id = R.string.feature_desc_watch_email_promo)
    )

    // Runs on first composition and again whenever promoAction.value changes. Each run cancels the
    // previous handler call and starts a new one.
    LaunchedEffect(homeViewModel.promoAction.value) {
        homeViewModel.handlePromoAction(navController, name)
    }

    // The Boolean or evaluates both sides. For example, emailTextCopy "DISMISSED" with showPromo
    // false gives false, which hides the header and list. With showPromo true the list stays
    // visible even when dismissed.
    cardVisibility.value = (homeViewModel.emailTextCopy.value != "DISMISSED") or showPromo

    // visibilityStatus is passed as a plain Boolean, so showPromoList recomposes with the new
    // value each time this line recomputes it.
    showPromoList(
        promoList,
        promoTitleList,
        navController = navController,
        showPromo = showPromo,
        showDivider = showDivider,
        promoCardLabel,
        descList,
        expanded,
        menuIndex,
        homeViewModel,
        cardVisibility.value,
        name
    )

}

/*
 * Renders a full-screen tutorial or feature-promotion card, chosen by a string id, over a
 * background image that can be hidden with an animation. TutorialCardScreen creates two pieces of
 * state, the header text and the background visibility flag, and passes the same instances through
 * CardContent to ScreenHeader and TutorialPager. CardContent maps the card id to image URLs,
 * string resource lists and a page count. It also sends a one-time analytics or promo-tracking
 * event based on the screen the user came from. It then stacks the header above the pager.
 * ScreenHeader shows a centered title and a close icon that pops the navigation back stack.
 */
@file:JvmName("TutorialPage")

package app.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import app.account3.HomeViewModel
import app.moremenu.actions.PromoCardTracker
import app.moremenu.actions.PromoScreenTag
import app.moremenu.actions.trackLoggedStateEvent
import app.support.AppConfig
import app.support.BuildConfig
import app.support.joinWithUnderscore as combineStrings
import app.support.dpToSp
import app.support.joinWithUnderscore
import app.ui.loadImagePainters
import app.ui.ThemedScaffoldHelper.showThemedScaffold
import theme.isDarkTheme as isDark
import app.ui.theme2.AppColors
import coil3.compose.c
import com.galberio.mobile.android.R
import com.galberio.mobile.android.tracking.home.model.TutorialItemData
import com.galberio.mobile.android.util.SourceScreenName

/**
 * Draws the title centered at the top, with a close icon at the end of the same Box. When
 * BuildConfig.tutorialHeaderFlag is 0, the visible text comes from the shared tutorialHeader state
 * rather than screenTitle. Because that state is read during composition, any change to it
 * recomposes the title. The accessibility description is built from screenTitle in both cases, so
 * it can differ from the visible text.
 */
@Composable
fun ScreenHeader(screenTitle: String, navController: NavController, tutorialHeader: MutableState<String>) {
    // These two dimensions are reused below. The span sets the top padding of both the title and
    // the close icon, which keeps them level. The double-width value sets equal start and end
    // padding on the title, which keeps the centered text clear of the icon.
    val fixedTabColumnSpan = dimensionResource(id = R.dimen.fixed_tab_column_span)
    val fixedTabColumnWidthDbl = dimensionResource(id = R.dimen.fixed_tab_column_width_dbl)

    Box(modifier = Modifier.fillMaxWidth().c()) {
        val titleDescription = joinWithUnderscore(screenTitle)
        // toInt() turns the flag into a number for the comparison. Any nonzero value selects the
        // screenTitle parameter.
        val titleText = if (BuildConfig.tutorialHeaderFlag.toInt() == 0) tutorialHeader.value else screenTitle
        Text(
            modifier = Modifier
                .padding(
                    start = fixedTabColumnWidthDbl,
                    top = fixedTabColumnSpan,
                    end = fixedTabColumnWidthDbl
                )
                .align(Alignment.TopCenter)
                .semantics { contentDescription = titleDescription }
                .semantics { heading() }
                .testTag(stringResource(id = R.string.automation_prefix) + stringResource(id = R.string.automation_tutorial_title)),
            text = titleText,
            style = MaterialTheme.typography.bodyLarge,
            color = if (isDark()) AppColors.textColorDark else AppColors.textColorLight,
            lineHeight = dpToSp(dimensionResource(id = R.dimen.tutorial_title_line_height)),
            textAlign = TextAlign.Center
        )

        // The close label passes through the same underscore-joining helper as the title, imported
        // here under the alias combineStrings.
        val closeDescription = combineStrings(stringResource(id = R.string.close))
        // The theme decides which drawable is used. The plain resource goes with the dark theme
        // and the "_dark" resource with the light theme.
        val closeRes = if (isDark()) R.drawable.ic_close_dialog_screen_pack else R.drawable.ic_close_dialog_screen_pack_dark
        val closeIconSize = dimensionResource(id = R.dimen.close_icon_size)
        Image(
            painter = painterResource(id = closeRes),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(
                    top = fixedTabColumnSpan,
                    end = dimensionResource(id = R.dimen.close_icon_end_padding)
                )
                .width(closeIconSize)
                .height(closeIconSize)
                .clickable { navController.popBackStack() }
                .semantics { contentDescription = closeDescription }
                .testTag(stringResource(id = R.string.automation_prefix) + stringResource(id = R.string.automation_tutorial_close))
        )
    }
}

/**
 * Builds the content for one card id and passes it to ScreenHeader and TutorialPager. Each when
 * branch overwrites the defaults declared first. An id outside "0" to "5" keeps every default, so
 * the header and pager still render, but with empty lists, an empty header and a startingScreen of
 * 0. The stringResource calls are composable, which is why all of this setup happens inside the
 * composable body.
 */
@Composable
fun CardContent(
    cardId: String,
    navController: NavController,
    viewModel: HomeViewModel,
    isLogged: Boolean,
    tutorialHeader: MutableState<String>,
    isVisibleTutorialBG: MutableState<Boolean>,
    sourceScreen: SourceScreenName
) {
    // The value is read once per composition. The LaunchedEffect blocks below keep the value
    // captured when they launched. Because they are keyed on Unit, later updates to userDataCopy
    // do not reach an event that has already started.
    val contHeaderPref = viewModel.userDataCopy.value

    // Initialize variables with default values
    var imagePainters: List<Painter> = emptyList()
    // For cards "1" to "5", titleIDs holds one entry per image URL, for example five URLs and five
    // ids for card "1". Code that indexes the two lists together relies on their sizes matching.
    var titleIDs = listOf<Int>()
    // Only card "0" fills headingAndSubtitleIDs, customSubTitle and cards. Every other id leaves
    // them empty.
    var headingAndSubtitleIDs = listOf<Int>()
    var cards = listOf<TutorialItemData>()
    var screenHeader = ""
    var customSubTitle = ""
    // For cards "1" to "5", this value equals the number of images: 5, 4, 4, 3 and 3. Card "0"
    // takes it from BuildConfig.tutorialPageCount instead.
    var startingScreen = 0

    when (cardId) {
        "0" -> {
            // Card "0" is the only card whose image set depends on the theme. isDark() is read
            // during composition, so a theme change recomposes with the other list. Both lists end
            // with an empty entry, which makes four entries to pair with the four title ids below.
            val images = if (!isDark()) listOf(
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.tutorialLightImage1,
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.tutorialLightImage2,
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.tutorialLightImage3,
                ""
            )
            else listOf(
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.tutorialDarkImage1,
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.tutorialDarkImage2,
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.tutorialDarkImage3,
                ""
            )

            imagePainters = images.loadImagePainters()
            titleIDs = listOf(
                R.string.a_location_support, R.string.plan_routes_support, R.string.save_instructions_support, R.string.send_messages_to_driver_support
            )
            // This is a build-time count rather than the list length, so it is not tied to the
            // four entries above.
            startingScreen = BuildConfig.tutorialPageCount
            screenHeader = stringResource(R.string.a_location)
            headingAndSubtitleIDs = listOf(
                R.string.a_location, R.string.plan_routes, R.string.save_instructions, R.string.send_messages_to_driver
            )
            customSubTitle = stringResource(R.string.a_void)
            cards = listOf(
                TutorialItemData(R.drawable.ic_tutorial_item_1, R.string.tutorial_item_1),
                TutorialItemData(R.drawable.ic_tutorial_item_2, R.string.tutorial_item_2),
                TutorialItemData(R.drawable.ic_tutorial_item_3, R.string.tutorial_item_3),
                TutorialItemData(R.drawable.ic_tutorial_item_4, R.string.tutorial_item_4)
            )
        }
        "1" -> {
            val images = listOf(
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.addWidgetsImage1,
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.addWidgetsImage2,
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.addWidgetsImage3,
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.addWidgetsImage4,
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.addWidgetsImage5
            )
            imagePainters = images.loadImagePainters()
            titleIDs = listOf(
                R.string.who_what_driver_details_header_1, R.string.who_what_driver_details_header_2, R.string.who_what_driver_details_header_3, R.string.who_what_driver_details_header_4, R.string.who_what_driver_details_header_5
            )
            screenHeader = stringResource(R.string.whats_new_screen_1_header)
            startingScreen = 5
            // Keyed on Unit, so the event fires once each time this branch enters composition, not
            // on every recomposition. If cardId changes to another id, this effect is cancelled
            // and the new branch launches its own.
            LaunchedEffect(Unit) {
                when (sourceScreen) {
                    SourceScreenName.WHATS_NEW_LANDING_PAGE -> {
                        // Passes two alternative event names, one labelled "unknown" and one
                        // "known", plus a page name and a screen name. trackLoggedStateEvent
                        // receives all four.
                        contHeaderPref.trackLoggedStateEvent(
                            "User Menu (unknown): Whats New In the App - Add Widgets To Your Home Screen",
                            "User Menu (known): Whats New In the App - Add Widgets To Your Home Screen",
                            "Menu/WhatsNewScreen",
                            "WhatsNewScreen"
                        )
                    }
                    SourceScreenName.TRACK_TAB -> {
                        // A new PromoCardTracker is created per event. The map lookup uses
                        // ?.invoke(), so a tag with no registered action does nothing instead of
                        // throwing.
                        val promoCardTracker = PromoCardTracker()
                        promoCardTracker.screenActions[PromoScreenTag.TRACK_TAB_ADD_WIDGETS_SCREEN_TAG]?.invoke()
                    }
                    // Any source screen not listed here falls to else and sends no event.
                    SourceScreenName.TO_ME -> {
                        val promoCardTracker = PromoCardTracker()
                        promoCardTracker.screenActions[PromoScreenTag.TO_ME_ADD_WIDGETS_SCREEN_TAG]?.invoke()
                    }
                    else -> {}
                }
            }
        }
        "2" -> {
            val images = listOf(
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.neverTypeTrackingImage1,
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.neverTypeTrackingImage2,
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.neverTypeTrackingImage3,
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.neverTypeTrackingImage4
            )
            imagePainters = images.loadImagePainters()
            titleIDs = listOf(
                R.string.never_type_tracking_number_1, R.string.never_type_tracking_number_2, R.string.never_type_tracking_number_3, R.string.never_type_tracking_number_4
            )
            screenHeader = stringResource(R.string.whats_new_screen_2_header)
            startingScreen = 4
            // This follows the same once-per-entry pattern as card "1", with card "2"'s event
            // names and promo tags.
            LaunchedEffect(Unit) {
                when (sourceScreen) {
                    SourceScreenName.WHATS_NEW_LANDING_PAGE -> {
                        contHeaderPref.trackLoggedStateEvent(
                            "User Menu (unknown): Whats New In the App - Never Type Another Tracking Number",
                            "User Menu (known): Whats New In the App - Never Type Another Tracking Number",
                            "Menu/WhatsNewScreen",
                            "WhatsNewScreen"
                        )
                    }
                    SourceScreenName.TRACK_TAB -> {
                        val promoCardTracker = PromoCardTracker()
                        promoCardTracker.screenActions[PromoScreenTag.TRACK_TAB_NEVER_TYPE_TRACKING_NUMBER_SCREEN_TAG]?.invoke()
                    }
                    SourceScreenName.TO_ME -> {
                        val promoCardTracker = PromoCardTracker()
                        promoCardTracker.screenActions[PromoScreenTag.TO_ME_NEVER_TYPE_TRACKING_NUMBER_SCREEN_TAG]?.invoke()
                    }
                    else -> {}
                }
            }
        }
        "3" -> {
            val images = listOf(
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.planYourDayImage1,
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.planYourDayImage2,
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.planYourDayImage3,
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.planYourDayImage4
            )
            imagePainters = images.loadImagePainters()
            titleIDs = listOf(
                R.string.it_now_simpler_sequence_stops, R.string.tap_map_plotted_pin, R.string.have_option_save_edit_list, R.string.for_optimized_routes_subscibe
            )
            screenHeader = stringResource(R.string.whats_new_screen_3_header)
            startingScreen = 4
            // This follows the same pattern, with the "Plan Your Day" event names and promo tags.
            LaunchedEffect(Unit) {
                when (sourceScreen) {
                    SourceScreenName.WHATS_NEW_LANDING_PAGE -> {
                        contHeaderPref.trackLoggedStateEvent(
                            "User Menu (unknown): Whats New In the App - Plan Your Day The Right Way",
                            "User Menu (known): Whats New In the App - Plan Your Day The Right Way",
                            "Menu/WhatsNewScreen",
                            "WhatsNewScreen"
                        )
                    }
                    SourceScreenName.TRACK_TAB -> {
                        val promoCardTracker = PromoCardTracker()
                        promoCardTracker.screenActions[PromoScreenTag.TRACK_TAB_PLAN_YOUR_DAY_SCREEN_TAG]?.invoke()
                    }
                    SourceScreenName.TO_ME -> {
                        val promoCardTracker = PromoCardTracker()
                        promoCardTracker.screenActions[PromoScreenTag.TO_ME_PLAN_YOUR_DAY_SCREEN_TAG]?.invoke()
                    }
                    else -> {}
                }
            }
        }
        "4" -> {
            // Card "4" has three images, three title ids and a startingScreen of 3.
            val images = listOf(
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.packageDetailsImage1,
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.packageDetailsImage2,
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.packageDetailsImage3
            )
            imagePainters = images.loadImagePainters()
            titleIDs = listOf(
                R.string.see_more_photos, R.string.detailed_instruction, R.string.get_notified_deliveries
            )
            screenHeader = stringResource(R.string.whats_new_screen_4_header)
            startingScreen = 3
            // Cards "4" and "5" have no WHATS_NEW_LANDING_PAGE branch, so arriving from that
            // screen sends no event. Card "0" has no tracking effect at all.
            LaunchedEffect(Unit) {
                when (sourceScreen) {
                    SourceScreenName.TRACK_TAB -> {
                        val promoCardTracker = PromoCardTracker()
                        promoCardTracker.screenActions[PromoScreenTag.TRACK_TAB_SEE_PACKAGE_DETAILS_TAG]?.invoke()
                    }
                    SourceScreenName.TO_ME -> {
                        val promoCardTracker = PromoCardTracker()
                        promoCardTracker.screenActions[PromoScreenTag.TO_ME_SEE_PACKAGE_DETAILS_TAG]?.invoke()
                    }
                    else -> {}
                }
            }
        }
        "5" -> {
            val images = listOf(
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.sysaTorImage1,
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.sysaTorImage2,
                "https://cdn.parcel-tracker.example/assets/resources/webcontent/" + AppConfig.webContentFolder + AppConfig.sysaTorImage3
            )
            imagePainters = images.loadImagePainters()
            titleIDs = listOf(
                R.string.driver_scan_acknowledgement, R.string.voice_aknowledgement, R.string.do_list_delivery_instuctions
            )
            screenHeader = stringResource(R.string.whats_new_screen_5_header)
            startingScreen = 3
            // This follows the same once-per-entry pattern, with the driver-instruction promo
            // tags.
            LaunchedEffect(Unit) {
                when (sourceScreen) {
                    SourceScreenName.TRACK_TAB -> {
                        val promoCardTracker = PromoCardTracker()
                        promoCardTracker.screenActions[PromoScreenTag.TRACK_TAB_ADD_DRIVER_INSTRUCTIONS_TAG]?.invoke()
                    }
                    SourceScreenName.TO_ME -> {
                        val promoCardTracker = PromoCardTracker()
                        promoCardTracker.screenActions[PromoScreenTag.TO_ME_ADD_DRIVER_INSTRUCTIONS_TAG]?.invoke()
                    }
                    else -> {}
                }
            }
        }
    }

    // The header comes first in the Column, so the pager is laid out below it and fills the
    // remaining height.
    Column(
        modifier = Modifier.c().fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScreenHeader(screenHeader, navController, tutorialHeader)
        // Both MutableState objects are passed through as the same instances created in
        // TutorialCardScreen. The header, the pager and the background all observe the same state.
        TutorialPager(startingScreen, imagePainters, titleIDs, screenHeader, navController, isLogged, viewModel, tutorialHeader, isVisibleTutorialBG, customSubTitle, cards, headingAndSubtitleIDs)
    }
}

/**
 * Entry point for one card. It owns the header text, which starts empty, and the background
 * visibility flag, which starts true. remember keeps both values across recompositions but not
 * after this screen leaves composition.
 */
@Composable
fun TutorialCardScreen(navController: NavController, cardId: String, viewModel: HomeViewModel, isLogged: Boolean, sourceScreen: SourceScreenName) {
    val tutorialText = remember { mutableStateOf("") }
    val isVisibleTutorialBG = remember { mutableStateOf(true) }
    DisposableEffect(Unit) {
        onDispose { }
    }
    // The preference load runs once, after the first composition. CardContent's first pass
    // therefore reads whatever userDataCopy held before this load.
    LaunchedEffect(Unit) { viewModel.getUserPreference() }

    showThemedScaffold(
        topBar = {},
        content = { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues).fillMaxSize().c(), contentAlignment = Alignment.TopStart) {
                // Because the flag starts true, the background is visible on entry. Setting it to
                // false animates the image out while the card content stays on screen.
                AnimatedVisibility(visible = isVisibleTutorialBG.value) {
                    ShowCardImage()
                }
                // This is declared after the background inside the Box, so it is drawn on top of
                // the background image.
                CardContent(cardId, navController, viewModel, isLogged, tutorialText, isVisibleTutorialBG, sourceScreen)
            }
        }
    )
}

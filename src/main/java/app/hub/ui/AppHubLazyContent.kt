/*
 * Renders the scrollable subset of the hub configs in a LazyColumn, one row per config, each
 * wrapped in ProfileErrorHandler whose retry calls onRetry. A row takes one of three paths: the
 * user-dashboard config shows an HTML-parsed title and subtitle; other configs whose error is not
 * true show an animated header card, a message card with clear and retain actions, an optional
 * note, a fetched-tracking list, a description and a footer button; and errored configs show their
 * error message. User actions leave through the callbacks, navController and
 * PaymentSettingsBrowser, and the Save action scrolls the ScrollState held in lazyListState back
 * to the top on coroutineScope.
 */
package app.hub.ui

import android.content.Context
import android.text.Html
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.core.text.toSpanned
import androidx.navigation.NavController
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.home.model.AppHubConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppHubLazyContent(
    configs: List<AppHubConfig>?,
    onOptionClicked: (String) -> Unit,
    context: Context,
    navController: NavController,
    onRetry: () -> Unit,
    lazyListState: MutableState<ScrollState>,
    onDismiss: () -> Unit,
    coroutineScope: CoroutineScope,
    paymentSettingClicked: (String) -> Unit,
    showSnackbarClicked: () -> Unit,
    userDataPreference: UserDataPreference
) {
    // With null configs dataList is null, so the let below emits no LazyColumn at all.
    val dataList =
        configs?.getScrollableContent()
    dataList?.let {
        // Rows start below a 16 top padding and are laid out by position, since items is given no
        // key.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing.spacing_16),
        ) {
            // Each row goes through ProfileErrorHandler; its retry calls onRetry.
            items(it) { config ->
                ProfileErrorHandler(
                    error = config.error,
                    titleTestTag = StringAppHub.paymentSettings,
                    onRetry = onRetry
                ) {
                    // This test runs before the error test, so the dashboard config always takes
                    // this branch even when its error flag is true. Title and subtitle are turned
                    // from spanned text into HTML with consecutive paragraph lines, then parsed by
                    // dashboardParseTextApi with the user preferences; a null result shows as an
                    // empty string.
                    if (config.id == BuildConfig.USER_DASHBOARD) {
                        ProfileSection(
                            modifier = Modifier.fillMaxWidth(),
                            title = dashboardParseTextApi(
                                context,
                                Html.toHtml(
                                    config.title?.toSpanned(),
                                    Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE
                                ), userDataPreference
                            ) ?: "",
                            titleIcon = getImageView("ic_transparent_view"),
                            showTitleIcon = false,
                            action = {
                                DockNoteT1(
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // The subtitle is clipped to one line in the h1 style and
                                    // centered by the surrounding DockNoteT1.
                                    Text(
                                        text = dashboardParseTextApi(
                                            context,
                                            Html.toHtml(
                                                config.subtitle?.toSpanned(),
                                                Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE
                                            ), userDataPreference
                                        ) ?: "",
                                        style = LocalTypography.current.h1,
                                        color = LocalColorScheme.current.border.focused,
                                        maxLines = 1
                                    )
                                }
                            },
                        )
                    } else if (config.error != true) {
                        // Only configs whose error is false or null reach this point; an explicit
                        // true falls through to the error card. Both transition states start with
                        // current and target visible, so the header and the list appear on first
                        // composition without an enter animation.
                        val headerState = remember { MutableTransitionState(true) }
                        val fetchedState = remember { MutableTransitionState(true) }
                        AnimatedVisibility(
                            visibleState = headerState,
                            enter = fadeIn(),
                            exit = fadeOut(),
                        ) {
                            // USER_CARD configs replace the package header, detail line and
                            // vacation notice with a CustomInfoCard.
                            if (config.id != ConfigType.USER_CARD) {
                                // progressPercentFrom yields a percentage that is scaled to a
                                // fraction, so 75 becomes 0.75f, and null stays null. Only
                                // FETCHING configs get a null test tag and a content description;
                                // every other config gets an empty tag and no description.
                                DockPackageHeaderCardT1(
                                    leftTitle = SmartTrackHelper.scrollToTitle(config.title),
                                    showIcon = false,
                                    leftSubtitle = SmartTrackHelper.scrollToSubtitle(config.subtitle),
                                    iconRes = R.drawable.package_grey,
                                    progressFraction = SmartTrackHelper.progressPercentFrom(config.id)
                                        ?.let { it / 100f },
                                    testTag = if (config.id == ConfigType.FETCHING) null else "",
                                    showContentDescription = config.id == ConfigType.FETCHING,
                                    showRightsubtitle = false
                                )
                                // DetailLine receives config.detailLine unchanged, directly below
                                // the header card, which hides its icon and right subtitle.
                                DetailLine(detailLine = config.detailLine)
                                // The vacation card appears only for a non-blank vacationState;
                                // missing title or description text falls back to empty strings
                                // through orEmpty.
                                config.vacationState?.takeIf { it.isNotBlank() }?.let {
                                    VacationNoticeCard(
                                        title = config.vacationInformations?.title.orEmpty(),
                                        description = config.vacationInformations?.description.orEmpty(),
                                        onCtaClick = { }
                                    )
                                }

                            } else {
                                // If the config cannot be mapped to a card state, nothing is drawn
                                // here and the header area stays empty.
                                config.toCustomInfoCardUiState()?.let {
                                    // The airport data comes from fetchCustomAirPortCardModel. A
                                    // tap on the card reports the issued-card option first and
                                    // then navigates to CardsRoute.
                                    CustomInfoCard(
                                        modifier = Modifier.fillMaxWidth(),
                                        uiState = it,
                                        tipText = null,
                                        showIcon = false,
                                        selectedNumber = "+1 555-0100",
                                        onNumberChange = { _ -> },
                                        airport = config.fetchCustomAirPortCardModel(),
                                        onOpenCamera = { },
                                        onAddressClick = { addr -> },
                                        onCardClicked = {
                                            onOptionClicked(StringAppHub.issuedCard)
                                            navController.navigate(CardsRoute)
                                        },
                                        tipUrl = buildString {
                                            // The tip link is the fixed article prefix, then a
                                            // language segment, then .html: the segment is EN when
                                            // the localized country code equals EN, and the stored
                                            // language code otherwise.
                                            append("https://www.shipco.example/us/en/services/knowledge-center/article.")
                                            if (userDataPreference.getCountryCode()
                                                    ?.getLocalizedString(context).equals(EN)
                                            )
                                                append(EN)
                                            else
                                                append(userDataPreference.getLanguageCode())
                                            append(".html")
                                        }
                                    )

                                }
                            }
                        }
                        // Drawn for every non-error row even without retainFetchedData; in that
                        // case the message is empty and the type defaults to SUCCESS. A present
                        // test tag is turned into the card type by CardStateId.valueOf.
                        DockMessageCardT4(
                            modifier = Modifier
                                .padding(
                                    top = spacing.spacing_24,
                                    start = spacing.spacing_12,
                                    end = spacing.spacing_12
                                )
                                .fillMaxWidth()
                                .animatedVisibility(true, exit = fadeOut()),
                            message = config.retainFetchedData?.message ?: "",
                            action = {
                                DockIconT1(
                                    resource = R.drawable.ic_clear,
                                    color = DockIconColour.secondary,
                                    contentDescription = config.retainFetchedData?.action?.contentDescription
                                        ?: ""
                                ) {
                                    // The clear icon reports the hide-recent-trackings option
                                    // first and then asks the caller to show a snackbar.
                                    paymentSettingClicked(StringAppHub.noShowRecentTrackings)
                                    showSnackbarClicked()
                                }
                            },
                            type = config.retainFetchedData?.toIsuTestTag()
                                ?.let { CardStateId.valueOf(it) }
                                ?: CardStateId.SUCCESS,
                            onClickCard = {
                                when (it) {
                                    // The card reports which action was tapped; only these three
                                    // values act, and any other is ignored.
                                    Save -> {
                                        // Runs on the caller's scope because animateScrollTo
                                        // suspends; it scrolls the ScrollState held in
                                        // lazyListState back to offset 0.
                                        coroutineScope.launch {
                                            lazyListState.value.animateScrollTo(0)
                                            delay(50)
                                        }
                                    }

                                    Retain_Recent_Tracking -> {
                                        // Uses the same callback as the clear icon, but with the
                                        // retain-recent-trackings option.
                                        paymentSettingClicked(StringAppHub.retainRecentTrackings)
                                    }

                                    Retain_Shipping_Address -> {
                                        // Opens the retain link through PaymentSettingsBrowser,
                                        // passing an empty string when the link is missing.
                                        PaymentSettingsBrowser.navigateTo(
                                            context, config.retainFetchedData?.link ?: "", true
                                        )
                                    }

                                    else -> {}
                                }
                            })

                        // A note caption appears only when retainFetchedData carries one.
                        config.retainFetchedData?.note?.let { note ->
                            Text(
                                text = note,
                                style = LocalTypography.current.caption.regular,
                                color = LocalColorScheme.current.label.subtitle,
                                modifier = Modifier
                                    .padding(horizontal = spacing.spacing_12)
                                    .animatedVisibility(true, exit = fadeOut())
                            )
                        }

                        // The tracking list needs both the FETCHED_TRACKING id and a non-null
                        // adapter from fetchListCardAdapter; otherwise nothing is shown.
                        if (config.id == ConfigType.FETCHED_TRACKING) {
                            val adapter = fetchListCardAdapter(context = context)
                            adapter?.let {
                                AnimatedVisibility(
                                    visibleState = fetchedState,
                                    enter = fadeIn() + slideInVertically(initialOffsetY = { it / 2 }),
                                    exit = fadeOut() + slideOutVertically(targetOffsetY = { -it / 2 })
                                ) {
                                    // Enters by fading in while rising from half its height below,
                                    // and exits by fading out while moving half its height up.
                                    ShipListT6(
                                        modifier = Modifier
                                            .padding(vertical = spacing.spacing_12)
                                            .fillMaxWidth(),
                                        action = { index ->
                                            val isuSet = it.fetchItem(index)?.trackISUs
                                            val first = isuSet?.firstOrNull()
                                            first?.let {
                                                // A tapped row opens TRACK_WEBLINK joined with the
                                                // first tracking id of the item at that index; a
                                                // missing item or an empty id set does nothing.
                                                openGenericWebLink(
                                                    LocaleVarConst.TRACK_WEBLINK + first,
                                                    context
                                                )
                                            }
                                        },
                                        adapter = it
                                    )
                                }
                            }
                        }
                        // Shown only for a non-blank description.
                        config.description
                            ?.takeIf { it.isNotBlank() }
                            ?.let {
                                // The description is wrapped in a plain AnnotatedString with no
                                // style spans.
                                ProfileDesLabel(
                                    text = AnnotatedString(it),
                                    modifier = Modifier.padding(
                                        top = spacing.spacing_8,
                                        start = spacing.spacing_12
                                    )

                                )
                            }
                        // The 16 spacing before and after the footer is added even when no
                        // description or button is drawn.
                        Spacer(modifier = Modifier.height(spacing.spacing_16))
                        val footerState = remember { MutableTransitionState(true) }
                        AnimatedVisibility(
                            visibleState = footerState,
                            enter = fadeIn(),
                            exit = fadeOut(),
                        ) {
                            // The footer button appears only for non-USER_CARD configs whose
                            // footerButton maps to a tertiary button, and each field of that
                            // mapped button goes straight into CustomBtn.
                            if (config.id != ConfigType.USER_CARD) {
                                config.footerButton?.asTertiaryButton()?.let { button ->
                                    CustomBtn(
                                        btnText = button.text,
                                        btnType = button.type,
                                        enabled = button.enabled,
                                        testTag = button.testTag,
                                        contentDescriptionTag = button.contentDescriptionTag,
                                        modifier = button.modifier,
                                        buttonColors = button.buttonColors,
                                        iconRes = button.icon,
                                        width = button.width,
                                        onBtnClicked = button.onBtnClicked,
                                        showDivider = button.showDivider
                                    )
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(spacing.spacing_16))
                    } else {
                        // Without an errorMessage, an errored row adds nothing of its own inside
                        // ProfileErrorHandler.
                        config.errorMessage?.let {
                            DockMessageCardT1(
                                modifier = Modifier.padding(spacing.spacing_12),
                                message = it,
                                action = {},
                                type = CardStateId.ERROR
                            )
                        }
                    }
                }


            }
        }
    }
}

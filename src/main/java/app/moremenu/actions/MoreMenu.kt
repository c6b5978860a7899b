/*
 * Builds the more-menu hub screen, routes taps on its cards, and logs analytics for those taps.
 * AppHubScreen turns string resources into a list of AppHubConfig sections and hands them to
 * AppHubContent. Optional cards are kept or dropped based on AppConfig flags, the
 * ConfigurationResponse, the site id and the login status. handleMoreMenuClick takes a tapped
 * item's title text and matches it against the same string resources, so each card's title
 * resource also serves as its click key. Most branches then call trackMoreMenuClick and navigate,
 * the pickup branches go through HomeViewModel.onCtaClicked, and the claims branch logs through
 * ClaimsEventTracker.
 */
package app.moremenu.actions

import androidx.compose.runtime.MutableState
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.account3.HomeViewModel
import app.claims3.AnalyticsEvent
import app.claims3.ClaimsEventTracker
import analytics2.AnalyticsEvent as TrackingEvent
import app.hub.ui.AppHubContent
import app.ship.ui.PickupHistoryAction
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AutomationStrings as AndroidAccessibilityUtil
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.PickupsEligibility
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import com.galberio.mobile.android.tracking.home.model.AppHubConfig
import com.galberio.mobile.android.tracking.home.model.ConfigItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Reads AppConfig and the response during composition, so the cards shown reflect their values at
 * the last recomposition.
 */
@Composable
fun AppHubScreen(
    userDataPreference: UserDataPreference,
    response: ConfigurationResponse?,
    navController: NavHostController,
    onProfileCardClicked: () -> Unit,
    onThanksUpsClicked: () -> Unit,
    onMyQrCodeClicked: () -> Unit,
    onSwitchEnvironmentClick: () -> Unit
) {
    // Top card of the list. Its item reuses the section heading as its title but takes its
    // accessibility hint from the landing-screen heading string. Each hint gets the shared apphub
    // suffix through appendSuffix.
    val header = AppHubConfig(
        stringResource(R.string.app_hub_header_more_menu_heading),
        listItem = listOf(
            ConfigItem(
                title = stringResource(R.string.app_hub_header_more_menu_heading),
                description = stringResource(R.string.more_menu_landing_screen_description),
                accessibilityHint = AndroidAccessibilityUtil.appendSuffix(
                    stringResource(R.string.more_menu_landing_screen_heading),
                    stringResource(R.string.accessibility_suffix_apphub)
                ),
                descriptionAccessibilityHint = AndroidAccessibilityUtil.appendSuffix(
                    stringResource(R.string.more_menu_landing_screen_description_hint),
                    stringResource(R.string.accessibility_suffix_apphub)
                )
            )
        )
    )

    //////////
    /// My QR Code
    //////////
    val myQrCode = AppHubConfig(stringResource(R.string.app_hub_section_my_qr_code_header_label))

    // Controls both the Pickups card and the Pickup History card. The history card also needs a
    // user who is not logged out.
    val isPickupsEnabled = PickupsEligibility.isSchedulePickupEnabled(
        AppConfig.pickupsConfiguration.value,
        AppConfig.currentSiteId,
        AppConfig.is_pickup_feature_flag_enabled.value,
        null
    )
    // Safe-call chain: a null response, homepage or rewardsEnabled all compare unequal to true. So
    // rewards stay hidden until the configuration arrives, and they also need the local AppConfig
    // flag.
    val isRewardsEnabled = response?.homepage?.rewardsEnabled == true && AppConfig.is_rewards_enabled

    //////////
    /// Find A Location
    //////////
    val findLocation = ConfigItem(
        title = stringResource(R.string.app_hub_section_find_location_card_title),
        description = stringResource(R.string.app_hub_section_find_location_card_description),
        accessibilityHint = AndroidAccessibilityUtil.appendSuffix(
            stringResource(R.string.app_hub_section_find_location_card_title_hint),
            stringResource(R.string.accessibility_suffix_apphub)
        ),
        descriptionAccessibilityHint = AndroidAccessibilityUtil.appendSuffix(
            stringResource(R.string.app_hub_section_find_location_card_description_hint),
            stringResource(R.string.accessibility_suffix_apphub)
        )
    )

    //////////
    /// Pickups
    //////////
    val pickups = if (isPickupsEnabled) {
        // Unlike most cards, the pickups card sets no descriptionAccessibilityHint.
        ConfigItem(
            title = stringResource(R.string.pickups_card_title_text),
            description = stringResource(R.string.pickups_card_description_text),
            accessibilityHint = AndroidAccessibilityUtil.appendSuffix(
                stringResource(R.string.pickups_card_title_hint),
                stringResource(R.string.accessibility_suffix_apphub)
            )
        )
    } else {
        // A null card is removed later by listOfNotNull, so the section just gets shorter instead
        // of leaving a gap.
        null
    }

    //////////
    /// Pickup History
    //////////
    val pickupHistory = if (isPickupsEnabled && userDataPreference.loginStatus != LoginStatus.LoggedOut) {
        // The title must match the handleMoreMenuClick branch that reads
        // app_hub_section_pickups_history, because clicks are dispatched by resolved title text.
        ConfigItem(
            title = stringResource(R.string.app_hub_section_pickups_history),
            description = stringResource(R.string.pickups_history_card_description),
            accessibilityHint = AndroidAccessibilityUtil.appendSuffix(
                stringResource(R.string.pickups_history_card_description),
                stringResource(R.string.accessibility_suffix_apphub)
            )
        )
    } else {
        null
    }

    //////////
    /// Rewards
    //////////
    val rewards = if (isRewardsEnabled && userDataPreference.loginStatus != LoginStatus.LoggedOut) {
        ConfigItem(
            title = stringResource(R.string.rewards_section_title),
            description = stringResource(R.string.rewards_section_description),
            accessibilityHint = AndroidAccessibilityUtil.appendSuffix(
                stringResource(R.string.rewards_section_title),
                stringResource(R.string.accessibility_suffix_apphub)
            ),
            descriptionAccessibilityHint = AndroidAccessibilityUtil.appendSuffix(
                stringResource(R.string.rewards_section_description),
                stringResource(R.string.accessibility_suffix_apphub)
            )
        )
    } else {
        null
    }

    // Claims section - shows for claims-enabled countries when user is logged in
    val claims = if (isClaimsCountryAllowed(response) && userDataPreference.loginStatus != LoginStatus.LoggedOut) {
        // Visibility rules live in isClaimsCountryAllowed. With a null response this card is
        // hidden.
        ConfigItem(
            title = stringResource(R.string.claim_created_title),
            description = stringResource(R.string.claims_card_description),
            accessibilityHint = AndroidAccessibilityUtil.appendSuffix(
                stringResource(R.string.claim_created_title_hint),
                stringResource(R.string.accessibility_suffix_apphub)
            )
        )
    } else {
        null
    }

    //////////
    /// Thank-a-hero card, only for US sites
    //////////
    val thanksHeroes = if (AppConfig.currentSiteId in listOf("en_US", "es_US")) {
        // The site id is compared as an exact string, so "en_US" and "es_US" show the card, while
        // a differently cased id such as "en_us" does not.
        ConfigItem(
            title = stringResource(R.string.app_hub_section_thanks_heroes),
            description = stringResource(R.string.app_hub_section_thanks_heroes_description),
            icon = painterResource(R.drawable.ic_holidays),
            accessibilityHint = AndroidAccessibilityUtil.appendSuffix(
                stringResource(R.string.app_hub_section_thanks_heroes_hint),
                stringResource(R.string.accessibility_suffix_apphub)
            ),
            descriptionAccessibilityHint = AndroidAccessibilityUtil.appendSuffix(
                stringResource(R.string.app_hub_section_thanks_heroes_description_hint),
                stringResource(R.string.accessibility_suffix_apphub)
            )
        )
    } else {
        null
    }

    // List order is display order: header, QR code, the find-location section, account settings,
    // then the footer. The find-location section always contains at least the findLocation card.
    // For example, a logged-out user on a non-US site with pickups enabled sees only Find a
    // Location and Pickups.
    val sections = listOf(
        header,
        myQrCode,
        AppHubConfig(
            stringResource(R.string.app_hub_section_find_location),
            AndroidAccessibilityUtil.appendSuffix(
                stringResource(R.string.app_hub_section_find_location_hint),
                stringResource(R.string.accessibility_suffix_apphub)
            ),
            listOfNotNull(findLocation, pickups, pickupHistory, rewards, claims, thanksHeroes)
        ),

        //////////
        /// My account
        //////////
        AppHubConfig(
            stringResource(R.string.app_hub_section_de_account_settings),
            AndroidAccessibilityUtil.appendSuffix(
                stringResource(R.string.app_hub_section_de_account_settings_hint),
                stringResource(R.string.accessibility_suffix_apphub)
            ),
            listOf(
                ConfigItem(
                    title = stringResource(R.string.app_hub_section_general_settings),
                    description = stringResource(R.string.app_hub_section_general_settings_description),
                    accessibilityHint = AndroidAccessibilityUtil.appendSuffix(
                        stringResource(R.string.app_hub_section_general_settings_hint),
                        stringResource(R.string.accessibility_suffix_apphub)
                    ),
                    descriptionAccessibilityHint = AndroidAccessibilityUtil.appendSuffix(
                        stringResource(R.string.app_hub_section_general_settings_description_hint),
                        stringResource(R.string.accessibility_suffix_apphub)
                    )
                ),
                //////////
                /// Privacy Document
                //////////
                ConfigItem(
                    title = stringResource(R.string.app_hub_open_privacy_document),
                    accessibilityHint = AndroidAccessibilityUtil.appendSuffix(
                        stringResource(R.string.app_hub_open_privacy_document_hint),
                        stringResource(R.string.accessibility_suffix_apphub)
                    )
                )
            )
        ),
        AppHubConfig(stringResource(R.string.app_hub_section_footer))
    )

    // The first five arguments are positional, so their order must match AppHubContent's
    // parameters. The environment switch is wrapped in a new lambda that only forwards the call.
    AppHubContent(
        sections, userDataPreference, navController, onProfileCardClicked, onThanksUpsClicked,
        onMyQrCodeClicked = onMyQrCodeClicked,
        onSwitchEnvironmentClick = { onSwitchEnvironmentClick.invoke() },
    )
}



/**
 * Returns true only when all of these hold: the response is non-null and has a claims config, the
 * claims flag is on, the current site resolves to a non-empty country, and that country appears in
 * countryList.
 */
fun isClaimsCountryAllowed(response: ConfigurationResponse?): Boolean {
    val claims = response?.claims
    if (claims == null || !claims.isClaimsEnabled) return false
    
    // Any exception from the locale lookup becomes an empty string, which the return below treats
    // as not allowed.
    val countryCode = runCatching {
        LocaleConfig.localeForSite(AppConfig.currentSiteId).country
    }.getOrNull() ?: ""
    
    // The match ignores case, so a country "US" matches a list entry "us". An empty countryList
    // gives false.
    return countryCode.isNotEmpty() && claims.countryList.any { 
        it.equals(countryCode, ignoreCase = true) 
    }
}

/**
 * Dispatches by comparing itemStringId with localized strings, so the caller must pass the card's
 * resolved title text in the same locale as context. Branches are tried from top to bottom and the
 * first equal string wins. An id that matches none of them does nothing.
 */
fun handleMoreMenuClick(
    viewModel: HomeViewModel,
    context: Context,
    itemStringId: String,
    navController: NavHostController,
    scope: CoroutineScope,
    userDataPreference: UserDataPreference,
    onThanksUpsClicked: () -> Unit,
    pendingAction: MutableState<Boolean>
) {
    when (itemStringId) {
        context.getString(R.string.app_hub_section_general_settings) -> {
            // Tracking is launched in the scope while navigation happens right away in this call.
            // trackMoreMenuClick is a plain function, so the launch only moves it onto the scope's
            // dispatcher.
            scope.launch { trackMoreMenuClick(userDataPreference, "More Menu: App Settings CTA") }
            navController.navigate(Destination.AppSettings)
        }
        context.getString(R.string.app_hub_section_thanks_heroes) -> {
            // Here the callback runs before tracking is launched, the reverse of the navigation
            // branches.
            onThanksUpsClicked()
            scope.launch { trackMoreMenuClick(userDataPreference, "More Menu: Thank a Northwind Hero CTA") }
        }
        context.getString(R.string.app_hub_section_find_location_card_title) -> {
            scope.launch { trackMoreMenuClick(userDataPreference, "More Menu: Find a Location CTA") }
            navController.navigate(UpsPassAndLocatorDestination.StoreLocator("FROM_UNIVERSAL_LOCATOR"))
        }
        context.getString(R.string.app_hub_open_privacy_document) -> {
            scope.launch { trackMoreMenuClick(userDataPreference, "More Menu: Northwind Privacy & Legal CTA") }
            navController.navigate(Destination.OpenPrivacyDocument)
        }
        context.getString(R.string.pickups_card_title_text) -> {
            // The pickup branches do no more-menu tracking here. They pack their dependencies into
            // an action object, passing pendingAction as showProgressAlert, and hand it to
            // onCtaClicked.
            viewModel.onCtaClicked(
                AlertViewModel(
                    userDataPreference = userDataPreference,
                    navController = navController,
                    showProgressAlert = pendingAction,
                    viewModel = viewModel,
                    context = context,
                )
            )
        }
        // Unlike the pickups branch, this action does not receive pendingAction.
        context.getString(R.string.app_hub_section_pickups_history) -> {
            viewModel.onCtaClicked(
                PickupHistoryAction(
                    userDataPreference,
                    navController,
                    viewModel,
                    context, 1,
                )
            )
        }
        context.getString(R.string.rewards_section_title) -> {
            scope.launch { trackMoreMenuClick(userDataPreference, "More Menu: Northwind Rewards CTA") }
            navController.navigate(Destination.UpsRewardsScreen)
        }
        context.getString(R.string.claim_created_title) -> {
             // Claims CTA tracking followed by the claims tab screen view
             ClaimsEventTracker.track(AnalyticsEvent.E8_14_1_1_MORE_MENU_CLAIMS_CTA, userDataPreference)
             ClaimsEventTracker.track(AnalyticsEvent.E8_14_1_4_CLAIMS_TAB_SCREEN_VIEW, userDataPreference)
             navController.navigate(Destination.ClaimsUIScreen)
        }
    }
}

/**
 * Logs a more-menu click under a path built from eventName. Any Exception is caught and its stack
 * trace printed, so an analytics failure does not reach the click handler.
 */
fun trackMoreMenuClick(
    userDataPreference: UserDataPreference,
    eventName: String
) {
    try {
        val parentClass = "Home/MoreMenu"
        // Example: "More Menu: App Settings CTA" gives the className "Home/MoreMenu/More Menu: App
        // Settings CTA", with contentGroup "Home/MoreMenu".
        val className = "Home/MoreMenu/$eventName"
        val eventParams = AnalyticsMapper.buildScreenViewParams(
            userDataPreference = userDataPreference,
            tealiumId = className,
            screenTitle = eventName,
            contentGroup = parentClass,
            null,
            null,
        )
        // Sent to the instrumentation SDK on every call, whatever Analytics.isEnabled says, with
        // the params map wrapped in a JSONObject.
        LanvoTro.sendEvent(72, eventName, JSONObject(eventParams))
        // The second tracker gets the event only when Analytics is enabled. If getInstance()
        // returns null, the safe call skips tracking.
        if (Analytics.isEnabled) {
            val event = TrackingEvent(eventName, eventParams)
            AnalyticsTracker.getInstance()?.track(event)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Unlike click tracking, this logs through Analytics.logEvent only and sends nothing to
 * LanvoTro.
 */
fun trackHomeScreenView(userDataPreference: UserDataPreference) {
    try {
        val eventName = "More Menu: Home Screen Page"
        val parentClass = "Home/MoreMenu"
        val className = "Home/MoreMenu/$eventName"
        val eventParams = AnalyticsMapper.buildScreenViewParams(
            userDataPreference = userDataPreference,
            tealiumId = className,
            screenTitle = eventName,
            contentGroup = parentClass,
            null,
            null,
        )
        // Params are built the same way as in trackMoreMenuClick, with the fixed screen name used
        // as both the title and the path suffix.
        Analytics.logEvent(eventName, eventParams)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

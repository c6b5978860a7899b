/*
 * Builds the launch pad's carousel of featured cards and the click actions behind them. Invoke
 * reads locale, country and feature configuration from AppConfig and a user data snapshot from the
 * view model. It gives each card a lambda that calls one of the top-level navigateCard functions,
 * then picks cards into a list by those flags. Each navigate function does its work in a coroutine
 * launched in the caller's scope, so tracking and navigation run after the tap returns.
 */
package app.home.launchpad

import app.ui.FeaturedCardData
import app.ui.PromoSection.PromoCarousel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController
import app.support.AppConfig
import app.support.LocaleConfig.LocaleResolver
import app.account3.HomeViewModel
import androidx.navigation.NavHostController
import app.analytics.actions.openDeliveryDayGame
import app.moremenu.actions.trackLaunchPadClick
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.util.SourceScreenName
import kotlinx.coroutines.launch

internal class LaunchPadCardsSection(
    private val navigator: NavController,
    private val scope: CoroutineScope,
    private val viewModel: HomeViewModel,
) {
    @Composable
    operator fun invoke(
        p1: LazyItemScope,
    ) {
        // appCountry is the resolved app locale as a string and is used only by card three's
        // account creation launch.
        val appCountry = LocaleResolver.getAppLocale(AppConfig.locale).toString()
        // A missing valroRen configuration counts as disabled.
        val isValroRenCreationEnabled = (AppConfig.valroRenConfig.value?.valroRenCreationEnabled ?: false)
        // Read once per composition and captured by every card lambda, so a click uses the user
        // data from the latest recomposition.
        val userData = viewModel.userDataCopy.value
        // The game card needs AppConfig.locale to equal "en_US" exactly; for any other locale &&
        // skips the feature16 check entirely.
        val deliveryDayGameEnabledInConfig = AppConfig.locale == "en_US" && AppConfig.feature16.value?.deliveryDayGameEnabled.toBoolean()

        // Card one passes 0 as iconRes, an id Android never gives a real resource, and empty body
        // and CTA text, so only its title comes from resources.
        val cardOne =
            FeaturedCardData(
                iconRes = 0,
                title = stringResource(R.string.delivery_day_game),
                body = "",
                ctaText = "",
            ) {
                navigateCardOne(scope, userData, navigator)
            }

        val cardTwo =
            FeaturedCardData(
                iconRes = R.drawable.subscription_launchpad_card,
                title = stringResource(R.string.pl_card_two),
                body = "",
                ctaText = stringResource(R.string.get_started),
            ) {
                navigateCardTwo(viewModel, scope, userData)
            }

        val cardThree =
            FeaturedCardData(
                iconRes = R.drawable.finish_account_creation,
                title = stringResource(R.string.pl_card_three),
                body = stringResource(R.string.pl_card_three_body),
                ctaText = stringResource(R.string.finish_now),
            ) {
                navigateCardThree(navigator, userData, scope, appCountry)
            }

        // Card four is built but not added to the list below.
        val cardFour =
            FeaturedCardData(
                title = stringResource(R.string.pl_card_four),
                body = stringResource(R.string.pl_card_four_body),
                iconRes = R.drawable.lets_slide,
                ctaText = stringResource(R.string.share_now),
            ) {
                navigateCardFour(navigator, userData, scope, viewModel)
            }

        val cardFive =
            FeaturedCardData(
                iconRes = R.drawable.fedex_one,
                title = stringResource(R.string.updated_location_header),
                body = "",
                ctaText = stringResource(R.string.updated_location_cta),
            ) {
                navigateCardFive(navigator, userData, scope)
            }

        // Locale.ROOT keeps the upper-casing independent of the device language, so a country such
        // as "de" reliably becomes "DE".
        val countryCode = AppConfig.localeFor(AppConfig.country).country.uppercase(Locale.ROOT)
        // Cards are added in a fixed order of game, subscription, account creation and location
        // tutorial, and the tutorial card is added unconditionally, so with every flag off the
        // list still holds one card.
        val launchPadCards =
            buildList {
                if (deliveryDayGameEnabledInConfig) {
                    add(cardOne)
                }
                if (HomeViewModel.isSubscriptionCardEnabled()) {
                    add(cardTwo)
                }
                // Card three needs account creation enabled and a country code in this list; for
                // example "DE" passes while "FR" leaves the card out.
                if (isValroRenCreationEnabled && (countryCode in listOf("US", "DE", "CA", "GB"))) {
                    add(cardThree)
                }
                add(cardFive)
            }
        if (launchPadCards.isNotEmpty()) {
            PromoCarousel(launchPadCards)
        }
    }
}

/** Card one: the delivery day game of the configuration's feature 16, opened in its web view. */
internal fun navigateCardOne(scope: CoroutineScope, userData: UserDataPreference, navigator: NavController) {
    // feature16 is read again when the coroutine runs, not taken from invoke, and a null value at
    // that moment makes the tap do nothing.
    scope.launch {
        AppConfig.feature16.value?.let { openDeliveryDayGame(it, navigator as NavHostController, userData, scope) }
    }
}

/** Card two: the subscription; the membership hub of the More tab. */
internal fun navigateCardTwo(viewModel: HomeViewModel, scope: CoroutineScope, userData: UserDataPreference) {
    // Tracking is launched in the scope while onMoreTabAction runs straight away, so the tab
    // change does not wait for the tracking call.
    scope.launch { trackLaunchPadClick(userData, "Launch Pad View - FFY Cards - Subscription") }
    viewModel.onMoreTabAction()
}

/** Card three: the shipper account's creation page for the app's country. */
internal fun navigateCardThree(navigator: NavController, userData: UserDataPreference, scope: CoroutineScope, appCountry: String) {
    // The SignupAccountLaunch is both created and launched inside the coroutine, and this card
    // makes no tracking call.
    scope.launch { SignupAccountLaunch(appCountry, navigator as NavHostController, userData).launch() }
}

/** Card four: the discounts of the rewards programme. */
internal fun navigateCardFour(navigator: NavController, userData: UserDataPreference, scope: CoroutineScope, viewModel: HomeViewModel) {
    // Tracking comes before navigate in the same coroutine, so navigation happens only after
    // trackLaunchPadClick returns.
    scope.launch {
        trackLaunchPadClick(userData, "Launch Pad View - FFY Cards - Discounts")
        navigator.navigate(Destination.UpsRewardsScreen)
    }
}

/** Card five: the tutorial of the updated locations (the tutorial's card "0"), opened from home. */
internal fun navigateCardFive(navigator: NavController, userData: UserDataPreference, scope: CoroutineScope) {
    // As with card four, navigation waits for the tracking call; the source screen is passed as
    // the HOME enum's name string.
    scope.launch {
        trackLaunchPadClick(userData, "Launch Pad View - FFY Cards - Tutorial")
        navigator.navigate(HomeDestination.TutorialScreenUI(cardId = "0", navigateFrom = SourceScreenName.HOME.name))
    }
}

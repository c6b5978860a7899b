/*
 * Turns a claim ineligibility code into a ClaimIneligibilityInfo that describes the dialog to
 * show: its title and body string resources, what kind of call to action it has, and where tapping
 * that action goes. A fixed table links each known code to an entry built by one of three private
 * builders, which fill in defaults such as the shared title and a Dismiss action. Lookup trims the
 * code, tries it first as given and then upper-cased, and otherwise returns a generic fallback
 * entry. Browser actions hold function references rather than strings, so each URL is built only
 * when its reference is called, using whatever AppConfig locale is current at that moment.
 */
package com.galberio.mobile.android.claims.createclaim.model

import app.support.AppConfig
import app.support.LocaleConfig.LocaleResolver
import java.util.Locale

object ClaimIneligibilityMapper {
    /**
     * This must be declared before mapping, because object properties are set up in declaration
     * order and the "422-47" entry reads this value. If it were moved below mapping, that entry
     * would capture null.
     */
    val internationalClaim = proceed(
        2131823527,
        ClaimIneligibilityNavAction.Browser(ClaimIneligibilityMapper::internationalClaimUrl),
        2131823526
    )

    /**
     * Keys must match exactly, though map retries upper-cased input, so "026a" finds "026A" and
     * "004_wwef" finds "004_WWEF". Several plain and _WWEF pairs share one body resource, while
     * others differ only in the body.
     */
    private val mapping: Map<String, ClaimIneligibilityInfo> = mapOf(
        "002" to gotIt(2131821537),
        "003" to gotIt(2131821537),
        "004" to gotIt(2131821514),
        "004_WWEF" to gotIt(2131821514),
        "005" to gotIt(2131821547),
        "005_WWEF" to gotIt(2131821548),
        "006" to proceed(
            2131821516,
            ClaimIneligibilityNavAction.TrackTab
        ),
        "007" to proceed(
            2131821540,
            ClaimIneligibilityNavAction.TrackTab
        ),
        "007_WWEF" to proceed(
            2131821541,
            ClaimIneligibilityNavAction.TrackTab
        ),
        "008" to proceed(
            2131821494,
            ClaimIneligibilityNavAction.ClaimDetails
        ),
        "008_WWEF" to proceed(
            2131821495,
            ClaimIneligibilityNavAction.ClaimDetails
        ),
        "009" to gotIt(2131821499),
        "009_WWEF" to gotIt(2131821499),
        "010" to gotIt(2131821497),
        "010_WWEF" to gotIt(2131821498),
        "011" to gotIt(2131821544),
        "012" to gotIt(2131821530),
        "012_WWEF" to gotIt(2131821531),
        "013" to gotIt(2131821514),
        "013_WWEF" to gotIt(2131821514),
        "015" to gotIt(2131821518),
        "015_WWEF" to gotIt(2131821524),
        "016" to gotIt(2131821530),
        "016_WWEF" to gotIt(2131821531),
        "017" to gotIt(
            2131821496, bodyArgs = listOf(
                "1-800-SHIP NOW (1-800-555-0100)"
            )
        ),
        "018" to gotIt(2131821549),
        "019" to gotIt(2131821543),
        "020" to gotIt(
            2131821496, bodyArgs = listOf(
                "1-800-SHIP NOW (1-800-555-0100)"
            )
        ),
        "022" to gotIt(2131821534),
        "022_WWEF" to gotIt(2131821502),
        "023" to gotIt(2131821526),
        "023_WWEF" to gotIt(2131821527),
        "024" to proceed(
            2131821492,
            ClaimIneligibilityNavAction.Browser(ClaimIneligibilityMapper::shipperCreateUrl)
        ),
        "024_WWEF" to proceed(
            2131821491,
            ClaimIneligibilityNavAction.Browser(ClaimIneligibilityMapper::shipperCreateUrl)
        ),
        "025" to proceed(
            2131821490,
            ClaimIneligibilityNavAction.Browser(ClaimIneligibilityMapper::shipperCreateUrl)
        ),
        "025_WWEF" to proceed(
            2131821491,
            ClaimIneligibilityNavAction.Browser(ClaimIneligibilityMapper::shipperCreateUrl)
        ),
        "026" to gotIt(2131821520),
        "026_WWEF" to gotIt(2131821539),
        "026A" to gotIt(2131821550),
        "027" to gotIt(2131821521),
        "028" to gotIt(2131821519),
        "029" to proceed(
            2131821517, ClaimIneligibilityNavAction.TrackTab
        ),
        "030" to gotIt(2131821522),
        "031" to gotIt(2131821551),
        "031_WWEF" to gotIt(2131821552),
        "032" to gotIt(2131821553),
        "032_WWEF" to gotIt(2131821554),
        "033" to gotIt(2131821507),
        "033_WWEF" to gotIt(2131821538),
        "034" to gotIt(2131821535),
        "036" to gotIt(2131821515),
        "039" to gotIt(2131821503),
        "040" to gotIt(2131821501),
        "042" to gotIt(2131821493),
        "043" to gotIt(2131821525),
        "045" to gotIt(2131821542),
        "E024" to gotIt(2131821555),
        "422-42" to proceed(
            2131821511,
            ClaimIneligibilityNavAction.Browser(ClaimIneligibilityMapper::cargoClaimsUrl),
            titleRes = 2131821509
        ),
        "422-43" to gotIt(2131821513),
        "422-44" to gotIt(2131821523),
        "422-45" to proceed(
            2131821533, ClaimIneligibilityNavAction.Browser(
                ClaimIneligibilityMapper::roadieUrl
            ), titleRes = 2131821509
        ),
        "044" to proceed(
            2131821556, ClaimIneligibilityNavAction.Browser(
                ClaimIneligibilityMapper::storeUrl
            ), titleRes = 2131821509
        ),
        "4000-37" to gotIt(2131822990, 2131826559),
        "422-41" to gotIt(2131822974, 2131822975),
        "422-46" to gotIt(2131822990, 2131826559),
        "4000-42" to proceed(
            2131821500,
            ClaimIneligibilityNavAction.Browser(ClaimIneligibilityMapper::mappingDashboardUrl),
            titleRes = 2131821313
        ),
        "422-47" to internationalClaim,
        "399" to provider(
            2131821545,
            2131821528,
            ClaimIneligibilityNavAction.Browser(ClaimIneligibilityMapper::insureShieldUrl),
            2131821529,
            ClaimIneligibilityNavAction.Browser(ClaimIneligibilityMapper::pirateShipUrl)
        )
    )

    /**
     * Every non-blank code that is missing from mapping gets this entry, so map returns null only
     * for null or blank input.
     */
    val fallback = proceed(
        2131821512,
        ClaimIneligibilityNavAction.Browser(ClaimIneligibilityMapper::fallbackUrl),
        2131821313
    )

    /**
     * Because of the fallback, this is true for any non-blank string, including unknown codes, and
     * false only for null, empty or whitespace-only input.
     */
    fun isMapped(code: String?): Boolean = map(code) != null

    // Looks up the trimmed code as given, then upper-cased; unknown codes get the fallback.
    fun map(code: String?): ClaimIneligibilityInfo? {
        // A null code stays null through trim and becomes "" via orEmpty. For example, " 026a "
        // becomes "026a".
        val key = code?.trim()?.toString().orEmpty()
        if (key.isEmpty()) return null
        // Locale.ROOT keeps upper-casing independent of the device locale, which matters for
        // letters such as the Turkish dotted i.
        return mapping[key] ?: mapping[key.uppercase(Locale.ROOT)] ?: fallback
    }

    /**
     * Builds a single-button dialog that just dismisses. bodyArgs carries format arguments for the
     * body text, such as the phone number used by "017" and "020". titleRes can be overridden, as
     * the "4000-37" entry does.
     */
    private fun gotIt(
        bodyRes: Int,
        titleRes: Int = 2131821313,
        bodyArgs: List<Any> = emptyList()
    ) = ClaimIneligibilityInfo(
        titleRes = titleRes,
        bodyRes = bodyRes,
        cta = ClaimIneligibilityCta.GOT_IT,
        navAction = ClaimIneligibilityNavAction.Dismiss,
        bodyArgs = bodyArgs
    )

    /**
     * Builds a single-button dialog whose button runs the given navAction. It sets no bodyArgs and
     * no secondary button.
     */
    private fun proceed(
        bodyRes: Int,
        navAction: ClaimIneligibilityNavAction,
        titleRes: Int = 2131821313
    ) = ClaimIneligibilityInfo(
        titleRes = titleRes,
        bodyRes = bodyRes,
        cta = ClaimIneligibilityCta.PROCEED,
        navAction = navAction
    )

    /**
     * Builds the two-button dialog used by "399". The primary action is also stored as the main
     * navAction, and its default title differs from the one used by gotIt and proceed.
     */
    private fun provider(
        bodyRes: Int,
        primaryCtaTextRes: Int,
        primaryNavAction: ClaimIneligibilityNavAction,
        secondaryCtaTextRes: Int,
        secondaryNavAction: ClaimIneligibilityNavAction,
        titleRes: Int = 2131821509
    ) = ClaimIneligibilityInfo(
        titleRes = titleRes,
        bodyRes = bodyRes,
        cta = ClaimIneligibilityCta.PROCEED,
        navAction = primaryNavAction,
        ctaTextRes = primaryCtaTextRes,
        secondaryCtaTextRes = secondaryCtaTextRes,
        secondaryNavAction = secondaryNavAction
    )

    private fun mappingDashboardUrl() = "https://www.carrier.example/claims/dashboard"

    /**
     * Parses appLocaleTag twice, once for the lowercased country and once for the language. For
     * example, a locale with country US and language en gives
     * "/us/en/supplychain/tools/cargo-claims".
     */
    private fun cargoClaimsUrl() =
        "https://www.carrier.example/%s/%s/supplychain/tools/cargo-claims".format(
            LocaleResolver.parseLocale(AppConfig.appLocaleTag).country.lowercase(Locale.ROOT),
            LocaleResolver.parseLocale(AppConfig.appLocaleTag).language
        )

    private fun roadieUrl() = "https://track.roadie.com/"

    /**
     * Uses the same country and language path segments as cargoClaimsUrl.
     */
    private fun storeUrl() =
        "https://www.carrier.example/%s/%s/the-carrier-store".format(
            LocaleResolver.parseLocale(AppConfig.appLocaleTag).country.lowercase(Locale.ROOT),
            LocaleResolver.parseLocale(AppConfig.appLocaleTag).language
        )

    /**
     * Uses the same locale path pattern, but on the insurer's domain rather than the carrier's.
     */
    private fun insureShieldUrl() =
        "https://www.insureshield.com/%s/%s/claims.html".format(
            LocaleResolver.parseLocale(AppConfig.appLocaleTag).country.lowercase(Locale.ROOT),
            LocaleResolver.parseLocale(AppConfig.appLocaleTag).language
        )

    private fun internationalClaimUrl() = "https://www.carrier.example/claims/dashboard"

    private fun pirateShipUrl() = "http://www.pirateship.com/"
    private fun fallbackUrl() = "https://www.carrier.example/claims/dashboard"

    /**
     * Reads shipperLocaleTag, not appLocaleTag, and interpolates the parsed Locale's toString, so
     * a US English locale gives "loc=en_US". The path is appended directly to baseUrl, so baseUrl
     * must end with a slash.
     */
    private fun shipperCreateUrl() =
        AppConfig.baseUrl +
            "doapp/signupopenaccount?loc=${LocaleResolver.parseLocale(AppConfig.shipperLocaleTag)}" +
            "&returnto=carriermobile://valroren" +
            "&platform=mobile"
}

/*
 * Sends premium-upgrade analytics events. The constructor fills an EnumMap from PremiumActionTag
 * values to callbacks, and each callback calls trackPremiumEvent with its own tag's link and
 * tagName, so a page fires an event by looking up its tag and invoking the stored lambda.
 * trackPremiumEvent builds event data with AnalyticsMapper under a link prefixed with
 * "MCPremium/". It sends that data to LanvoTro and, when analytics are enabled, to
 * AnalyticsTracker. logPremiumEvent instead builds log data for Analytics.logEvent, and none of
 * the stored callbacks calls it.
 */
package premiumupgrade2

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

import app.support.Analytics
import app.support.AnalyticsMapper

import java.util.EnumMap

import org.json.JSONObject

/**
 * userData defaults to a fresh UserDataPreference; if null is passed explicitly, each event builds
 * a new one instead.
 */
class PremiumUpgradeTracker(
    private val userData: UserDataPreference? = UserDataPreference(),
) {
    /**
     * Looking up a tag that init did not put here gives null rather than a callback.
     */
    val analyticsTracker = EnumMap<PremiumActionTag, () -> Unit>(PremiumActionTag::class.java)

    /** [analyticsTracker] under the names the premium pages read it by. */
    val actions get() = analyticsTracker
    /**
     * Like actions, this getter returns the same map object, not a copy, so a change made through
     * any of the three names shows through all of them.
     */
    val callbacks get() = analyticsTracker
    val tagOnScreenLoad get() = analyticsTracker

    /**
     * Thirteen tags are registered. Each lambda reads its tag's link and tagName when it is
     * invoked. A tag added to PremiumActionTag has no callback until it is put here.
     */
    init {
        analyticsTracker.put(PremiumActionTag.PREMIUM_UPGRADE_INFO_TAG, {
            trackPremiumEvent(PremiumActionTag.PREMIUM_UPGRADE_INFO_TAG.link, PremiumActionTag.PREMIUM_UPGRADE_INFO_TAG.tagName)
        })

        analyticsTracker.put(PremiumActionTag.PREMIUM_CHECKOUT_TAG, {
            trackPremiumEvent(PremiumActionTag.PREMIUM_CHECKOUT_TAG.link, PremiumActionTag.PREMIUM_CHECKOUT_TAG.tagName)
        })

        analyticsTracker.put(PremiumActionTag.PREMIUM_CONFIRMATION_TAG, {
            trackPremiumEvent(PremiumActionTag.PREMIUM_CONFIRMATION_TAG.link, PremiumActionTag.PREMIUM_CONFIRMATION_TAG.tagName)
        })

        analyticsTracker.put(PremiumActionTag.PREMIUM_AUTO_RENEW_TAG, {
            // Only the auto-renew event rewrites its tag name, replacing every "tap" with
            // "toggle"; for example, "premium_tap_auto_renew" would be sent as
            // "premium_toggle_auto_renew". Its link is left unchanged.
            trackPremiumEvent(PremiumActionTag.PREMIUM_AUTO_RENEW_TAG.link, PremiumActionTag.PREMIUM_AUTO_RENEW_TAG.tagName.replace("tap", "toggle"))
        })

        analyticsTracker.put(PremiumActionTag.MEMBERSHIP_DETAILS_UPGRADE_CTA_SELECT_TAG, {
            trackPremiumEvent(PremiumActionTag.MEMBERSHIP_DETAILS_UPGRADE_CTA_SELECT_TAG.link, PremiumActionTag.MEMBERSHIP_DETAILS_UPGRADE_CTA_SELECT_TAG.tagName)
        })

        analyticsTracker.put(PremiumActionTag.PREMIUM_UPGRADE_INFO_BACK_TAG, {
            trackPremiumEvent(PremiumActionTag.PREMIUM_UPGRADE_INFO_BACK_TAG.link, PremiumActionTag.PREMIUM_UPGRADE_INFO_BACK_TAG.tagName)
        })

        analyticsTracker.put(PremiumActionTag.PREMIUM_UPGRADE_INFO_CONTINUE_TAG, {
            trackPremiumEvent(PremiumActionTag.PREMIUM_UPGRADE_INFO_CONTINUE_TAG.link, PremiumActionTag.PREMIUM_UPGRADE_INFO_CONTINUE_TAG.tagName)
        })

        analyticsTracker.put(PremiumActionTag.PREMIUM_UPGRADE_CHECKOUT_BACK_TAG, {
            trackPremiumEvent(PremiumActionTag.PREMIUM_UPGRADE_CHECKOUT_BACK_TAG.link, PremiumActionTag.PREMIUM_UPGRADE_CHECKOUT_BACK_TAG.tagName)
        })

        analyticsTracker.put(PremiumActionTag.PREMIUM_UPGRADE_CHECKOUT_SUBMIT_NO_PROMO_TAG, {
            trackPremiumEvent(PremiumActionTag.PREMIUM_UPGRADE_CHECKOUT_SUBMIT_NO_PROMO_TAG.link, PremiumActionTag.PREMIUM_UPGRADE_CHECKOUT_SUBMIT_NO_PROMO_TAG.tagName)
        })

        analyticsTracker.put(PremiumActionTag.PREMIUM_UPGRADE_CHECKOUT_SUBMIT_PROMO_TAG, {
            trackPremiumEvent(PremiumActionTag.PREMIUM_UPGRADE_CHECKOUT_SUBMIT_PROMO_TAG.link, PremiumActionTag.PREMIUM_UPGRADE_CHECKOUT_SUBMIT_PROMO_TAG.tagName)
        })

        analyticsTracker.put(PremiumActionTag.PREMIUM_UPGRADE_CHECKOUT_SUCCESS_TAG, {
            trackPremiumEvent(PremiumActionTag.PREMIUM_UPGRADE_CHECKOUT_SUCCESS_TAG.link, PremiumActionTag.PREMIUM_UPGRADE_CHECKOUT_SUCCESS_TAG.tagName)
        })

        analyticsTracker.put(PremiumActionTag.PREMIUM_UPGRADE_CONFIRMATION_DONE_TAG, {
            trackPremiumEvent(PremiumActionTag.PREMIUM_UPGRADE_CONFIRMATION_DONE_TAG.link, PremiumActionTag.PREMIUM_UPGRADE_CONFIRMATION_DONE_TAG.tagName)
        })

        analyticsTracker.put(PremiumActionTag.DELIVERY_DAY_GAME_PREMIUM_SUCCESS_TAG, {
            trackPremiumEvent(PremiumActionTag.DELIVERY_DAY_GAME_PREMIUM_SUCCESS_TAG.link, PremiumActionTag.DELIVERY_DAY_GAME_PREMIUM_SUCCESS_TAG.tagName)
        })
    }

    fun trackPremiumEvent(
        link: String,
        tagName: String,
    ) {
        // For example, link "checkout" becomes "MCPremium/checkout", while "MCPremium" on its own
        // is passed as a separate argument.
        val fullLink = "MCPremium/$link"
        // A null userData falls back to a new UserDataPreference, built on each call.
        val eventData =
            AnalyticsMapper.buildEventData(
                userData ?: UserDataPreference(),
                fullLink,
                tagName,
                "MCPremium",
            )

        // Sent to LanvoTro on every call, whatever the value of Analytics.isEnabled. Only the
        // second sink below is gated.
        LanvoTro.sendEvent(
            72,
            tagName,
            JSONObject(eventData),
        )

        // The AnalyticsTracker send is skipped when Analytics.isEnabled is false, and also when
        // getInstance() returns null.
        if (Analytics.isEnabled) {
            // Pass the mapped eventData to the event tracker
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent(tagName, eventData))
        }
    }

    /**
     * Unlike trackPremiumEvent, this writes one log entry through Analytics.logEvent, using
     * buildLogData with null for its last two arguments. It checks no Analytics.isEnabled flag
     * here and sends nothing to LanvoTro.
     */
    fun logPremiumEvent(
        link: String,
        tagName: String,
    ) {
        // The link gets the same "MCPremium/" prefix as in trackPremiumEvent.
        val fullLink = "MCPremium/$link"

        val eventData =
            AnalyticsMapper.buildLogData(
                userData ?: UserDataPreference(),
                fullLink,
                tagName,
                "MCPremium",
                null,
                null,
            )
        Analytics.logEvent(
            tagName,
            eventData,
        )
    }
}

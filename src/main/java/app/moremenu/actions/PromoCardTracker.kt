/*
 * Sends promo-card analytics for both tabs, through AnalyticsDispatcher.logEvent only. Each
 * PromoCardTracker holds one UserDataPreference and a table from PromoScreenTag to a ready-made
 * action. A caller looks up a tag in screenActions and invokes the lambda. The lambda calls
 * trackPromoCards with that tag's header as the screen name and its first action as the event
 * name, and trackPromoCards turns these into link-click params under the category
 * "TrackPromoCards".
 */
package app.moremenu.actions

import app.support.Analytics as AnalyticsDispatcher
import app.support.AnalyticsMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import java.util.EnumMap
import app.moremenu.actions.PromoScreenTag as CommPrefsAnalytics

class PromoCardTracker {
    /**
     * Created by this tracker rather than passed in, so every event it sends uses this one
     * instance.
     */
    val userDataPreference = UserDataPreference()

    /**
     * An EnumMap keyed by tag, so looking up a tag with no put below returns null rather than
     * throwing, and iteration follows the enum's declaration order. The header and actions are
     * read only when a lambda runs. A tag whose actions list is empty therefore throws
     * IndexOutOfBoundsException at that call, not when the tracker is built.
     */
    val screenActions: EnumMap<CommPrefsAnalytics, () -> Unit> =
        EnumMap<CommPrefsAnalytics, () -> Unit>(CommPrefsAnalytics::class.java).apply {
            // Every entry has the same shape and names the same constant three times. A mismatch
            // would send another tag's header or action under this key.
            put(CommPrefsAnalytics.TRACK_TAB_ADD_WIDGETS_SCREEN_TAG,                    { trackPromoCards(CommPrefsAnalytics.TRACK_TAB_ADD_WIDGETS_SCREEN_TAG.header, CommPrefsAnalytics.TRACK_TAB_ADD_WIDGETS_SCREEN_TAG.actions[0]) })
            put(CommPrefsAnalytics.TRACK_TAB_NEVER_TYPE_TRACKING_NUMBER_SCREEN_TAG,     { trackPromoCards(CommPrefsAnalytics.TRACK_TAB_NEVER_TYPE_TRACKING_NUMBER_SCREEN_TAG.header, CommPrefsAnalytics.TRACK_TAB_NEVER_TYPE_TRACKING_NUMBER_SCREEN_TAG.actions[0]) })
            put(CommPrefsAnalytics.TRACK_TAB_PLAN_YOUR_DAY_SCREEN_TAG,                  { trackPromoCards(CommPrefsAnalytics.TRACK_TAB_PLAN_YOUR_DAY_SCREEN_TAG.header, CommPrefsAnalytics.TRACK_TAB_PLAN_YOUR_DAY_SCREEN_TAG.actions[0]) })
            put(CommPrefsAnalytics.TRACK_TAB_SEE_PACKAGE_DETAILS_TAG,                   { trackPromoCards(CommPrefsAnalytics.TRACK_TAB_SEE_PACKAGE_DETAILS_TAG.header, CommPrefsAnalytics.TRACK_TAB_SEE_PACKAGE_DETAILS_TAG.actions[0]) })
            put(CommPrefsAnalytics.TRACK_TAB_ADD_DRIVER_INSTRUCTIONS_TAG,               { trackPromoCards(CommPrefsAnalytics.TRACK_TAB_ADD_DRIVER_INSTRUCTIONS_TAG.header, CommPrefsAnalytics.TRACK_TAB_ADD_DRIVER_INSTRUCTIONS_TAG.actions[0]) })
            put(CommPrefsAnalytics.TRACK_TAB_CSS_BANNER_SAVE_UP_TO_TAG,                 { trackPromoCards(CommPrefsAnalytics.TRACK_TAB_CSS_BANNER_SAVE_UP_TO_TAG.header, CommPrefsAnalytics.TRACK_TAB_CSS_BANNER_SAVE_UP_TO_TAG.actions[0]) })
            put(CommPrefsAnalytics.TRACK_TAB_CSS_BANNER_DISCOUNT_TAG,                   { trackPromoCards(CommPrefsAnalytics.TRACK_TAB_CSS_BANNER_DISCOUNT_TAG.header, CommPrefsAnalytics.TRACK_TAB_CSS_BANNER_DISCOUNT_TAG.actions[0]) })
            put(CommPrefsAnalytics.TRACK_TAB_MANAGE_DELIVERY_PREFERENCES_TAG,           { trackPromoCards(CommPrefsAnalytics.TRACK_TAB_MANAGE_DELIVERY_PREFERENCES_TAG.header, CommPrefsAnalytics.TRACK_TAB_MANAGE_DELIVERY_PREFERENCES_TAG.actions[0]) })
            put(CommPrefsAnalytics.TRACK_TAB_CONNECT_UPS_STORE_TAG,                     { trackPromoCards(CommPrefsAnalytics.TRACK_TAB_CONNECT_UPS_STORE_TAG.header, CommPrefsAnalytics.TRACK_TAB_CONNECT_UPS_STORE_TAG.actions[0]) })
            // The TO_ME entries mirror the nine TRACK_TAB entries above and add a dynamic promo
            // cards tag at the end, giving 19 keys in all.
            put(CommPrefsAnalytics.TO_ME_ADD_WIDGETS_SCREEN_TAG,                        { trackPromoCards(CommPrefsAnalytics.TO_ME_ADD_WIDGETS_SCREEN_TAG.header, CommPrefsAnalytics.TO_ME_ADD_WIDGETS_SCREEN_TAG.actions[0]) })
            put(CommPrefsAnalytics.TO_ME_NEVER_TYPE_TRACKING_NUMBER_SCREEN_TAG,         { trackPromoCards(CommPrefsAnalytics.TO_ME_NEVER_TYPE_TRACKING_NUMBER_SCREEN_TAG.header, CommPrefsAnalytics.TO_ME_NEVER_TYPE_TRACKING_NUMBER_SCREEN_TAG.actions[0]) })
            put(CommPrefsAnalytics.TO_ME_PLAN_YOUR_DAY_SCREEN_TAG,                      { trackPromoCards(CommPrefsAnalytics.TO_ME_PLAN_YOUR_DAY_SCREEN_TAG.header, CommPrefsAnalytics.TO_ME_PLAN_YOUR_DAY_SCREEN_TAG.actions[0]) })
            put(CommPrefsAnalytics.TO_ME_SEE_PACKAGE_DETAILS_TAG,                       { trackPromoCards(CommPrefsAnalytics.TO_ME_SEE_PACKAGE_DETAILS_TAG.header, CommPrefsAnalytics.TO_ME_SEE_PACKAGE_DETAILS_TAG.actions[0]) })
            put(CommPrefsAnalytics.TO_ME_ADD_DRIVER_INSTRUCTIONS_TAG,                   { trackPromoCards(CommPrefsAnalytics.TO_ME_ADD_DRIVER_INSTRUCTIONS_TAG.header, CommPrefsAnalytics.TO_ME_ADD_DRIVER_INSTRUCTIONS_TAG.actions[0]) })
            put(CommPrefsAnalytics.TO_ME_CSS_BANNER_SAVE_UP_TO_TAG,                     { trackPromoCards(CommPrefsAnalytics.TO_ME_CSS_BANNER_SAVE_UP_TO_TAG.header, CommPrefsAnalytics.TO_ME_CSS_BANNER_SAVE_UP_TO_TAG.actions[0]) })
            put(CommPrefsAnalytics.TO_ME_CSS_BANNER_DISCOUNT_TAG,                       { trackPromoCards(CommPrefsAnalytics.TO_ME_CSS_BANNER_DISCOUNT_TAG.header, CommPrefsAnalytics.TO_ME_CSS_BANNER_DISCOUNT_TAG.actions[0]) })
            put(CommPrefsAnalytics.TO_ME_MANAGE_DELIVERY_PREFERENCES_TAG,               { trackPromoCards(CommPrefsAnalytics.TO_ME_MANAGE_DELIVERY_PREFERENCES_TAG.header, CommPrefsAnalytics.TO_ME_MANAGE_DELIVERY_PREFERENCES_TAG.actions[0]) })
            put(CommPrefsAnalytics.TO_ME_CONNECT_UPS_STORE_TAG,                         { trackPromoCards(CommPrefsAnalytics.TO_ME_CONNECT_UPS_STORE_TAG.header, CommPrefsAnalytics.TO_ME_CONNECT_UPS_STORE_TAG.actions[0]) })
            put(CommPrefsAnalytics.TO_ME_DYNAMIC_PROMO_CARDS_SCREEN_TAG,                { trackPromoCards(CommPrefsAnalytics.TO_ME_DYNAMIC_PROMO_CARDS_SCREEN_TAG.header, CommPrefsAnalytics.TO_ME_DYNAMIC_PROMO_CARDS_SCREEN_TAG.actions[0]) })
        }

    /**
     * For screenNm "AddWidgets" and eventVar "Tap" the logged event is "Tap", with button
     * "TrackPromoCards/AddWidgets", link_name "Tap" and section "TrackPromoCards". No LanvoTro
     * send happens here and there is no try/catch, so a failure in the mapper or dispatcher
     * propagates to whoever invoked the lambda.
     */
    fun trackPromoCards(screenNm: String, eventVar: String) {
        val categoryStr = "TrackPromoCards"
        val button = "$categoryStr/$screenNm"

        AnalyticsDispatcher.logEvent(
            eventVar,
            AnalyticsMapper.buildLinkClickParams(
                userDataPreference,
                button = button,
                link_name = eventVar,
                button_section = categoryStr,
                configuration_id = null,
                packageDetails = null,
            ),
        )
    }
}

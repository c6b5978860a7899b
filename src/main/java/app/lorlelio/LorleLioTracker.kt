/*
 * Sends analytics events for communication-preference interactions, keyed by tag. The init block
 * fills actionsByTag with one closure per tag. The two page-view tags call reportPreferenceChange,
 * which logs a screen view through Analytics. Every other tag calls sendPreferenceEvent, which
 * builds click params and sends them to LanvoTro and, while enabled, to AnalyticsTracker. Each
 * closure passes its tag's enum name as the label, and every event is built with the
 * userPreference captured at construction.
 */
package app.lorlelio

import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import app.tags.CommPrefsTags
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import java.util.EnumMap

class LorleLioTracker(val userPreference: UserDataPreference) {

    /**
     * Mutable EnumMap, so entries can be added or replaced after init; looking up a tag that has
     * no entry returns null.
     */
    @JvmField val actionsByTag = EnumMap<CommPrefsTags, () -> Unit>(CommPrefsTags::class.java)


    init {
        // The category argument becomes the page name of the screen view, so the search page-view
        // tag reports the CountrySearch category.
        actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_PAGE_VIEW_TAG] = {
            reportPreferenceChange(COMM_PREF_PAGE_EVENT_CATEGORY, CommPrefsTags.COMMUNICATION_PREFERENCES_PAGE_VIEW_TAG.name)
        }

        actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_SEARCH_PAGE_VIEW_TAG] = {
            reportPreferenceChange(COMM_PREF_SEARCH_EVENT_CATEGORY, CommPrefsTags.COMMUNICATION_PREFERENCES_SEARCH_PAGE_VIEW_TAG.name)
        }

        // From here on each tag sends a click event under the page category, except the two exit
        // pop-up tags, which use the pop-up category.
        actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_EDIT_CTA_TAG] = {
            sendPreferenceEvent(COMM_PREF_PAGE_EVENT_CATEGORY, CommPrefsTags.COMMUNICATION_PREFERENCES_EDIT_CTA_TAG.name)
        }

        actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_YES_PLEASE_TAG] = {
            sendPreferenceEvent(COMM_PREF_PAGE_EVENT_CATEGORY, CommPrefsTags.COMMUNICATION_PREFERENCES_YES_PLEASE_TAG.name)
        }

        actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_YES_PLEASE_UNCHECK_TAG] = {
            sendPreferenceEvent(COMM_PREF_PAGE_EVENT_CATEGORY, CommPrefsTags.COMMUNICATION_PREFERENCES_YES_PLEASE_UNCHECK_TAG.name)
        }

        actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_COUNTRY_SELECTION_TAG] = {
            sendPreferenceEvent(COMM_PREF_PAGE_EVENT_CATEGORY, CommPrefsTags.COMMUNICATION_PREFERENCES_COUNTRY_SELECTION_TAG.name)
        }

        actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_COUNTRY_SEARCH_BOX_TAG] = {
            sendPreferenceEvent(COMM_PREF_PAGE_EVENT_CATEGORY, CommPrefsTags.COMMUNICATION_PREFERENCES_COUNTRY_SEARCH_BOX_TAG.name)
        }

        actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_COUNTRY_SEARCH_CANCEL_TAG] = {
            sendPreferenceEvent(COMM_PREF_PAGE_EVENT_CATEGORY, CommPrefsTags.COMMUNICATION_PREFERENCES_COUNTRY_SEARCH_CANCEL_TAG.name)
        }

        actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_LANGUAGE_DROPDOWN_TAG] = {
            sendPreferenceEvent(COMM_PREF_PAGE_EVENT_CATEGORY, CommPrefsTags.COMMUNICATION_PREFERENCES_LANGUAGE_DROPDOWN_TAG.name)
        }

        actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_NEWS_PROMOTIONS_DOCUMENT_PACKAGE_SHIPPING_TAG] = {
            sendPreferenceEvent(COMM_PREF_PAGE_EVENT_CATEGORY, CommPrefsTags.COMMUNICATION_PREFERENCES_NEWS_PROMOTIONS_DOCUMENT_PACKAGE_SHIPPING_TAG.name)
        }

        actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_NEWS_PROMOTIONS_FREIGHT_FORWARDING_TAG] = {
            sendPreferenceEvent(COMM_PREF_PAGE_EVENT_CATEGORY, CommPrefsTags.COMMUNICATION_PREFERENCES_NEWS_PROMOTIONS_FREIGHT_FORWARDING_TAG.name)
        }

        actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_SERVICE_UPDATES_DOCUMENT_PACKAGE_SHIPPING_TAG] = {
            sendPreferenceEvent(COMM_PREF_PAGE_EVENT_CATEGORY, CommPrefsTags.COMMUNICATION_PREFERENCES_SERVICE_UPDATES_DOCUMENT_PACKAGE_SHIPPING_TAG.name)
        }

        actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_SERVICE_UPDATES_FREIGHT_FORWARDING_TAG] = {
            sendPreferenceEvent(COMM_PREF_PAGE_EVENT_CATEGORY, CommPrefsTags.COMMUNICATION_PREFERENCES_SERVICE_UPDATES_FREIGHT_FORWARDING_TAG.name)
        }

        // Both exit pop-up answers are grouped under the pop-up category rather than the page
        // category.
        actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_EXIT_POPUP_YES_TAG] = {
            sendPreferenceEvent(COMM_PREF_POPUP_EVENT_CATEGORY, CommPrefsTags.COMMUNICATION_PREFERENCES_EXIT_POPUP_YES_TAG.name)
        }

        actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_EXIT_POPUP_NO_TAG] = {
            sendPreferenceEvent(COMM_PREF_POPUP_EVENT_CATEGORY, CommPrefsTags.COMMUNICATION_PREFERENCES_EXIT_POPUP_NO_TAG.name)
        }

        actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_SAVE_CTA_TAG] = {
            sendPreferenceEvent(COMM_PREF_PAGE_EVENT_CATEGORY, CommPrefsTags.COMMUNICATION_PREFERENCES_SAVE_CTA_TAG.name)
        }
    }

    /**
     * Uses linkText as the event name. The screen-view params also carry pageName, linkText and
     * the fixed preference-page path, with the last two arguments passed as null.
     */
    fun reportPreferenceChange(pageName: String, linkText: String) {
        Analytics.logEvent(linkText, AnalyticsMapper.buildScreenViewParams(userPreference, pageName, linkText, "Profile/CommunicationPreferences", null, null))
    }

    /**
     * Sends one click to LanvoTro with event id 72 unconditionally, then to AnalyticsTracker
     * only while Analytics is enabled.
     */
    fun sendPreferenceEvent(category: String, label: String) {
        // Both destinations are built from this one params map, so LanvoTro and AnalyticsTracker
        // receive the same fields.
        val params = AnalyticsMapper.buildButtonClickParams(userPreference, category, label, "Profile/CommunicationPreferences")
        LanvoTro.sendEvent(72, label, JSONObject(params))

        // The LanvoTro event above is sent whether or not this flag is set.
        if (Analytics.isEnabled) {
            val event = AnalyticsEvent(label, params)
            // When getInstance returns null, the safe call skips tracking without raising an
            // error.
            AnalyticsTracker.getInstance()?.trackEvent(event)
        }
    }

    /**
     * The no-argument constructor supplies a newly created UserDataPreference, which then feeds
     * every event's params.
     */
    constructor() : this(userPreference = UserDataPreference())

    companion object {
        /** The analytics categories of the preference page, its country search and its exit pop-up. */
        const val COMM_PREF_PAGE_EVENT_CATEGORY = "Profile/CommunicationPreferences"
        // Used as the page name of the search page view.
        const val COMM_PREF_SEARCH_EVENT_CATEGORY = "Profile/CommunicationPreferences/CountrySearch"
        // Used only by the two exit pop-up tags.
        const val COMM_PREF_POPUP_EVENT_CATEGORY = "Profile/CommunicationPreferences/ExitPopup"
    }
}

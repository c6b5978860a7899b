/*
 * Routes address-correction click and screen tags to tracking callbacks and sends the resulting
 * events. The init block fills actionsByTag with one callback per ClickTagType, and each callback
 * is built with this tracker so it can call back into it later. trackEvent builds an event map and
 * sends it to LanvoTro and, when Analytics is enabled, to the analytics tracker. recordEvent
 * builds a page map and dispatches it through Analytics. Both methods prefix the page name with
 * the child path and pass the base page alongside it.
 */
package address.tracking

import F0.OptionsDaaCtaClickAction
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.ui.delivery.SetFlagOrLogAction
import java.util.EnumMap
import org.json.JSONObject
import app.navigation.screens.SuggestionsCancelAction
import app.sylerix.SwitchedFunction0
import tracking.AnalyticsTracker

/**
 * Passed to both map builders as the fixed base page, next to the prefixed child page.
 */
private const val ADDRESS_CORRECTION_BASE_PAGE = "ChangeDelivery"
private const val ADDRESS_CORRECTION_CHILD_PAGE = "ChangeDelivery/Options/JaldeLin/"

class JaldeLinTracker(
    // User data needed for the tracking calls
    val userDataPreference: UserDataPreference
) {
    /**
     * Keyed by the enum, so each tag holds at most one callback and a second put for the same tag
     * would replace the first.
     */
    val actionsByTag: EnumMap<ClickTagType, () -> Any?> = EnumMap(
        ClickTagType::class.java
    )

    /**
     * Registers eleven callbacks, one per tag; several also take an Int argument whose meaning
     * lies in those classes.
     */
    init {
        actionsByTag.put(
            ClickTagType.ADDRESS_CORRECTION_TRACK_DETAIL_ENTRY_CLICK_TAG,
            TrackEntrySelectAction(this)
        )
        actionsByTag.put(
            ClickTagType.ADDRESS_CORRECTION_OPTIONS_PAGE_VIEW_SCREEN_TAG,
            TrackOptionsScreenAction(this)
        )
        actionsByTag.put(
            ClickTagType.ADDRESS_CORRECTION_OPTIONS_PAGE_CONTINUE_CLICK_TAG,
            OptionsActionLambda(this, 0)
        )
        actionsByTag.put(
            ClickTagType.ADDRESS_CORRECTION_OPTIONS_PAGE_CANCEL_CLICK_TAG,
            SwitchedFunction0(this, 2)
        )
        actionsByTag.put(
            ClickTagType.ADDRESS_CORRECTION_VERIFY_PAGE_VIEW_SCREEN_TAG,
            VerifyActionLambda(this, 0)
        )
        actionsByTag.put(
            ClickTagType.ADDRESS_CORRECTION_VERIFY_PAGE_SUBMIT_CLICK_TAG,
            SubmitActionLambda(this, 0)
        )
        actionsByTag.put(
            ClickTagType.ADDRESS_CORRECTION_VERIFY_PAGE_SUBMIT_TOAST_TAG,
            SubmitToastActionLambda(this, 0)
        )
        actionsByTag.put(
            ClickTagType.ADDRESS_CORRECTION_SUGGESTIONS_PAGE_VIEW_SCREEN_TAG,
            SetFlagOrLogAction(this, 1)
        )
        actionsByTag.put(
            ClickTagType.ADDRESS_CORRECTION_SUGGESTIONS_PAGE_CONFIRM_CLICK_TAG,
            SuggestionsConfirmAction(this)
        )
        actionsByTag.put(
            ClickTagType.ADDRESS_CORRECTION_SUGGESTIONS_PAGE_CANCEL_CLICK_TAG,
            SuggestionsCancelAction(this, 2)
        )
        actionsByTag.put(
            ClickTagType.ADDRESS_CORRECTION_OPTIONS_PAGE_DAA_CTA_CLICK_TAG,
            OptionsDaaCtaClickAction(this, 2)
        )
    }

    /**
     * Lets callers construct the tracker without supplying user data; a new UserDataPreference is
     * created for it.
     */
    constructor() : this(UserDataPreference())

    /** [actionsByTag] under the name the suggestions screen's actions read. */
    val tagCallbacks: EnumMap<ClickTagType, () -> Any?> get() = actionsByTag

    /**
     * Sends one event to both LanvoTro and the analytics tracker; the page name is the child
     * path plus pageName.
     */
    fun trackEvent(pageName: String, eventName: String) {
        // For example, pageName "Confirm" gives "ChangeDelivery/Options/JaldeLin/Confirm".
        val mPageName = ADDRESS_CORRECTION_CHILD_PAGE + pageName
        val hashMap = AnalyticsMapper.buildEventMap(
            userDataPreference,
            mPageName,
            eventName, ADDRESS_CORRECTION_BASE_PAGE
        )

        //Quantum trackEvent
        LanvoTro.sendEvent(72, eventName, JSONObject(hashMap))

        // The LanvoTro send above always happens; only the analytics tracker call depends on this
        // flag.
        if(Analytics.isEnabled) {
            val analyticsEvent = AnalyticsEvent(eventName, hashMap)
            // If getInstance returns null, the event is skipped without error.
            AnalyticsTracker.getInstance()?.track(analyticsEvent)
        }
    }


    /**
     * Like trackEvent, but builds a page map with null for its last two arguments and sends it
     * only through Analytics.dispatchAnalyticsForEvent, not to LanvoTro.
     */
    fun recordEvent(pageName: String, eventName: String) {
        val mPageName = ADDRESS_CORRECTION_CHILD_PAGE + pageName
        val hashMap = AnalyticsMapper.buildPageMap(
            userDataPreference,
            mPageName, eventName, ADDRESS_CORRECTION_BASE_PAGE, null, null
        )
        Analytics.dispatchAnalyticsForEvent(eventName, hashMap)
    }
}

/*
 * Builds a table from delivery hold screen and click tags to no-argument handlers, and offers the
 * two calls that report those screens and clicks. Each handler is built around this instance. The
 * one shown here, HoldCallback at position 0, calls back into trackEvent, so a screen looks up its
 * tag, invokes the handler, and the handler reports through this class. trackEvent sends a
 * button-click event to LanvoTro and, when enabled, to the analytics tracker. trackPageView logs a
 * screen view through Analytics. Both build their page path from the same fixed prefix plus a sub
 * tag.
 */
package app.hold

import analytics2.AnalyticsEvent
import app.actions.LocationListClickAction
import app.actions.RedirectAddScreenAction
import app.actions.RedirectEditLocationAction
import app.actions.RedirectRemoveSuccessAction
import app.actions.SelfServiceBackAction
import app.changedelivery2.TrackingAction as DeliveryPreferenceTarget
import app.changedelivery2.ResetAndNavigateAction
import app.changedelivery2.ToggleTrackingAction
import app.hold.AccessPointCallAction as AddressType2
import app.claims.ui.AlertViewModel
import app.claims.ui.ChangeDeliveryNavHelpers
import app.claims.ui.ClaimsUiCallback
import app.claims.ui.DirectionsClickAction
import app.claims.ui.EditRedirectAction
import app.claims.ui.FormContent
import app.claims.ui.FwsNavigator
import app.claims.ui.PaymentRescheduleAction
import app.claims.ui.PaymentSaveAction
import app.claims.ui.RedirectClickAction
import app.claims.ui.RescheduleBackAction
import app.claims.ui.SelfServiceClickAction
import app.eldaren.ActionDispatcher
import app.eldaren.ClaimStepAction
import app.home.ActionDispatchLambda
import app.home.ToMeTabActions
import app.navigation.screens.ActionThunk
import app.navigation.screens.ScreenAction as ComposeNavAction
import app.navigation.screens.NavigationCancelLambda
import app.navigation.screens.TrackingActionLambda
import app.payment.charges.MultiActionLambda
import app.payment.charges.TrackingOrCallbackAction
import app.preferences.ui.ClickCallback
import app.preferences.ui.MenuActionLambda
import app.profile3.TrackedAction
import app.ship.ui.NavigateOrTrackAction
import app.support.Analytics
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import java.util.EnumMap
import userinteraction.RescheduleSaveScreenAction
import createclaim.ui.EmptyInputOrAnalyticsAction
import createclaim.ui.StepActionHandler
import createclaim.ui.TrackingAction as CreateClaimTrackingAction
import app.ui2.TrackingAction as UiTrackingAction
import app.hold.TealiumTag as HoldScreenTag

/**
 * A default-constructed UserDataPreference is used unless one is passed; both tracking methods
 * hand it to AnalyticsMapper when they build their params.
 */
class DalleNorAnalytics(
    val userDataPreference: UserDataPreference = UserDataPreference(),
) {
    /**
     * One EnumMap keyed by HoldScreenTag. It holds at most one handler per tag, iterates in the
     * enum's declaration order whatever the order of the puts below, and rejects a null key.
     */
    @JvmField
    val tagHandlers: EnumMap<HoldScreenTag, Function0<Unit>> = EnumMap(HoldScreenTag::class.java)

    // The same map under the names that the screens read.
    @JvmField
    val tagActions = tagHandlers
    /**
     * All four names point at this one object, so a put or remove through any of them shows
     * through the others and through tagHandlers.
     */
    @JvmField
    val tagCallbacks = tagHandlers
    @JvmField
    val callbacks = tagHandlers
    @JvmField
    val tealiumHooks = tagHandlers
    /**
     * Fills the table once per instance, before any screen can read it. Each of the 54 puts below
     * uses a different tag, so none replaces another.
     */
    init {
        // The Java handlers implement the raw Function0; this view of the same map takes them.
        @Suppress("UNCHECKED_CAST")
        val tagHandlers = tagHandlers as EnumMap<HoldScreenTag, Function0<*>>
        // Every handler gets this instance as its first argument. Most also get an Int; in
        // HoldCallback, the one handler shown, that Int picks the branch of its when.
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_DATE_SCREEN_TAG, ClaimUrlFor42Provider(this))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_OPTION_SCREEN_TAG, EmptyInputOrAnalyticsAction(this, 1))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_REDIRECT_ADD_SCREEN_TAG, RedirectAddScreenAction(this, 1))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_REDIRECT_EDIT_SCREEN_TAG, ActionDispatchLambda(this, 1))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_RESCHEDULE_EDIT_SCREEN_TAG, EditRedirectAction(this, 3))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_RESCHEDULE_SAVE_SCREEN_TAG, RescheduleSaveScreenAction(this, 1))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_LOCATION_SCREEN_TAG, CheckoutUiState(this, 0))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_LOCATION_STORE_SCREEN_TAG, StoreLocationScreenAction(this, 2))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_LOCATION_ACCESS_PT_SCREEN_TAG, CardPaymentScreen(this, 0))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_LOCATION_SELF_SVC_SCREEN_TAG, ChangeDeliveryNavHelpers(this, 1))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_START_DATE_CLICK_TAG, DeliveryPreferenceTarget(this, 1))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_END_DATE_CLICK_TAG, DataStoreManager(this))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_DATE_CONTINUE_CLICK_TAG, ComposeNavAction(this, 6))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_DATE_CANCEL_CLICK_TAG, FormContent(this, 3))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_RESCHEDULE_OPTION_CLICK_TAG, MenuActionLambda(this, 1))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_REDIRECT_OPTION_CLICK_TAG, TrackedAction(this, 1))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_OPTION_BACK_CLICK_TAG, FwsNavigator(this, 2))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_LOCATION_STORE_BACK_TAG, StoreLocationBackAction(this, 2))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_LOCATION_ACCESS_PT_BACK_TAG, ClaimsUiCallback(this, 4))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_LOCATION_SELF_SVC_BACK_TAG, SelfServiceBackAction(this, 1))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_REDIRECT_BACK_TAG, TrackingActionLambda(this, 2))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_REDIRECT_CANCEL_TAG, NavigationCancelLambda(this, 2))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_REDIRECT_EDIT_DATE_TAG, TrackingOrCallbackAction(this, 2))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_REDIRECT_EDIT_LOCATION_TAG, RedirectEditLocationAction(this, 1))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_RESCHEDULE_EDIT_LOCATION_TAG, ToMeTabActions(this, 2))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_REDIRECT_SAVE_TAG, RedirectSaveAction(this, 0))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_REDIRECT_REMOVE_TAG, ToggleTrackingAction(this, 1))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_REDIRECT_SAVE_SUCCESS_TAG, ResetAndNavigateAction(this, 2))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_REDIRECT_REMOVE_SUCCESS_TAG, RedirectRemoveSuccessAction(this, 1))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_LOCATION_LIST_CLICK_TAG, LocationListClickAction(this, 1))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_LOCATION_STORE_CALL_TAG, StoreCallAction(this, 0))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_LOCATION_STORE_DIRECTIONS_TAG, AlertViewModel(this, 2))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_LOCATION_STORE_SELECT_TAG, ClaimUrlWithIndexProvider(this, 0))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_LOCATION_STORE_CANCEL_TAG, CreateClaimTrackingAction(this, 1))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_LOCATION_ACCESS_CALL_TAG, AddressType2(this, 3))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_LOCATION_ACCESS_DIRECTIONS_TAG, UiTrackingAction(this, 1))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_LOCATION_ACCESS_SELECT_TAG, RedirectClickAction(this, 2))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_LOCATION_ACCESS_CANCEL_TAG, ClickCallback(this, 2))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_LOCATION_SELF_CALL_TAG, SelfServiceClickAction(this, 1))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_LOCATION_SELF_DIRECTIONS_TAG, DirectionsClickAction(this, 3))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_LOCATION_SELF_SELECT_TAG, StepActionHandler(this, 2))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_LOCATION_SELF_CANCEL_TAG, ClaimStepAction(this, 2))
        tagHandlers.put(HoldScreenTag.SELECT_LOCATION_LIST_BACK_TAG, ActionThunk(this, 3))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_REDIRECT_SAVED_EDIT_TAG, MultiActionLambda(this, 2))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_REDIRECT_SAVED_BACK_TAG, CountryCodeHelper(this))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_RESCHEDULE_REMOVE_SUCCESS_TAG, RescheduleRemoveSuccessAction(this, 1))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_RESCHEDULE_REMOVE_TAG, ActionDispatcher(this, 4))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_RESCHEDULE_BACK_CLICK_TAG, RescheduleBackAction(this, 2))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_RESCHEDULE_PAYMENT_BACK_CLICK_TAG, ReschedulePaymentBackAction(this, 1))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_RESCHEDULE_CHECKOUT_SCREEN_TAG, PaymentRescheduleAction(this, 2))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_RESCHEDULE_PAYMENT_EDIT_CLICK_TAG, NavigateOrTrackAction(this, 1))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_RESCHEDULE_PAYMENT_SAVE_CLICK_TAG, PaymentSaveAction(this, 3))
        tagHandlers.put(HoldScreenTag.SELECT_HOLD_RESCHEDULE_PAYMENT_SAVE_SUCCESS_TAG, LocationSections(this, 0))
        // HoldCallback is declared as Function0<Any>. Only its position 0 branch returns Unit,
        // after running trackEvent for the reschedule payment cancel click. The generic part of
        // this cast is not checked at runtime; only the Function0 type is.
        @Suppress("UNCHECKED_CAST")
        tagHandlers.put(
            HoldScreenTag.SELECT_HOLD_RESCHEDULE_PAYMENT_CANCEL_CLICK_TAG,
            HoldCallback(this, 0) as Function0<Unit>,
        )
    }

    /**
     * Sends one button-click event to LanvoTro always, and also to the analytics tracker only
     * when Analytics is enabled.
     */
    fun trackEvent(
        pageSubTag: String,
        pageTag: String,
    ) {
        // pageSubTag is appended to a fixed delivery hold path; for example
        // "reschedule/PaymentCancel" becomes
        // "Home/ProfileMenu/Preferences/dalleNor/reschedule/PaymentCancel".
        val str = "Home/ProfileMenu/Preferences/dalleNor/$pageSubTag"
        // The params combine the user preference, the full path, the tag as event name and the
        // parent path "Home/ProfileMenu/Preferences". The same params go to both destinations
        // below, so both receive identical data.
        val buildButtonClickParams =
            AnalyticsMapper.buildButtonClickParams(
                userDataPreference,
                str,
                pageTag,
                "Home/ProfileMenu/Preferences",
            )
        // 72 is passed as the LanvoTro event id, and the params are wrapped in a JSONObject
        // for it.
        LanvoTro.sendEvent(72, pageTag, JSONObject(buildButtonClickParams))
        // isEnabled is read on every call, so a change to it applies from the next event on.
        if (Analytics.isEnabled) {
            val event = AnalyticsEvent(pageTag, buildButtonClickParams)
            // If getInstance returns null, the safe call skips tracking and the event is dropped
            // without an error.
            AnalyticsTracker.getInstance()?.track(event)
        }
    }

    /**
     * Logs a screen view: subTag is joined to the same prefix as in trackEvent, so subTag
     * "reschedule" yields "Home/ProfileMenu/Preferences/dalleNor/reschedule". screenName serves as
     * the logged event name and is also passed to the mapper. Unlike trackEvent, it sends nothing
     * to LanvoTro and has no Analytics.isEnabled check here. The last two mapper arguments are
     * null.
     */
    fun trackPageView(
        subTag: String,
        screenName: String,
    ) {
        val str = "Home/ProfileMenu/Preferences/dalleNor/$subTag"
        Analytics.logEvent(
            screenName,
            AnalyticsMapper.buildScreenViewParams(
                userDataPreference,
                str,
                screenName,
                "Home/ProfileMenu/Preferences",
                null,
                null,
            ),
        )
    }
}

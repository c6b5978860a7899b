/*
 * Turns payment-management UI events into analytics calls through one large when over the event,
 * where each branch holds its own literal strings. Every branch writes a Logger2 line first. It
 * then asks StringAppender.buildButtonClickParams for a parameter set built from the user
 * preference, a slash-separated screen path, an event name and a section path. Branches differ in
 * where that set goes and in which event name goes with it. The object keeps no state between
 * calls, so events may be reported in any order and each call stands alone.
 */
package io

import app.support.Analytics as AnalyticsDispatcher
import app.support.AppConfig
import app.support.AnalyticsMapper as StringAppender
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import analytics2.AnalyticsEvent as TrackingEvent
import app.nav.Logger2
import org.json.JSONObject
import tracking.AnalyticsTracker

object ManagePaymentTracker {

    /** The call that compiled callers make: the event, the preference, and the mask of defaults. */
    @JvmStatic
    fun trackEvent(event: AnalyticsEvent, userDataPreference: UserDataPreference?, defaults: Int) =
        trackEvent(event, userDataPreference)

    fun trackEvent(event: AnalyticsEvent, userDataPreference: UserDataPreference? = null) {
        // Within a branch the steps run in a fixed order: the Logger2 line, then the parameter
        // build, then dispatch. Nothing here catches exceptions, so a throw from an earlier step
        // stops every later step in that branch.
        when(event) {
            // View branches report through AnalyticsDispatcher.logEvent alone and send nothing to
            // LanvoTro or AnalyticsTracker; click branches do the reverse.
            AnalyticsEvent.PM_PAGE_VIEW ->{
                // The Logger2 label and the analytics event name are separate literals and often
                // differ. Here the label is "Manage Payment Option Screen" and the event is
                // "Manage payment Option - Page view", so a search of the logs by the analytics
                // name will not find this line.
                Logger2.event("Manage Payment Option Screen").log()
                // The open- and link-shipper-account branches reuse the screen path
                // "Profile/ManagePayment/ManagePaymentOptions". Only the event name tells these
                // three apart in the built parameters.
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ManagePayment/ManagePaymentOptions",
                    "Manage payment Option - Page view",
                    "Profile/ManagePayment"
                )
                // The name given to logEvent is the same literal passed as the event-name argument
                // to the builder, so a rename must change both.
                AnalyticsDispatcher.logEvent("Manage payment Option - Page view", screenNamesMap)

            }
            // This name begins "Manage Payment Option" with a capital P, unlike most payment names
            // here. The literal is repeated verbatim in the builder, sendEvent and TrackingEvent
            // calls, and all copies must stay identical.
            AnalyticsEvent.PM_CONFIRM_ADD_CARDS -> {
                Logger2.event("Manage Payment Option - Add Cards - Confirm Details Click").log()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ManagePayment/AddNewCard/ConfirmButton",
                    "Manage Payment Option - Add Cards - Confirm Details",
                    "Profile/ManagePayment"
                )
                // 0x48 here and the literal 72 in later branches are the same value, so all click
                // events pass one identical first argument to LanvoTro.sendEvent.
                LanvoTro.sendEvent(
                    0x48,
                    "Manage Payment Option - Add Cards - Confirm Details",
                    JSONObject(screenNamesMap)
                )
                // Only the AnalyticsTracker path depends on isEnabled. The LanvoTro.sendEvent call
                // above runs whether or not the flag is set. If getInstance() returns null, the
                // safe call skips tracking without an error.
                if (AnalyticsDispatcher.isEnabled) {
                    AnalyticsTracker.getInstance()
                        ?.track(TrackingEvent("Manage Payment Option - Add Cards - Confirm Details",screenNamesMap))

                }
            }
            // The Logger2 label ends in " Click", while the three analytics calls use the name
            // without it.
            AnalyticsEvent.PM_CONFIRM_EDIT_CARDS -> {
                Logger2.event("Manage payment Option - Edit card - Confirm button Click").log()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ManagePayment/EditCard/ConfirmButton",
                    "Manage payment Option - Edit card - Confirm button",
                    "Profile/ManagePayment"
                )
                LanvoTro.sendEvent(
                    0x48,
                    "Manage payment Option - Edit card - Confirm button",
                    JSONObject(screenNamesMap)
                )
                if (AnalyticsDispatcher.isEnabled) {
                    AnalyticsTracker.getInstance()
                        ?.track(TrackingEvent("Manage payment Option - Edit card - Confirm button",screenNamesMap))

                }
            }
            // The Logger2 label here has no dashes ("Billing Accounts Edit Click"), while the
            // analytics name is dash-separated, so neither string can be derived from the other
            // mechanically.
            AnalyticsEvent.PM_EDIT_BILLING_ACCOUNT -> {
                Logger2.event("Manage Payment Option Billing Accounts Edit Click").log()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ManagePayment/BillingAccountEdit",
                    "Manage payment Option - Billing accounts - Edit",
                    "Profile/ManagePayment"
                )
                LanvoTro.sendEvent(
                    0x48,
                    "Manage payment Option - Billing accounts - Edit",
                    JSONObject(screenNamesMap)
                )
                if (AnalyticsDispatcher.isEnabled) {
                    AnalyticsTracker.getInstance()
                        ?.track(TrackingEvent("Manage payment Option - Billing accounts - Edit",screenNamesMap))

                }
            }
            // Saved-card edit uses the path segment "SavedCardEdit" directly under ManagePayment.
            // The saved-card menu actions further down use paths that begin "Menu Card".
            AnalyticsEvent.PM_EDIT_SAVED_CARD -> {
                Logger2.event("Manage Payment Option Saved Cards Edit Click").log()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ManagePayment/SavedCardEdit",
                    "Manage payment Option - Saved Cards - Edit",
                    "Profile/ManagePayment"
                )
                LanvoTro.sendEvent(
                    0x48,
                    "Manage payment Option - Saved Cards - Edit",
                    JSONObject(screenNamesMap)
                )
                if (AnalyticsDispatcher.isEnabled) {
                    AnalyticsTracker.getInstance()
                        ?.track(TrackingEvent("Manage payment Option - Saved Cards - Edit",screenNamesMap))

                }
            }
            // The add-cards button uses the path "AddCards", but its confirm and billing-address
            // steps use "AddNewCard/...", so these steps share no path prefix beyond
            // ManagePayment.
            AnalyticsEvent.PM_ADD_CARDS -> {
                Logger2.event("Manage Payment Option Add New Card Click").log()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ManagePayment/AddCards",
                    "Manage payment Option - Add Cards",
                    "Profile/ManagePayment"
                )
                LanvoTro.sendEvent(
                    0x48,
                    "Manage payment Option - Add Cards",
                    JSONObject(screenNamesMap)
                )
                if (AnalyticsDispatcher.isEnabled) {
                    AnalyticsTracker.getInstance()
                        ?.track(TrackingEvent("Manage payment Option - Add Cards",screenNamesMap))

                }
            }
            // The event name starts with "Profile Menu (known)", yet the section argument is still
            // "Profile/ManagePayment", so this event carries the payment section rather than a
            // profile-menu one.
            AnalyticsEvent.PM_PROFILE_MENU_KNOWN -> {
                Logger2.event("Profile Menu Known Manage Payment Option Click").log()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ManagePayment/ProfileMenu",
                    "Profile Menu (known): Manage payment Option",
                    "Profile/ManagePayment"
                )
                LanvoTro.sendEvent(
                    0x48,
                    "Profile Menu (known): Manage payment Option",
                    JSONObject(screenNamesMap)
                )
                if (AnalyticsDispatcher.isEnabled) {
                    AnalyticsTracker.getInstance()
                        ?.track(TrackingEvent("Profile Menu (known): Manage payment Option",screenNamesMap))

                }
            }
            // Continue and Cancel on the pop-up share the path prefix
            // "Profile/ManagePayment/PopUp" and differ only in the last word, in both path and
            // event name. The names have no space after the dash ("-pop up").
            AnalyticsEvent.PM_PAYMENT_OPTION_CONTINUE_CLICK -> {
                Logger2.event("Manage Payment Option Continue Click").log()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ManagePayment/PopUpContinueClick",
                    "Manage payment Option -pop up - Continue",
                    "Profile/ManagePayment"
                )
                LanvoTro.sendEvent(
                    0x48,
                    "Manage payment Option -pop up - Continue",
                    JSONObject(screenNamesMap)
                )
                if (AnalyticsDispatcher.isEnabled) {
                    AnalyticsTracker.getInstance()
                        ?.track(TrackingEvent("Manage payment Option -pop up - Continue",screenNamesMap))

                }
            }
            AnalyticsEvent.PM_PAYMENT_OPTION_CANCEL_CLICK -> {
                Logger2.event("Manage Payment Option Cancel Click").log()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ManagePayment/PopUpCancelClick",
                    "Manage payment Option -pop up - Cancel",
                    "Profile/ManagePayment"
                )
                // This branch and those after it write sendEvent and track on one line each; the
                // arguments have the same shape as the multi-line calls above.
                LanvoTro.sendEvent(0x48, "Manage payment Option -pop up - Cancel", JSONObject(screenNamesMap))
                if (AnalyticsDispatcher.isEnabled) {
                    AnalyticsTracker.getInstance()?.track(TrackingEvent("Manage payment Option -pop up - Cancel", screenNamesMap))

                }
            }
            // Saved-card menu paths contain spaces, as in "Menu Card Set As Default". The path
            // goes to the builder exactly as written, so any handling of those spaces happens
            // inside StringAppender.
            AnalyticsEvent.PM_SAVED_CARD_PM_SET_DEFAULT -> {
                Logger2.event("Manage payment Option Menu - Saved Cards - Set as default Click").log()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ManagePayment/Menu Card Set As Default",
                    "Manage payment Option - Saved Cards - Set as default",
                    "Profile/ManagePayment"
                )
                LanvoTro.sendEvent(0x48, "Manage payment Option - Saved Cards - Set as default", JSONObject(screenNamesMap))
                if (AnalyticsDispatcher.isEnabled) {
                    AnalyticsTracker.getInstance()?.track(TrackingEvent("Manage payment Option - Saved Cards - Set as default", screenNamesMap))
                }
            }
            // Three later branches share the "Menu Card Remove" path prefix with this one: the
            // remove-card prompt view and its Remove and Cancel clicks.
            AnalyticsEvent.PM_SAVED_CARD_PM_REMOVE_CARD -> {
                Logger2.event("Manage payment Option Menu Saved Cards - Remove Card Click").log()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ManagePayment/Menu Card Remove",
                    "Manage payment Option - Saved Cards - Remove Card",
                    "Profile/ManagePayment"
                )
                LanvoTro.sendEvent(0x48, "Manage payment Option - Saved Cards - Remove Card", JSONObject(screenNamesMap))
                if (AnalyticsDispatcher.isEnabled) {
                    AnalyticsTracker.getInstance()?.track(TrackingEvent("Manage payment Option - Saved Cards - Remove Card", screenNamesMap))
                }
            }
            // The Remove and Cancel prompt paths differ only in their final word, as do the two
            // event names, so a typo in that word merges or splits the two events.
            AnalyticsEvent.PM_REMOVE_CARD_PROMPT_REMOVE_CARD_CLICK -> {
                Logger2.event("Manage payment Option - Saved Cards - Remove Card Prompt - Remove Click").log()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ManagePayment/Menu Card Remove Prompt Remove",
                    "Manage payment Option - Saved Cards - Remove Card Prompt - Remove",
                    "Profile/ManagePayment"
                )
                LanvoTro.sendEvent(0x48, "Manage payment Option - Saved Cards - Remove Card Prompt - Remove", JSONObject(screenNamesMap))
                if (AnalyticsDispatcher.isEnabled) {
                    AnalyticsTracker.getInstance()?.track(TrackingEvent("Manage payment Option - Saved Cards - Remove Card Prompt - Remove", screenNamesMap))
                }
            }
            AnalyticsEvent.PM_REMOVE_CARD_PROMPT_CANCEL_CARD_CLICK -> {
                Logger2.event("Manage payment Option - Saved Cards - Remove Card Prompt - Cancel Click").log()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ManagePayment/Menu Card Remove Prompt Cancel",
                    "Manage payment Option - Saved Cards - Remove Card Prompt - Cancel",
                    "Profile/ManagePayment"
                )
                LanvoTro.sendEvent(0x48, "Manage payment Option - Saved Cards - Remove Card Prompt - Cancel", JSONObject(screenNamesMap))
                if (AnalyticsDispatcher.isEnabled) {
                    AnalyticsTracker.getInstance()?.track(TrackingEvent("Manage payment Option - Saved Cards - Remove Card Prompt - Cancel", screenNamesMap))
                }
            }
            // The analytics name drops the " View" that ends the Logger2 label.
            AnalyticsEvent.PM_REMOVED_CARD_PROMPT_VIEW -> {
                Logger2.event("Manage payment Option - Saved Cards - Remove Card Prompt View").log()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ManagePayment/Menu Card Remove Prompt View",
                    "Manage payment Option - Saved Cards - Remove Card Prompt",
                    "Profile/ManagePayment"
                )
                // This logged name has no app-prefix suffix, unlike the toast branches that
                // follow.
                AnalyticsDispatcher.logEvent("Manage payment Option - Saved Cards - Remove Card Prompt", screenNamesMap)
            }
            // Each toast branch builds its logged name at call time, but the builder still
            // receives the plain base name.
            AnalyticsEvent.PM_REMOVE_CARD_SUCCESSFULLY -> {
                Logger2.event("Manage payment Option - Card removed successfully toast View").log()
                // The suffix is AppConfig.appPrefix converted with Kotlin's uppercase(), which
                // uses the invariant locale, so the result does not change with device language.
                // For example, a prefix "ab" gives "Manage payment Option - Card removed
                // successfully toast - AB".
                val appendRemovecard =
                    "Manage payment Option - Card removed successfully toast - " + AppConfig.appPrefix.uppercase()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ManagePayment/Menu Card Remove Success Toast View",
                    "Manage payment Option - Card removed successfully toast",
                    "Profile/ManagePayment"
                )
                // logEvent receives the suffixed name, while screenNamesMap was built with the
                // unsuffixed one. The event name and the name inside its parameters therefore
                // differ by the " - " plus prefix tail.
                AnalyticsDispatcher.logEvent(appendRemovecard, screenNamesMap)
            }
            // This branch follows the same suffix rule as the removal toast. AppConfig.appPrefix
            // is read at each call rather than held in this object.
            AnalyticsEvent.PM_ADD_NEW_CARD_SUCCESSFULLY -> {
                Logger2.event("Manage payment Option - Card added successfully toast").log()
                val appendCard =
                    "Manage payment Option - Card added successfully toast - " + AppConfig.appPrefix.uppercase()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ManagePayment/Add Card Success Toast View",
                    "Manage payment Option - Card added successfully toast",
                    "Profile/ManagePayment"
                )
                AnalyticsDispatcher.logEvent(appendCard, screenNamesMap)
            }
            // The Logger2 label equals the base name exactly, so the log line and the logged event
            // differ only by the appended prefix tail.
            AnalyticsEvent.PM_SET_DEFAULT_PM_SUCCESSFULLY -> {
                Logger2.event("Manage payment Option - Default Payment Method added successfully toast").log()
                val appendSetDefault =
                    "Manage payment Option - Default Payment Method added successfully toast - " + AppConfig.appPrefix.uppercase()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ManagePayment/Set default Card Success Toast View",
                    "Manage payment Option - Default Payment Method added successfully toast",
                    "Profile/ManagePayment"
                )
                AnalyticsDispatcher.logEvent(appendSetDefault, screenNamesMap)
            }
            // The path says "Update Card Success Toast View" while the names say "updated"; the
            // suffix rule matches the other toasts.
            AnalyticsEvent.PM_EDIT_CARD_SUCCESSFULLY -> {
                Logger2.event("Manage payment Option - Card updated successfully toast").log()
                val appendEditCard =
                    "Manage payment Option - Card updated successfully toast - " + AppConfig.appPrefix.uppercase()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ManagePayment/Update Card Success Toast View",
                    "Manage payment Option - Card updated successfully toast",
                    "Profile/ManagePayment"
                )
                AnalyticsDispatcher.logEvent(appendEditCard, screenNamesMap)
            }
            // The payment-screen branches use the "Transaction/Payment" section and paths under
            // "Transaction/Payment/AddCard" in place of the profile ones.
            AnalyticsEvent.PM_SPM_ADD_PAYMENT_METHOD_TAPPED -> {
                Logger2.event("Payment: SPM - New Card").log()
                    val screenNamesMap = StringAppender.buildButtonClickParams(
                        userDataPreference ?: UserDataPreference(),
                        "Transaction/Payment/AddCard",
                        "Payment: SPM - New Card",
                        "Transaction/Payment",
                    )
                    // The event name equals the Logger2 label here, so a single string matches
                    // this branch's log line to its analytics events.
                    LanvoTro.sendEvent(72, "Payment: SPM - New Card", JSONObject(screenNamesMap))
                    if (AnalyticsDispatcher.isEnabled) {
                        AnalyticsTracker.getInstance()?.track(TrackingEvent("Payment: SPM - New Card", screenNamesMap))

                }
            }
            // The path segment reads "Default Payment Checkbox", while the event name says
            // "Default Payment Method Checkbox".
            AnalyticsEvent.PM_SPM_DEFAULT_PAYMENT_CHECKBOX -> {
                Logger2.event("Payment: SPM - New Card - Default Payment Method Checkbox").log()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Transaction/Payment/AddCard/Default Payment Checkbox",
                    "Payment: SPM - New Card - Default Payment Method Checkbox",
                    "Transaction/Payment",
                )
                LanvoTro.sendEvent(72, "Payment: SPM - New Card - Default Payment Method Checkbox", JSONObject(screenNamesMap))
                if (AnalyticsDispatcher.isEnabled) {
                    AnalyticsTracker.getInstance()?.track(TrackingEvent("Payment: SPM - New Card - Default Payment Method Checkbox", screenNamesMap))

                }
            }
            // This name has two spaces after "New Card -". The Logger2 label, the builder
            // argument, sendEvent and TrackingEvent all carry the same spacing, so an edit must
            // change all four together.
            AnalyticsEvent.PM_SPM_SAVE_PAYMENT_CHECKBOX -> {
                Logger2.event("Payment: SPM - New Card -  Save Payment Method Checkbox").log()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Transaction/Payment/AddCard/SavePaymentMethod Checkbox",
                    "Payment: SPM - New Card -  Save Payment Method Checkbox",
                    "Transaction/Payment",
                )
                LanvoTro.sendEvent(72, "Payment: SPM - New Card -  Save Payment Method Checkbox", JSONObject(screenNamesMap))
                if (AnalyticsDispatcher.isEnabled) {
                    AnalyticsTracker.getInstance()?.track(TrackingEvent("Payment: SPM - New Card -  Save Payment Method Checkbox", screenNamesMap))

                }
            }
            // The new-billing-address click shares the "AddNewCard" path prefix with the confirm
            // branch and uses the capitalised "Manage Payment Option" form of the name.
            AnalyticsEvent.PM_ADD_CARD_NEW_BILLING_ADDRESS_CLICK -> {
                Logger2.event("Manage Payment Option - Add Cards - Add new billing address Click").log()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ManagePayment/AddNewCard/NewAddress",
                    "Manage Payment Option - Add Cards - Add new billing address",
                    "Profile/ManagePayment"
                )
                LanvoTro.sendEvent(0x48, "Manage Payment Option - Add Cards - Add new billing address", JSONObject(screenNamesMap))
                if (AnalyticsDispatcher.isEnabled) {
                    AnalyticsTracker.getInstance()?.track(TrackingEvent("Manage Payment Option - Add Cards - Add new billing address", screenNamesMap))
                }
            }
            // This is the only branch whose section lies outside the payment sections; it uses
            // "Profile/ExploreDiscount" for both the path prefix and the section.
            AnalyticsEvent.PM_PROFILE_MENU_ADD_DISCOUNT -> {
                Logger2.event("Profile Menu: Add discount").log()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ExploreDiscount/ProfileMenu",
                    "Profile Menu: Add discount",
                    "Profile/ExploreDiscount",
                )
                LanvoTro.sendEvent(72, "Profile Menu: Add discount", JSONObject(screenNamesMap))
                if (AnalyticsDispatcher.isEnabled) {
                    AnalyticsTracker.getInstance()?.track(TrackingEvent("Profile Menu: Add discount", screenNamesMap))

                }
            }
            // Open and link shipper account differ only in "Open" or "Link" in their labels and
            // names. Both pass the page-view screen path, so the event name is the one field that
            // separates them in the builder call.
            AnalyticsEvent.PM_OPEN_SHIPPER_ACCOUNT -> {
                Logger2.event("Payment Management - Open shipper account").log()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ManagePayment/ManagePaymentOptions",
                    "Payment Management - Open shipper account",
                    "Profile/ManagePayment"
                )
                LanvoTro.sendEvent(72, "Payment Management - Open shipper account", JSONObject(screenNamesMap))
                if (AnalyticsDispatcher.isEnabled) {
                    AnalyticsTracker.getInstance()?.track(TrackingEvent("Payment Management - Open shipper account", screenNamesMap))

                }
            }
            // This branch mirrors the open-shipper branch line for line. Any change to the shared
            // screen path or section should be made in both, and in the page view, to keep them
            // grouped alike.
            AnalyticsEvent.PM_LINK_SHIPPER_ACCOUNT -> {
                Logger2.event("Payment Management - Link shipper account").log()
                val screenNamesMap = StringAppender.buildButtonClickParams(
                    userDataPreference ?: UserDataPreference(),
                    "Profile/ManagePayment/ManagePaymentOptions",
                    "Payment Management - Link shipper account",
                    "Profile/ManagePayment"
                )
                LanvoTro.sendEvent(72, "Payment Management - Link shipper account", JSONObject(screenNamesMap))
                if (AnalyticsDispatcher.isEnabled) {
                    AnalyticsTracker.getInstance()?.track(TrackingEvent("Payment Management - Link shipper account", screenNamesMap))

                }
            }
        }
    }
}

/*
 * Turns an integer code from the locator, ACME Store and Ship a Package screens into one named
 * analytics event and sends it. The single entry point, trackEvent, handles code 17 in an outer
 * branch and every other code in a nested when. Codes outside 0 to 50 match nothing and send
 * nothing. Each matched branch fixes an event name, a page path and a section path, then takes one
 * of two routes. Screen views build parameters with buildSimpleScreenViewParams and hand them to
 * Analytics.logEvent. Clicks build them with buildButtonClickParams and send them to LanvoTro and,
 * when Analytics.enabled, to AnalyticsTracker. The object holds no fields, so calls carry no state
 * and may come in any order.
 */
package app.storelocator.analytics

import app.nav.Logger2
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import tracking.AnalyticsTracker
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import org.json.JSONObject

/**
 * Maps integer event codes from the store locator screens to named analytics events. Each branch
 * first ends a Logger2 action, then builds a parameter map and sends it. Screen views go through
 * Analytics.logEvent. Clicks go to LanvoTro and, if Analytics.enabled, to Firebase.
 */
object StoreLocatorTracking {

    @JvmStatic
    fun trackEvent(eventType: Int, preference: UserDataPreference? = null) {
        // Code 17 is matched here and nowhere else. The nested when below has no 17 branch, so the
        // event cannot be sent twice. Every other value, including negatives and codes above 50,
        // falls into else.
        when (eventType) {
            17 -> {
                // Nothing runs between startAction and end, so the Logger2 action only marks that
                // the event happened rather than timing any work. It is ended before any parameter
                // building or sending, so it comes first even if a later call throws.
                Logger2.startAction("Universal Locator: Store details page - Save location CTA Clicked").end()
                // Code 17 uses the Menu/FindAACMELocation/StoreDetail page and the
                // Menu/FindAACMELocation section. Codes 3, 16, 18 to 24 and 44 use the same page
                // and section, so only the event name separates them in reports.
                val params = AnalyticsMapper.buildButtonClickParams(
                    UserDataPreference(),
                    "Menu/FindAACMELocation/StoreDetail",
                    "Universal Locator: Store details page - Save location CTA",
                    "Menu/FindAACMELocation"
                )
                // The same numeric id 72 is passed to LanvoTro.sendEvent in every click
                // branch. The params map is wrapped in a JSONObject here. The raw map goes to
                // Firebase below, so both sinks receive the same key set.
                LanvoTro.sendEvent(72, "Universal Locator: Store details page - Save location CTA", JSONObject(params))
                // LanvoTro has already been sent unconditionally above. Only the Firebase
                // event is gated on Analytics.enabled.
                if (Analytics.enabled) {
                    // getInstance() may return null. The safe call then drops the Firebase event
                    // without throwing, and the LanvoTro event already sent is unaffected.
                    AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent("Universal Locator: Store details page - Save location CTA", params))
                }
            }
            else -> {
                // eventName and page are vals without initializers. Kotlin's definite-assignment
                // check accepts this because each branch assigns both exactly once and nothing
                // after the nested when reads them. A code that matches no branch leaves both
                // unassigned, so a line added after the when that reads them will not compile.
                val eventName: String
                val page: String
                // This when has no else. A code not listed, such as -1 or 51, runs no branch,
                // starts no Logger2 action, sends nothing and raises no error.
                when (eventType) {
                    // Screen-view pattern. Parameters come from buildSimpleScreenViewParams, and
                    // the event is sent only through Analytics.logEvent. Neither LanvoTro nor
                    // AnalyticsTracker is called directly in these branches.
                    0 -> {
                        // Example: trackEvent(0) ends the share-location Logger2 action and builds
                        // screen-view params with page Menu/FindAACMELocation/ShareLocation and
                        // section Menu/FindAACMELocation. It passes them to Analytics.logEvent,
                        // and LanvoTro receives nothing.
                        Logger2.startAction("Universal Locator Share Location Page Load Successful").end()
                        // The event name is sent exactly as written, spacing and punctuation
                        // included, so any report filtering on it must match these characters.
                        eventName = "Universal Locator :  Share location page view"
                        page = "Menu/FindAACMELocation/ShareLocation"
                        // The fixed section Menu/FindAACMELocation is passed for codes 0 to 24 and
                        // 39 to 46, however deep the page path goes below it.
                        val params = AnalyticsMapper.buildSimpleScreenViewParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        // No Analytics.enabled check wraps this call, unlike the Firebase call in
                        // the click branches. Any gating for screen views is left to
                        // Analytics.logEvent itself.
                        Analytics.logEvent(eventName, params)
                    }
                    1 -> {
                        Logger2.startAction("Universal Locator Static Country Web Page Load Successful").end()
                        eventName = "Universal Locator: Static country web page"
                        page = "Menu/FindAACMELocation/StaticWebpage"
                        val params = AnalyticsMapper.buildSimpleScreenViewParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        Analytics.logEvent(eventName, params)
                    }
                    2 -> {
                        Logger2.startAction("Universal Locator Find Location Page Load Successful").end()
                        eventName = "Universal Locator: Find a location page"
                        // MapList is the map screen's page. The tabs, modals and list actions of
                        // codes 5 to 15 all build their pages under it, so page-prefix reports on
                        // MapList gather them together.
                        page = "Menu/FindAACMELocation/MapList"
                        val params = AnalyticsMapper.buildSimpleScreenViewParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        Analytics.logEvent(eventName, params)
                    }
                    3 -> {
                        Logger2.startAction("Locator Store Details Page Load Successful").end()
                        // Code 3 is the view of the store details page. The clicks on that page
                        // (16, 17, 20, 22, 23) reuse this page path, so the builder and route, not
                        // the page, separate views from clicks there.
                        eventName = "Locator : Store details page -  View"
                        page = "Menu/FindAACMELocation/StoreDetail"
                        val params = AnalyticsMapper.buildSimpleScreenViewParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        Analytics.logEvent(eventName, params)
                    }
                    // Click pattern. Parameters come from buildButtonClickParams and go to
                    // LanvoTro, then to Firebase if analytics is enabled. This sequence
                    // repeats verbatim in every click branch, so a change to the sink order must
                    // be made in each one.
                    4 -> {
                        // Example: trackEvent(4) builds click params for page
                        // Menu/FindAACMELocation/SearchField and sends them to LanvoTro with id
                        // 72. Only if Analytics.enabled is true at that moment does it also send
                        // them to Firebase under the same name.
                        Logger2.startAction("Find Location Page Enter Address Field Click").end()
                        eventName = "Find a Location: map view - Enter address"
                        page = "Menu/FindAACMELocation/SearchField"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        // JSONObject(params) builds a separate JSON object from the map's entries
                        // for LanvoTro, while params itself is passed on to AnalyticsEvent.
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        // Analytics.enabled is read at every call, so a change to it takes effect
                        // on the next tracked click without touching this object.
                        if (Analytics.enabled) {
                            // AnalyticsEvent wraps the same name that LanvoTro received, so both
                            // sinks report the click under one event name.
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    5 -> {
                        Logger2.startAction("Find Location Map Page Enable Location Services Click").end()
                        eventName = "Find a Location: Map page - Enable Location services"
                        // Deep pages such as MapList/EnableLocationService still pass the short
                        // section Menu/FindAACMELocation. Section-level reports therefore group
                        // these controls with every other page in that section.
                        page = "Menu/FindAACMELocation/MapList/EnableLocationService"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    6 -> {
                        Logger2.startAction("Find Location Map Page Near By Tab Click").end()
                        eventName = "Find a Location: map view - Nearby tab"
                        // Codes 6 and 7 are sibling tabs under MapList. Their pages differ only in
                        // the last segment, NearByTab versus SavedTab.
                        page = "Menu/FindAACMELocation/MapList/NearByTab"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    7 -> {
                        Logger2.startAction("Find Location Map Page Saved Tab Click").end()
                        eventName = "Find a Location: map view - Saved tab"
                        page = "Menu/FindAACMELocation/MapList/SavedTab"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    8 -> {
                        Logger2.startAction("Find Location Map Page View List Click").end()
                        eventName = "Find a Location: map view - View list"
                        // Codes 8 and 12 are the two toggles between map and list. Both are clicks
                        // under MapList, with last segments ViewList and HideList.
                        page = "Menu/FindAACMELocation/MapList/ViewList"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    9 -> {
                        // Code 9 is the no-nearby-locations modal itself, sent as a screen view.
                        // Its two buttons are codes 10 and 11, sent as clicks on this modal's page
                        // path extended by one segment.
                        Logger2.startAction("Find Location Map Page No Near By Location Modal").end()
                        eventName = "Find a Location: map view - No nearby locations"
                        page = "Menu/FindAACMELocation/MapList/NoNearByLocationModal"
                        val params = AnalyticsMapper.buildSimpleScreenViewParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        Analytics.logEvent(eventName, params)
                    }
                    10 -> {
                        Logger2.startAction("Find Location Map Page No Near By Location Modal Modify Search Click").end()
                        eventName = "Find a Location: map view - No nearby locations - modify search"
                        page = "Menu/FindAACMELocation/MapList/NoNearByLocationModal/ModifySearch"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    // Codes 10 and 11 start Logger2 actions with distinct text. The two are told
                    // apart by action, eventName and page: "modify search" versus "dismiss".
                    11 -> {
                        Logger2.startAction("Find Location Map Page No Near By Location Modal Dismiss Click").end()
                        eventName = "Find a Location: map view - No nearby locations - dismiss"
                        page = "Menu/FindAACMELocation/MapList/NoNearByLocationModal/Dismiss"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    12 -> {
                        Logger2.startAction("Find Location Map Page Hide List Click").end()
                        eventName = "Find a Location: list view - Hide list"
                        page = "Menu/FindAACMELocation/MapList/HideList"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    13 -> {
                        Logger2.startAction("Find Location List View Directions Click").end()
                        eventName = "Find a Location: list view - Directions"
                        // Code 13 is the Directions click from a list row on page
                        // MapList/Direction. Code 16 is the Directions CTA on the store details
                        // page, with a different page and name.
                        page = "Menu/FindAACMELocation/MapList/Direction"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    14 -> {
                        Logger2.startAction("Find Location List View Store Details Click").end()
                        eventName = "Find a Location: list view - Store details"
                        // This page, MapList/StoreDetail, differs from
                        // Menu/FindAACMELocation/StoreDetail used by code 3. The click that opens
                        // details and the details view therefore land on different page paths.
                        page = "Menu/FindAACMELocation/MapList/StoreDetail"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    15 -> {
                        // Code 15 is a modal view like code 9, so it goes only to
                        // Analytics.logEvent even though its neighbours are clicks.
                        Logger2.startAction("Find Location Map Page Unavailable Current Location Modal").end()
                        eventName = "Find a Location: map view - Unavailable at your current location modal"
                        page = "Menu/FindAACMELocation/MapList/UnavailableAtCurrentLocation"
                        val params = AnalyticsMapper.buildSimpleScreenViewParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        Analytics.logEvent(eventName, params)
                    }
                    16 -> {
                        Logger2.startAction("Universal Locator: Store details page -  Directions CTA Clicked").end()
                        eventName = "Universal Locator: Store details page -  Directions CTA"
                        page = "Menu/FindAACMELocation/StoreDetail"
                        // Codes 16 through 24 all use the StoreDetail page. Views (18, 19, 21, 24)
                        // mix with clicks (16, 20, 22, 23), and the builder chosen in each branch
                        // decides which sinks receive it.
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    18 -> {
                        Logger2.startAction("Universal Locator: Store locator - Location has been saved - Toast message View").end()
                        // Code 18 is the toast view after a save. The save click is code 17,
                        // handled in the outer branch.
                        eventName = "Universal Locator: Store locator - Location has been saved - Toast message"
                        page = "Menu/FindAACMELocation/StoreDetail"
                        val params = AnalyticsMapper.buildSimpleScreenViewParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        Analytics.logEvent(eventName, params)
                    }
                    19 -> {
                        Logger2.startAction("Universal Locator: Replace Modal View").end()
                        // Code 19 is the replace modal's view. Its buttons are code 20 (replace)
                        // and code 22 (cancel), and a completed replace has its own toast view,
                        // code 21.
                        eventName = "Universal Locator: Replace Modal"
                        page = "Menu/FindAACMELocation/StoreDetail"
                        val params = AnalyticsMapper.buildSimpleScreenViewParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        Analytics.logEvent(eventName, params)
                    }
                    20 -> {
                        Logger2.startAction("Universal Locator: Replace Modal - Replace this saved location Clicked").end()
                        eventName = "Universal Locator: Replace Modal - Replace this saved location"
                        page = "Menu/FindAACMELocation/StoreDetail"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    21 -> {
                        Logger2.startAction("Universal Locator: Store locator - Location has been replaced - Toast message View").end()
                        eventName = "Universal Locator: Store locator - Location has been replaced - Toast message"
                        page = "Menu/FindAACMELocation/StoreDetail"
                        val params = AnalyticsMapper.buildSimpleScreenViewParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        Analytics.logEvent(eventName, params)
                    }
                    22 -> {
                        Logger2.startAction("Universal Locator: Replace Modal - cancel Clicked").end()
                        eventName = "Universal Locator: Replace Modal - cancel"
                        page = "Menu/FindAACMELocation/StoreDetail"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    23 -> {
                        Logger2.startAction("Universal Locator: Store details page - Remove location CTA Clicked").end()
                        // Code 23 is the remove click. Its toast is code 24, another screen view
                        // on the same page.
                        eventName = "Universal Locator: Store details page - Remove location CTA"
                        page = "Menu/FindAACMELocation/StoreDetail"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    24 -> {
                        Logger2.startAction("Universal Locator: Store locator - Location has been removed - Toast message View").end()
                        eventName = "Universal Locator: Store locator - Location has been removed - Toast message"
                        page = "Menu/FindAACMELocation/StoreDetail"
                        val params = AnalyticsMapper.buildSimpleScreenViewParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        Analytics.logEvent(eventName, params)
                    }
                    25 -> {
                        Logger2.startAction("Find Location Map View All location Filter Click").end()
                        eventName = "Find a Location: map view - locations"
                        page = "Find a Location/MapView/LocationFilter/ApplyFilter"
                        // Codes 25 to 27 pass the section Find a Location, not
                        // Menu/FindAACMELocation. Section-level reports therefore keep them apart
                        // from the other map-view events.
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Find a Location")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    26 -> {
                        Logger2.startAction("Find Location Map View OpenNow Filter Click").end()
                        eventName = "Find a Location: Map View - Open Now"
                        page = "Find a Location/MapView/OpenNow"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Find a Location")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    27 -> {
                        Logger2.startAction("Find Location Map View All location Filter Apply Click").end()
                        eventName = "Find a Location: map view - locations - Apply filter"
                        page = "Find a Location/MapView/LocationFilter/ApplyFilter"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Find a Location")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    28 -> {
                        Logger2.startAction("ACME Store - Store locator - Homescreen").end()
                        eventName = "ACME Store - Store locator - Home screen"
                        page = "Home/AcmeStore/AcmeStoreLocator"
                        // Codes 28 to 38 all pass the section Home/AcmeStore. Only 30 and 32 among
                        // them are clicks; the rest are screen views sent through
                        // Analytics.logEvent.
                        val params = AnalyticsMapper.buildSimpleScreenViewParams(UserDataPreference(), page, eventName, "Home/AcmeStore")
                        Analytics.logEvent(eventName, params)
                    }
                    29 -> {
                        Logger2.startAction("ACME Store- Store details page view").end()
                        eventName = "ACME Store- Store details page view"
                        // Code 29's page AcmeStoreLocatorDetail differs from
                        // Home/AcmeStore/StoreDetail, which is used by the click (30) and the
                        // toast (31) that follow on the details screen.
                        page = "Home/AcmeStore/AcmeStoreLocatorDetail"
                        val params = AnalyticsMapper.buildSimpleScreenViewParams(UserDataPreference(), page, eventName, "Home/AcmeStore")
                        Analytics.logEvent(eventName, params)
                    }
                    30 -> {
                        Logger2.startAction("ACME Store- Store details page -Set as My Store CTA").end()
                        eventName = "ACME Store- Store details page -Set as My Store CTA"
                        page = "Home/AcmeStore/StoreDetail"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Home/AcmeStore")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    31 -> {
                        // Code 31 is the toast view after a set-as-my-store click, code 30 or 32,
                        // and it shares code 30's page path.
                        Logger2.startAction("ACME Store - Store locator - My store location has been updated - Toast message").end()
                        eventName = "ACME Store - Store locator - My store location has been updated - Toast message"
                        page = "Home/AcmeStore/StoreDetail"
                        val params = AnalyticsMapper.buildSimpleScreenViewParams(UserDataPreference(), page, eventName, "Home/AcmeStore")
                        Analytics.logEvent(eventName, params)
                    }
                    32 -> {
                        Logger2.startAction("ACME Store- Locations view page -Set as My Store CTA").end()
                        eventName = "ACME Store- Locations view page -Set as My Store CTA"
                        // Code 32 is the set-as-my-store click from the MapList page, the same
                        // page that code 33's locations view uses.
                        page = "Home/AcmeStore/MapList"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Home/AcmeStore")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    33 -> {
                        Logger2.startAction("ACME Store - Store locator - Locations page").end()
                        eventName = "ACME Store - Store locator - Locations page"
                        page = "Home/AcmeStore/MapList"
                        val params = AnalyticsMapper.buildSimpleScreenViewParams(UserDataPreference(), page, eventName, "Home/AcmeStore")
                        Analytics.logEvent(eventName, params)
                    }
                    34 -> {
                        Logger2.startAction("ACME Store - Share location page").end()
                        eventName = "ACME Store - Share location page"
                        // Code 34 is the ACME Store share-location view. It is kept apart from
                        // code 0 by both its section and its page.
                        page = "Home/AcmeStore/ShareLocation"
                        val params = AnalyticsMapper.buildSimpleScreenViewParams(UserDataPreference(), page, eventName, "Home/AcmeStore")
                        Analytics.logEvent(eventName, params)
                    }
                    35 -> {
                        Logger2.startAction("ACME Store - Share location page").end()
                        eventName = "ACME Store - Find a location - Quick Filter - Open Now"
                        page = "Home/AcmeStore/ShareLocation"
                        // Codes 35 and 36 take the screen-view route with the ShareLocation page.
                        // They reach Analytics.logEvent only and never LanvoTro or
                        // AnalyticsTracker.
                        val params = AnalyticsMapper.buildSimpleScreenViewParams(UserDataPreference(), page, eventName, "Home/AcmeStore")
                        Analytics.logEvent(eventName, params)
                    }
                    36 -> {
                        Logger2.startAction("ACME Store - Share location page").end()
                        eventName = "Acme Store - Find a location - Quick filter - Available Services - Apply Filter"
                        page = "Home/AcmeStore/ShareLocation"
                        val params = AnalyticsMapper.buildSimpleScreenViewParams(UserDataPreference(), page, eventName, "Home/AcmeStore")
                        Analytics.logEvent(eventName, params)
                    }
                    37 -> {
                        Logger2.startAction("ACME Store - Store locator - My store tag").end()
                        eventName = "ACME Store - Store locator - My store tag"
                        // Codes 37 and 38 are views of the two tags on the locator home screen and
                        // use the same page path as code 28.
                        page = "Home/AcmeStore/AcmeStoreLocator"
                        val params = AnalyticsMapper.buildSimpleScreenViewParams(UserDataPreference(), page, eventName, "Home/AcmeStore")
                        Analytics.logEvent(eventName, params)
                    }
                    38 -> {
                        Logger2.startAction("ACME Store - Store locator - Closest Store tag").end()
                        eventName = "ACME Store - Store locator - Closest Store tag"
                        page = "Home/AcmeStore/AcmeStoreLocator"
                        val params = AnalyticsMapper.buildSimpleScreenViewParams(UserDataPreference(), page, eventName, "Home/AcmeStore")
                        Analytics.logEvent(eventName, params)
                    }
                    39 -> {
                        Logger2.startAction("ACME Store - Store locator - Select Store CTA").end()
                        eventName = "ACME Store - Store locator - Select Store CTA"
                        // Codes 39 to 43 put AcmeStoreLocator under Menu/FindAACMELocation, not
                        // under Home/AcmeStore as code 28 does. The same screen name therefore
                        // appears in two sections depending on the code.
                        page = "Menu/FindAACMELocation/AcmeStoreLocator"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    40 -> {
                        Logger2.startAction("ACME Store - Store locator - Phone settings CTA").end()
                        eventName = "ACME Store - Store locator - Phone settings CTA"
                        page = "Menu/FindAACMELocation/AcmeStoreLocator"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    41 -> {
                        Logger2.startAction("ACME Store - Store locator - carrot icon - down arrow").end()
                        eventName = "ACME Store - Store locator - carrot icon - down arrow"
                        page = "Menu/FindAACMELocation/AcmeStoreLocator"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    42 -> {
                        Logger2.startAction("ACME Store - Store locator - Store details CTA").end()
                        eventName = "ACME Store - Store locator - Store details CTA"
                        page = "Menu/FindAACMELocation/AcmeStoreLocator"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    43 -> {
                        Logger2.startAction("ACME Store - Store locator - More Locations").end()
                        eventName = "ACME Store - Store locator - More Locations"
                        page = "Menu/FindAACMELocation/AcmeStoreLocator"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    44 -> {
                        // Code 44 starts no Logger2 action, so it appears only in the analytics
                        // sinks.
                        eventName = "Locator & DCO- map view- Search this area"
                        page = "Menu/FindAACMELocation/StoreDetail"
                        // This is the only branch that reads preference. A caller-supplied value
                        // feeds the builder, and null, the default, falls back to a fresh instance
                        // as in every other branch. Example: trackEvent(44) and trackEvent(44,
                        // null) build their params the same way.
                        val params = AnalyticsMapper.buildButtonClickParams(preference ?: UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    45 -> {
                        Logger2.startAction("Find a Location: Use Location Alert Modal - Allow While Using App").end()
                        eventName = "Find a Location: Use Location Alert Modal - Allow While Using App"
                        // Codes 45 and 46 are the two answers to the location alert, logged as
                        // clicks on the ShareLocation page whose view is code 0.
                        page = "Menu/FindAACMELocation/ShareLocation"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    46 -> {
                        Logger2.startAction("Find a Location: Use Location Alert Modal - Don't Allow").end()
                        eventName = "Find a Location: Use Location Alert Modal - Don't Allow"
                        page = "Menu/FindAACMELocation/ShareLocation"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "Menu/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    47 -> {
                        Logger2.startAction("Ship a Package (known): Find a ACME location Click").end()
                        eventName = "Ship a Package (known): Find a ACME location"
                        page = "SHIP/FindAACMELocation"
                        // From code 47 on, the section argument equals the page itself, such as
                        // SHIP/FindAACMELocation for both, rather than a shorter parent path as in
                        // the branches above.
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "SHIP/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    48 -> {
                        Logger2.startAction("Ship a Package (Unknown): Find a ACME location Click").end()
                        // Codes 47 and 48 share page and section. Only the event name and the
                        // Logger2 text carry the known or unknown case.
                        eventName = "Ship a Package(Unknown): Find a ACME location"
                        page = "SHIP/FindAACMELocation"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "SHIP/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    49 -> {
                        Logger2.startAction("Ship a Package: Label Created Page - Find a ACME location click").end()
                        eventName = "Ship a Package: Label Created Checkout -  Find a ACME location"
                        page = "SHIP/LabelPage/FindAACMELocation"
                        // Codes 49 and 50 nest the label page at different depths, SHIP/LabelPage
                        // and SHIP/FWS/LabelPage, so the two entry points stay apart in page and
                        // section.
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "SHIP/LabelPage/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                    50 -> {
                        Logger2.startAction("Ship a Package: FWS Webview Label Created Page - Find a ACME location click").end()
                        eventName = "Ship a Package: FWS Web View - Label Created Page - Find a ACME location"
                        page = "SHIP/FWS/LabelPage/FindAACMELocation"
                        val params = AnalyticsMapper.buildButtonClickParams(UserDataPreference(), page, eventName, "SHIP/FWS/LabelPage/FindAACMELocation")
                        LanvoTro.sendEvent(72, eventName, JSONObject(params))
                        // Code 50 is the highest code handled. Any larger value falls through the
                        // nested when with no effect, so a new event needs its own branch here
                        // before callers can use its code.
                        if (Analytics.enabled) {
                            AnalyticsTracker.getInstance()?.trackFirebaseEvent(AnalyticsEvent(eventName, params))
                        }
                    }
                }
            }
        }
    }
}

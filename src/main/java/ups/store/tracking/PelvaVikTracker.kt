/*
 * Converts address data between the plain Address2 form and the AddressInput form, where each
 * field sits in its own Compose mutable state holder. It also records store screen views and taps
 * under the Home/PelvaVik and Menu/PelvaVik paths. All working code is in the companion object, so
 * callers never need an instance; the class body only carries a fixed kind value and a toString
 * based on it. trackScreenEvent turns an integer code into a Logger2 span. Depending on the code,
 * it then calls Analytics.logEvent, calls the private track helper, or does nothing more. track
 * sends one event to LanvoTro and, when Analytics tracking is on, to the AnalyticsTracker
 * singleton.
 */
package ups.store.tracking

import androidx.compose.runtime.mutableStateOf
import analytics2.AnalyticsEvent
import app.address.model.Address as Address2
import app.address.model.AddressInput
import app.analytics3.EventAnnotator
import app.nav.Logger2
import app.support.Analytics
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

/**
 * Converts between [Address2] and [AddressInput] and reports UPS Store analytics events.
 */
class PelvaVikTracker {
    /**
     * Every instance holds 2 here, because it is a val set in place and no constructor parameter
     * can change it.
     */
    val kind: Int = 2

    // Kind 2 describes itself as the eager sharing strategy.
    override fun toString(): String = when (kind) {
        // Because kind is always 2, toString always takes this branch and returns this literal.
        2 -> "SharingStarted.Eagerly"
        else -> super.toString()
    }

    companion object {
        /**
         * Each field of the payload goes through mutableStateOf one by one. toPayload reads each field
         * back through its value, so the two functions mirror each other field by field.
         */
        @JvmStatic
        fun fromPayload(address: Address2): AddressInput = AddressInput(
            consigneeName = mutableStateOf(address.consigneeName),
            addressLine1 = mutableStateOf(address.addressLine1),
            addressLine2 = mutableStateOf(address.addressLine2),
            addressLine3 = mutableStateOf(address.addressLine3),
            streetNumber = mutableStateOf(address.streetNumber),
            streetName = mutableStateOf(address.streetName),
            aptSuiteUnit = mutableStateOf(address.aptSuiteUnit),
            city = mutableStateOf(address.city),
            state = mutableStateOf(address.state),
            postalCode = mutableStateOf(address.postalCode),
            countryCode = mutableStateOf(address.countryCode),
        )

        /**
         * Each state holder's value is read once, when this method is called. Later writes to
         * those holders do not change the Address2 already returned. AddressInput has no regional
         * display field, so that field is rebuilt from city, state and postal code on every call.
         * A regionalDisplay in the Address2 given to fromPayload is therefore not carried through
         * a round trip: it comes back recomputed.
         */
        fun toPayload(input: AddressInput): Address2 {
            // cityValue, stateValue and postalCodeValue below feed only regionalDisplay. The later
            // city, state and postalCode reads fill the separate fields of the same name.
            val consigneeName = input.consigneeName.value
            val line1 = input.addressLine1.value
            val line2 = input.addressLine2.value
            val line3 = input.addressLine3.value
            val cityValue = input.city.value
            val stateValue = input.state.value
            val postalCodeValue = input.postalCode.value
            val streetNumber = input.streetNumber.value
            val streetName = input.streetName.value
            val aptSuiteUnit = input.aptSuiteUnit.value
            // This is a second read of the city holder within the same call. It is the value
            // passed as the city field, while cityValue goes only into the regional display.
            val city = input.city.value
            val state = input.state.value
            val postalCode = input.postalCode.value
            val countryCode = input.countryCode.value
            // The regional display (city and state) is "<city>, <state> <postal>". For example, city "Atlanta", state "GA" and
            // postal code "30301" give "Atlanta, GA 30301". The comma and single space are always
            // added, so empty parts still leave ", " and " " in the result.
            return Address2(
                consigneeName = consigneeName,
                addressLine1 = line1,
                addressLine2 = line2,
                addressLine3 = line3,
                regionalDisplay = StringBuilder().append(cityValue).append(", ").append(stateValue).append(" ").append(postalCodeValue).toString(),
                streetNumber = streetNumber,
                streetName = streetName,
                aptSuiteUnit = aptSuiteUnit,
                city = city,
                state = state,
                postalCode = postalCode,
                countryCode = countryCode,
            )
        }

        /** Sends the event to Quantum Metric and, when tracking is enabled, to the analytics tracker. */
        private fun track(eventName: String, params: Map<String, Any?>) {
            // This send runs first and has no condition. LanvoTro therefore gets every event
            // routed through track, even when Analytics tracking is off. The params map is turned
            // into a JSONObject for this call only. The analytics tracker below receives the
            // original map.
            LanvoTro.sendEvent(72, eventName, JSONObject(params))
            // The flag is read on every call, so changing it affects the next tracked event and no
            // earlier ones.
            if (Analytics.isTrackingEnabled) {
                val event = AnalyticsEvent(eventName, params)
                // getInstance may return null. In that case this sink drops the event with no
                // retry and no error, while the LanvoTro send above has already happened.
                val tracker = AnalyticsTracker.getInstance()
                if (tracker != null) {
                    tracker.track(event)
                }
            }
        }

        /**
         * Codes 0 to 32 each map to one fixed event. Any other code matches no branch, so the call
         * returns without doing anything and does not throw. Each branch starts a Logger2 span and
         * ends it at once, before any analytics call, so the span does not cover the logging work.
         * metadata is read only by codes 24, 27, 29 and 30, which pass it to EventAnnotator. Every
         * other code ignores it, so callers can pass null for them.
         */
        @JvmStatic
        fun trackScreenEvent(eventType: Int, metadata: Map<*, *>?) {
            // Each analytics branch builds its params from a new UserDataPreference, a screen
            // path, the event name repeated, and a parent path. The repeated name is always the
            // same literal as the logged event name. Span names and event names are separate
            // literals, and several pairs differ in spacing or wording. Anything that matches on
            // them must use each string exactly as written.
            when (eventType) {
                // Codes 0 to 4 are screen views. They call Analytics.logEvent directly instead of
                // track, so this method does not send them to LanvoTro.
                0 -> {
                    Logger2.startSpan("UPS Store - Login Entry Homepage Logged out view -  Screen").end()
                    Analytics.logEvent(
                        "UPS Store - Login Entry Homepage Logged out view - Screen",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/Logged",
                            "UPS Store - Login Entry Homepage Logged out view - Screen",
                            "Home/PelvaVik",
                        ),
                    )
                }

                // Code 1 shares the QRCode path with codes 2, 22 and 23.
                1 -> {
                    Logger2.startSpan("UPS Store - QR Code Homepage Logged In View - Screen").end()
                    Analytics.logEvent(
                        "UPS Store - QR Code Homepage Logged In View - Screen",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/QRCode",
                            "UPS Store - QR Code Homepage Logged In View - Screen",
                            "Home/PelvaVik",
                        ),
                    )
                }

                // Code 2 uses the same QRCode path and parent as the logged-in QR screen. Only the
                // span and event names show that it was the error screen.
                2 -> {
                    Logger2.startSpan("UPS Store - QR Code Error - Screen").end()
                    Analytics.logEvent(
                        "UPS Store - QR Code Error -  Screen",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/QRCode",
                            "UPS Store - QR Code Error -  Screen",
                            "Home/PelvaVik",
                        ),
                    )
                }

                // Code 3 is the activity list screen view. Its taps (codes 12 to 15) and its empty
                // state (code 21) use the same InStoreActivity path.
                3 -> {
                    Logger2.startSpan("UPS Store - In-Store Activity List - Screen").end()
                    Analytics.logEvent(
                        "UPS Store  - In-Store Activity List - Screen",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/InStoreActivity",
                            "UPS Store  - In-Store Activity List - Screen",
                            "Home/PelvaVik",
                        ),
                    )
                }

                // The receipt screen uses the deeper DigitalReceipt path, and so do codes 16 to
                // 20. The parent path stays Home/PelvaVik.
                4 -> {
                    Logger2.startSpan("UPS Store - Digital Receipt - Screen").end()
                    Analytics.logEvent(
                        "UPS Store - Digital Receipt - Screen",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/InStoreActivity/DigitalReceipt",
                            "UPS Store - Digital Receipt - Screen",
                            "Home/PelvaVik",
                        ),
                    )
                }

                // From code 5 on, taps go through track, so they reach LanvoTro as well as the
                // tracker. Codes 5 to 15 all pass the InStoreActivity path, whatever screen the
                // tap was made on.
                5 -> {
                    Logger2.startSpan("UPS Store - Login Entry Homepage Logged out view - Login CTA").end()
                    track(
                        "UPS Store - Login Entry Homepage Logged out view - Login CTA",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/InStoreActivity",
                            "UPS Store - Login Entry Homepage Logged out view - Login CTA",
                            "Home/PelvaVik",
                        ),
                    )
                }

                // The event name ends in a space, and that space is part of the name that is sent.
                // The span name has no store prefix.
                6 -> {
                    Logger2.startSpan("Login Entry Homepage Logged out view - In-Store Activity CTA").end()
                    track(
                        "UPS Store - Login Entry Homepage Logged out view - In-Store Activity CTA ",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/InStoreActivity",
                            "UPS Store - Login Entry Homepage Logged out view - In-Store Activity CTA ",
                            "Home/PelvaVik",
                        ),
                    )
                }

                // Code 7 is the logged-in version of the tap in code 6. Only the "Logged In"
                // wording in the names separates the two.
                7 -> {
                    Logger2.startSpan("UPS Store - Login Entry Homepage Logged In view - In-Store Activity CTA").end()
                    track(
                        "UPS Store - Login Entry Homepage Logged In view - In-Store Activity CTA",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/InStoreActivity",
                            "UPS Store - Login Entry Homepage Logged In view - In-Store Activity CTA",
                            "Home/PelvaVik",
                        ),
                    )
                }

                // Code 8 is the print online tap. Code 9 records the OK button on the alert that
                // follows it.
                8 -> {
                    Logger2.startSpan("UPS Store - Login Entry Homepage Logged In view - Print Online CTA").end()
                    track(
                        "UPS Store - Login Entry Homepage Logged In view - Print Online CTA",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/InStoreActivity",
                            "UPS Store - Login Entry Homepage Logged In view - Print Online CTA",
                            "Home/PelvaVik",
                        ),
                    )
                }

                9 -> {
                    Logger2.startSpan("UPS Store - Print Online - Print Portal Alert - Ok - CTA").end()
                    track(
                        "UPS Store - Print Online - Print Portal Alert - Ok - CTA",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/InStoreActivity",
                            "UPS Store - Print Online - Print Portal Alert - Ok - CTA",
                            "Home/PelvaVik",
                        ),
                    )
                }

                // As in code 6, the trailing space belongs to the event name as sent, and the span
                // name drops the store prefix.
                10 -> {
                    Logger2.startSpan("Login Entry Homepage Logged In view - Pull Down Refresh").end()
                    track(
                        "UPS Store - Login Entry Homepage Logged In view - Pull Down Refresh ",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/InStoreActivity",
                            "UPS Store - Login Entry Homepage Logged In view - Pull Down Refresh ",
                            "Home/PelvaVik",
                        ),
                    )
                }

                // Code 11 is the pull-to-refresh on the QR error screen. Code 10 is the one on the
                // logged-in homepage.
                11 -> {
                    Logger2.startSpan("UPS Store - QR Code Error Screen - Pull Down Refresh").end()
                    track(
                        "UPS Store - QR Code Error Screen - Pull Down Refresh",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/InStoreActivity",
                            "UPS Store - QR Code Error Screen - Pull Down Refresh",
                            "Home/PelvaVik",
                        ),
                    )
                }

                // Codes 12, 13 and 14 record which kind of activity entry was chosen: shipment,
                // drop-off or multiple. Code 15 records the back button on the same list.
                12 -> {
                    Logger2.startSpan("UPS Store  - In-Store Activity List - Activity Entry Selection - Shipment Activity").end()
                    track(
                        "UPS Store  - In-Store Activity List - Activity Entry Selection - Shipment Activity",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/InStoreActivity",
                            "UPS Store  - In-Store Activity List - Activity Entry Selection - Shipment Activity",
                            "Home/PelvaVik",
                        ),
                    )
                }

                13 -> {
                    Logger2.startSpan("UPS Store  - In-Store Activity List - Activity Entry Selection - Drop off Activity").end()
                    track(
                        "UPS Store  - In-Store Activity List - Activity Entry Selection - Drop off Activity",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/InStoreActivity",
                            "UPS Store  - In-Store Activity List - Activity Entry Selection - Drop off Activity",
                            "Home/PelvaVik",
                        ),
                    )
                }

                14 -> {
                    Logger2.startSpan("UPS Store  - In-Store Activity List - Activity Entry Selection - Multiple Activity").end()
                    track(
                        "UPS Store  - In-Store Activity List - Activity Entry Selection - Multiple Activity",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/InStoreActivity",
                            "UPS Store  - In-Store Activity List - Activity Entry Selection - Multiple Activity",
                            "Home/PelvaVik",
                        ),
                    )
                }

                15 -> {
                    Logger2.startSpan("UPS Store  - In-Store Activity List - Activity Entry Selection - Back Button").end()
                    track(
                        "UPS Store  - In-Store Activity List - Activity Entry Selection - Back Button",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/InStoreActivity",
                            "UPS Store  - In-Store Activity List - Activity Entry Selection - Back Button",
                            "Home/PelvaVik",
                        ),
                    )
                }

                // Codes 16, 17, 18 and 20 are receipt taps sent through track.
                16 -> {
                    Logger2.startSpan("UPS Store - Digital Receipt - Track CTA").end()
                    track(
                        "UPS Store - Digital Receipt - Track CTA",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/InStoreActivity/DigitalReceipt",
                            "UPS Store - Digital Receipt - Track CTA",
                            "Home/PelvaVik",
                        ),
                    )
                }

                17 -> {
                    Logger2.startSpan("UPS Store - Digital Receipt - UPS Store Privacy Notice Link").end()
                    track(
                        "UPS Store - Digital Receipt - UPS Store Privacy Notice Link",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/InStoreActivity/DigitalReceipt",
                            "UPS Store - Digital Receipt - UPS Store Privacy Notice Link",
                            "Home/PelvaVik",
                        ),
                    )
                }

                18 -> {
                    Logger2.startSpan("UPS Store - Digital Receipt - Share Receipt CTA").end()
                    track(
                        "UPS Store - Digital Receipt - Share Receipt CTA",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/InStoreActivity/DigitalReceipt",
                            "UPS Store - Digital Receipt - Share Receipt CTA",
                            "Home/PelvaVik",
                        ),
                    )
                }

                // Code 19 sits among the receipt taps but calls Analytics.logEvent directly. This
                // method therefore sends it to neither LanvoTro nor the tracker.
                19 -> {
                    Logger2.startSpan("UPS Store - Digital Receipt - Total Amount").end()
                    Analytics.logEvent(
                        "UPS Store - Digital Receipt - Total Amount",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/InStoreActivity/DigitalReceipt",
                            "UPS Store - Digital Receipt - Total Amount",
                            "Home/PelvaVik",
                        ),
                    )
                }

                20 -> {
                    Logger2.startSpan("UPS Store - Digital Receipt - Close Button").end()
                    track(
                        "UPS Store - Digital Receipt - Close Button",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/InStoreActivity/DigitalReceipt",
                            "UPS Store - Digital Receipt - Close Button",
                            "Home/PelvaVik",
                        ),
                    )
                }

                // Code 21 covers the empty activity list. The span reuses the list screen's name,
                // while the logged event names the no-activity case.
                21 -> {
                    Logger2.startSpan("UPS Store - In-Store Activity List - Screen").end()
                    Analytics.logEvent(
                        "UPS Store  - In-Store Activity List - No transaction activity",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/InStoreActivity",
                            "UPS Store  - In-Store Activity List - No transaction activity",
                            "Home/PelvaVik",
                        ),
                    )
                }

                // Codes 22 and 23 reuse the span name of code 1. In spans alone they look the same
                // as the QR homepage view. Only their tracked event names tell them apart.
                22 -> {
                    Logger2.startSpan("UPS Store - QR Code Homepage Logged In View - Screen").end()
                    track(
                        "UPS Store - Temporary pop up - Login CTA",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/QRCode",
                            "UPS Store - Temporary pop up - Login CTA",
                            "Home/PelvaVik",
                        ),
                    )
                }

                // The trailing tab in this event name is part of the string that is sent.
                23 -> {
                    Logger2.startSpan("UPS Store - QR Code Homepage Logged In View - Screen").end()
                    track(
                        "UPS Store - Temporary pop up - cancel CTA\t",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Home/PelvaVik/QRCode",
                            "UPS Store - Temporary pop up - cancel CTA\t",
                            "Home/PelvaVik",
                        ),
                    )
                }

                // Codes 24 to 30 record spans only and send no analytics event. For the failure,
                // expiry-check and retry codes, EventAnnotator runs between startSpan and end.
                // That way metadata is added while the span is still open.
                24 -> {
                    val span = Logger2.startSpan("In-Store Activities API Failed")
                    EventAnnotator.annotate(span, metadata)
                    span.end()
                }

                // Success codes record a bare span. metadata is not read for them.
                25 -> {
                    Logger2.startSpan("In-Store Activities API Success").end()
                }

                26 -> {
                    Logger2.startSpan("QR Nonce API Success").end()
                }

                27 -> {
                    val span = Logger2.startSpan("QR Nonce API Failed")
                    EventAnnotator.annotate(span, metadata)
                    span.end()
                }

                // The missing-data code, unlike the failure and expiry codes, records a bare span
                // and ignores metadata.
                28 -> {
                    Logger2.startSpan("QR Nonce Data Missing").end()
                }

                29 -> {
                    val span = Logger2.startSpan("QR Nonce Expiry Check")
                    EventAnnotator.annotate(span, metadata)
                    span.end()
                }

                30 -> {
                    val span = Logger2.startSpan("QR Nonce Retry Attempt")
                    EventAnnotator.annotate(span, metadata)
                    span.end()
                }

                // Menu events use the Menu/PelvaVik paths instead of Home/PelvaVik. The known and
                // unknown variants are told apart only by their strings.
                31 -> {
                    // Menu events use Menu/PelvaVik paths instead of Home/PelvaVik. The Unknown
                    // sub-path sets code 31 apart from code 32.
                    Logger2.startSpan("User Menu (unknown): My QR code").end()
                    track(
                        "User Menu (unknown): My QR code",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Menu/PelvaVik/Unknown",
                            "User Menu (unknown): My QR code",
                            "Menu/PelvaVik",
                        ),
                    )
                }

                // Code 32 matches code 31 except that "known" appears in the names and Known in
                // the path.
                32 -> {
                    Logger2.startSpan("User Menu (known): My QR code").end()
                    track(
                        "User Menu (known): My QR code",
                        AnalyticsMapper.buildButtonClickParams(
                            UserDataPreference(),
                            "Menu/PelvaVik/Known",
                            "User Menu (known): My QR code",
                            "Menu/PelvaVik",
                        ),
                    )
                }
            }
        }
    }
}

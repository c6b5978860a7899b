/*
 * Builds an analytics event name and screen-view parameters from a delivery option code and a
 * cancel event, then sends them. trackCancel gets the name from getCancelName with the country
 * fixed to "US" and forms the screen path by appending getCancelPath's suffix to
 * "ChangeDelivery/Options". It hands both to AnalyticsMapper.buildScreenViewParams, then sends the
 * same name and parameters to LanvoTro and, if enabled, to AnalyticsTracker. Both lookups fall
 * back to an empty string, and trackCancel still sends the event in that case.
 */
package cancel.delivery

import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import org.json.JSONObject

object CancelTracker {

    /**
     * SilentCancel records nothing; every other event type is sent to LanvoTro and, when
     * Analytics.enabled is set, also to AnalyticsTracker.
     */
    fun trackCancel(
        deliveryOptions: String,
        cancelEventType: CancelEventType,
        userDataPreference: UserDataPreference
    ) {
        // Any exception from building or sending is printed and swallowed, so the caller never
        // sees a failure; an exception from LanvoTro also skips AnalyticsTracker.
        try {
            when (cancelEventType) {
                is CancelEventType.WelviNixTypes.SilentCancel -> {}
                else -> {

                    // Example: "UR" with Cancel gives "Change Delivery Options: Pick up at a UPS
                    // Location - Cancel" and the screen path
                    // "ChangeDelivery/Options/PickUPAtUpsLocation".
                    val eventName =
                        getCancelName(deliveryOptions, cancelEventType, "US")
                    // The name is computed a second time with the same inputs for the parameters,
                    // so both uses hold the same string.
                    val cancelParams =
                        AnalyticsMapper.buildScreenViewParams(
                            userDataPreference,
                            "ChangeDelivery/Options${
                                getCancelPath(
                                    deliveryOptions
                                )
                            }",
                            getCancelName(deliveryOptions, cancelEventType, "US"),
                            "ChangeDelivery",
                            null,
                            null
                        )

                    // LanvoTro gets the parameters wrapped in a JSONObject; AnalyticsTracker below
                    // gets the map itself.
                    LanvoTro.sendEvent(72, eventName, JSONObject(cancelParams))
                    if (Analytics.enabled) {
                        // A null instance skips this call without error.
                        AnalyticsTracker.getInstance()?.trackEvent(
                            AnalyticsEvent(
                                eventName,
                                cancelParams
                            )
                        )
                    }
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Returns a suffix starting with "/" for known codes. "RMA", "RA", "RS" and unknown codes give
     * "", which leaves the path as "ChangeDelivery/Options". SC, UR and WC share the pickup
     * suffix.
     */
    fun getCancelPath(deliveryOptions: String): String {

        return when (deliveryOptions) {
            "UR" -> "/PickUPAtUpsLocation"
            "RMA" -> ""
            "WC" -> "/PickUPAtUpsLocation"
            "SC" -> "/PickUPAtUpsLocation"
            "LW" -> "/DravoVex"
            "AA" -> "/DeliverToAnotherAddress"
            "FD" -> "/ChangeDeliveryDate"
            "CDW" -> "/ChangeDeliveryWindow"
            else -> ""
        }
    }


    /**
     * Matches the option code first and the event type second. Any pair not listed returns "",
     * such as SilentCancel for every code, DcoSii for RMA, LW or CDW, every event for "RA", and
     * absent codes like "RS". country only appears in LW names: ("LW", SuccessToast, "US") gives
     * "Change Delivery Options: Leave With a neighbor - Cancel - Success Toast - US".
     */
    fun getCancelName(
        deliveryOptions: String,
        cancelEventType: CancelEventType,
        country: String
    ): String {

        return when (deliveryOptions) {
            "SC", "UR", "WC" ->
                when (cancelEventType) {
                    is CancelEventType.WelviNixTypes.Cancel -> {
                        "Change Delivery Options: Pick up at a UPS Location - Cancel"
                    }
                    is CancelEventType.ToastTypes.SuccessToast -> {
                        "Change Delivery Options: Pick up at a UPS Location - Cancel - Success Toast"
                    }
                    is CancelEventType.ToastTypes.DcoSii -> {
                        "Change Delivery - DCO SII - Pickup at UAP - Cancel - Success Toast"
                    }
                    else -> ""
                }

            "RA" -> ""
            "RMA" ->
                when (cancelEventType) {
                    is CancelEventType.WelviNixTypes.Cancel -> {
                        "Change Delivery Options: Redeliver - Cancel"
                    }
                    is CancelEventType.ToastTypes.SuccessToast -> {
                        "Change Delivery Options: Redeliver - Cancel - Success Toast"
                    }
                    else -> ""
                }

            "LW" ->
                when (cancelEventType) {
                    is CancelEventType.WelviNixTypes.Cancel -> {
                        "Change Delivery Options: Leave With a neighbor - Cancel - $country"
                    }
                    is CancelEventType.ToastTypes.SuccessToast -> {
                        "Change Delivery Options: Leave With a neighbor - Cancel - Success Toast - $country"
                    }
                    else -> ""
                }

            "AA" ->
                when (cancelEventType) {
                    is CancelEventType.WelviNixTypes.Cancel -> {
                        "Change Delivery Options: Delivery to another address - Cancel"
                    }
                    is CancelEventType.ToastTypes.SuccessToast -> {
                        "Change Delivery Options: Delivery to another address - Cancel - Success Toast"
                    }
                    is CancelEventType.ToastTypes.DcoSii -> {
                        "Change Delivery - DCO SII - New Address - Cancel - Success Toast"
                    }
                    else -> ""
                }

            "FD" ->
                when (cancelEventType) {
                    is CancelEventType.WelviNixTypes.Cancel -> {
                        "Change Delivery Options: Change delivery date - Cancel"
                    }
                    is CancelEventType.ToastTypes.SuccessToast -> {
                        "Change Delivery Options: Change delivery date - Cancel - Success Toast"
                    }
                    is CancelEventType.ToastTypes.DcoSii -> {
                        "Change Delivery - DCO SII - New Date - Cancel - Success Toast"
                    }
                    else -> ""
                }

            "CDW" ->
                when (cancelEventType) {
                    is CancelEventType.WelviNixTypes.Cancel -> {
                        "Change Delivery Options: Change delivery window - Cancel"
                    }
                    is CancelEventType.ToastTypes.SuccessToast -> {
                        "Change Delivery Options: Change delivery window - Cancel - Success Toast"
                    }
                    else -> ""
                }

            else -> {
                ""
            }
        }
    }
}

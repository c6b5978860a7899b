/*
 * Supports cancelling an applied delivery change: the success message for a cancel call, which
 * option is currently applied, whether it may be cancelled, and sending the matching CancelAction.
 * isCancelEligible uses getInterceptOption to name the applied option and then looks that option
 * up in the option list. cancelSuccessMessage and dispatchCancel each map the same nine option
 * codes on their own, so adding a code means changing both.
 */
package cancel.delivery

import com.galberio.mobile.android.tracking.trackingdetails.model.AppliedDcoOptionInfo
import com.galberio.mobile.android.tracking.trackingdetails.model.WelviNixOptions
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryOptions
import pq.CancelAction

object DeliveryCancelHelper {
    // Maps a delivery change option code to the message for a successful cancel call.
    fun cancelSuccessMessage(deliveryOptions: String): String {
        var message = ""
        // The hash picks a branch and equals confirms the code. A string that matches a hash but
        // not the code returns the empty message, as does any unknown code.
        try {
            val hashCode = deliveryOptions.hashCode()
            if (hashCode != 2080) {
                if (hashCode != 2238) {
                    if (hashCode != 2443) {
                        if (hashCode != 2607) {
                            if (hashCode != 2625) {
                                if (hashCode != 2640) {
                                    if (hashCode != 2717) {
                                        if (hashCode != 2764) {
                                            if (hashCode != 66582 || !deliveryOptions.equals("CDW")) {
                                                return message
                                            }
                                            message = "Change Delivery Window Cancel API Success"
                                            return message
                                        } else if (!deliveryOptions.equals("WC")) {
                                            return message
                                        }
                                    } else if (!deliveryOptions.equals("UR")) {
                                        return message
                                    }
                                } else if (!deliveryOptions.equals("SC")) {
                                    return message
                                }
                                // The SC, UR and WC branches all fall through to this shared
                                // pickup message.
                                message = "Pickup At UPS Location Cancel API Success"
                                return message
                            } else if (deliveryOptions.equals("RS")) {
                                message = "Return To Sender Cancel API Success"
                                return message
                            }
                        } else if (deliveryOptions.equals("RA")) {
                            message = "Redeliver To My Address Cancel API Success"
                            return message
                        }
                    } else if (deliveryOptions.equals("LW")) {
                        message = "Leave With Neighbor Cancel API Success"
                        return message
                    }
                } else if (deliveryOptions.equals("FD")) {
                    message = "Change Delivery Date Cancel API Success"
                    return message
                }
            } else if (deliveryOptions.equals("AA")) {
                message = "Deliver to Another Address Cancel API Success"
                return message
            }
        } catch (e: Exception) {
            // An exception leaves the empty message.
            e.printStackTrace()
        }
        return message
    }

    // Prefers the applied SII intercept, then the applied DCO type; blank values count as absent.
    fun getInterceptOption(welviNixOptions: WelviNixOptions?): String? {
        val appliedSIIIntercept: String? =
            if (welviNixOptions != null) welviNixOptions.appliedSIIIntercept else null
        // hasIntercept is null for a null intercept, so null and empty are rejected alike; a
        // string of spaces has a length above zero and is returned.
        val hasIntercept: Boolean? = appliedSIIIntercept?.length?.let { it > 0 }
        if (hasIntercept != null && hasIntercept) {
            return appliedSIIIntercept
        }
        val appliedDcoOptionInfo: AppliedDcoOptionInfo? =
            if (welviNixOptions != null) welviNixOptions.appliedDcoOptionInfo else null
        val dcoType: String? = if (appliedDcoOptionInfo != null) appliedDcoOptionInfo.dcoType else null
        val hasDcoType: Boolean? = if (dcoType != null) {
            dcoType.length > 0
        } else null
        // Returns null when neither value is present, and isCancelEligible then reports false.
        return if (hasDcoType == null || !hasDcoType) {
            null
        } else dcoType
    }

    /**
     * Returns the cancelEligible flag of the first delivery option whose resolvedInterceptOption
     * equals the applied option. It returns false when no option is applied, the list is null or
     * nothing matches, and a null flag also gives false.
     */
    fun isCancelEligible(welviNixOptions: WelviNixOptions?): Boolean {
        var matchingOption: DeliveryOptions? = null
        var cancelEligible: Boolean? = null
        val interceptOption = getInterceptOption(welviNixOptions)
        if (interceptOption != null) {
            val deliveryOptions: List<DeliveryOptions>? =
                if (welviNixOptions != null) welviNixOptions.deliveryOptions else null
            if (deliveryOptions != null) {
                val iterator = deliveryOptions.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        // Reset on exhaustion so the last, non-matching entry is not taken as the
                        // match.
                        matchingOption = null
                        break
                    }
                    matchingOption = iterator.next()
                    // Kotlin == compares string contents, so equal text matches even across
                    // different instances.
                    if (matchingOption.resolvedInterceptOption == interceptOption) {
                        break
                    }
                }
                if (matchingOption != null) {
                    cancelEligible = matchingOption.cancelEligible
                }
            }
            if (cancelEligible != null) {
                return cancelEligible
            }
        }
        return false
    }

    /**
     * Sends nothing for codes outside the nine listed, for example "RMA"; SC, UR and WC all map to
     * PICKUP_CANCEL.
     */
    fun dispatchCancel(option: String, primaryValue: String?, secondaryValue: String?) {
        var actionName: CancelAction
        when (option) {
            "AA" -> actionName = CancelAction.ANOTHER_ADDRESS_CANCEL
            "FD" -> actionName = CancelAction.CHANGE_DATE_CANCEL
            "LW" -> actionName = CancelAction.NEIGHBOR_CANCEL
            "RS" -> actionName = CancelAction.RETURN_SENDER_CANCEL
            "RA" -> actionName = CancelAction.REDELIVER_CANCEL
            "SC", "UR", "WC" -> actionName = CancelAction.PICKUP_CANCEL
            "CDW" -> actionName = CancelAction.CHANGE_WINDOW_CANCEL
            else -> return
        }
        // Both values are passed to send unchanged, nulls included.
        actionName.send(primaryValue, secondaryValue)
    }
}

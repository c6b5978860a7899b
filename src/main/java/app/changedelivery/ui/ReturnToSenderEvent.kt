/*
 * Return-to-sender screen events: a confirmation dialog toggle, request submission and dismissal.
 */
package app.changedelivery.ui

import com.galberio.mobile.android.tracking.changedelivery.data.model.ReturnToSenderRequest

sealed class ReturnToSenderEvent {
    data class ShowConfirmationDialog(val showDialog: Boolean) : ReturnToSenderEvent()
    data class SubmitReturnToSender(val returnToSenderRequest: ReturnToSenderRequest) :
        ReturnToSenderEvent()

    /**
     * A plain class, so separate Dismissed instances are never equal; match it with is.
     */
    class Dismissed : ReturnToSenderEvent()
}

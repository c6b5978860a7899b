/*
 * Holds the status flags of a pending request and a cancel step that works only on
 * PendingRequestImpl instances. toString gives the class tag and a fixed id.
 */
package app.request;

import manager.RequestManager;

import tracking.AnalyticsTracker;

public class PendingRequest<D> {
    public RequestManager.PendingStatus target;
    public boolean isRunning;
    public boolean isComplete;
    public boolean isPaused;
    public boolean cancelRequested;

    public final void cancel() {
        // If this is not a PendingRequestImpl, the cast throws ClassCastException.
        PendingRequestImpl request = (PendingRequestImpl) this;
        if (request.current != null) {
            if (!request.isRunning) {
                request.cancelRequested = true;
            }
            // Once a cancelled request has been recorded, later ones are dropped without touching
            // their futures.
            if (request.cancelled != null) {
                request.current = null;
                return;
            }
            ClaimUrlFor42Provider classy = request.current;
            classy.cancelFlag.set(true);
            // The future is cancelled without interrupting it and is recorded only if cancel
            // succeeds. The current request is cleared either way.
            if (classy.future.cancel(false)) {
                request.cancelled = request.current;
            }
            request.current = null;
        }
    }

    @Override final
    public String toString() {
        StringBuilder sb = new StringBuilder(64);
        AnalyticsTracker.appendClassTag(sb, this);
        // The id printed is always 0.
        sb.append(" id=").append(0);
        sb.append("}");
        return sb.toString();
    }
}

/*
 * Action that reads the shipment tracking number from the guest label page state and passes it,
 * with the Context, CoroutineScope and handler, to TrackingMoreOptionsKt.handleTrackingNumber,
 * then runs the completion callback.
 */
package app.payment.charges;

import android.content.Context;

import app.labelpage.GuestLabelCreatedPageUserState;
import app.model.parcel.GuestLabelInitialValues;
import app.tracking.details.TrackingMoreOptionsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ResolveAndRunAction implements Function0 {
    public final GuestLabelCreatedPageUserState userState;
    public final Function0 onComplete;
    public final Context context;
    public final CoroutineScope scope;
    public final Function3 handler;

    public ResolveAndRunAction(GuestLabelCreatedPageUserState guestLabelCreatedPageUserState, Context context, CoroutineScope coroutineScope, Function3 handler, Function0 onComplete) {
        this.userState = guestLabelCreatedPageUserState;
        this.context = context;
        this.scope = coroutineScope;
        this.handler = handler;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        String trackingNumber;
        GuestLabelInitialValues guestLabelInitialValues = this.userState.initialValues;
        // A missing initialValues and a null tracking number both fall back to the empty string,
        // so handleTrackingNumber always receives a non-null value.
        if (guestLabelInitialValues == null || (trackingNumber = guestLabelInitialValues.shipmentTrackingNumber) == null) {
            trackingNumber = "";
        }
        TrackingMoreOptionsKt.handleTrackingNumber(trackingNumber, this.context, this.scope, this.handler);
        // This runs only after handleTrackingNumber returns; if that call throws, onComplete is
        // skipped.
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}

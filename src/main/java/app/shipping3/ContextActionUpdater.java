/*
 * No-argument callback for a ship-cancel action that runs three steps in order. It calls
 * PackageOptionsKt.handleShipCancel on the view state and scope, then launches a coroutine in the
 * same scope with a ShipCancelTracker, then calls LoginComposablesKt.handleCancel with the
 * handler, content, view state, captured int and context.
 */
package app.shipping3;

import android.content.Context;

import app.payment.shipping.ReviewAndPayEvent;
import app.payment.shipping.ReviewAndPayInitialUserState;

import app.shipping.PackageOptionsKt;
import app.shipping.ShipCancelTracker;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Action wrapper for ship cancel handling
 */
public final class ContextActionUpdater implements Function0 
{
    public final ReviewAndPayInitialUserState viewState;
    public final CoroutineScope session;
    /**
     * Passed both to the ShipCancelTracker constructor and to handleCancel.
     */
    public final int changedFlags;
    public final ReviewAndPayEvent handler;
    public final Function3 content;
    public final Context context;

     public ContextActionUpdater(ReviewAndPayInitialUserState viewState, CoroutineScope session, int changedFlags, 
           ReviewAndPayEvent handler1, Function3 content, Context context) 
     {
        this.viewState = viewState;
        this.session = session;
        this.changedFlags = changedFlags;
        handler = handler1;
        this.content = content;
        this.context = context;
    }

   @Override
   public final Object invoke() 
   {
        ReviewAndPayInitialUserState viewState = this.viewState;
        CoroutineScope session = this.session;
        PackageOptionsKt.handleShipCancel(viewState, session);
        // Starts a coroutine in the captured scope that runs a ShipCancelTracker built from the
        // captured int; the two nulls and the trailing 3 are passed as they stand.
        CoroutineLauncher.launch(session, null, null, new ShipCancelTracker(changedFlags), 3);
        LoginComposablesKt.handleCancel(handler, content, viewState, changedFlags, context);
        return Unit.INSTANCE;
    }
}

/*
 * Replays PaymentMethodsContent: the constructor captures eight arguments plus their change flags,
 * and invoke repeats the call against whatever Composer it is given. The same two view-state
 * references, navigation controller and four callbacks are passed each time, so a replay uses the
 * references held when this object was built, not newer ones.
 */
package app.shipping3;

import androidx.compose.runtime.Composer;

import app.payment.shipping.ReviewAndPayEvent;
import app.payment.shipping.ReviewAndPayInitialUserState;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Wrapper functions for composable recomposition
/**
 * Lambda wrapper for composable function invocation
 * Used for recomposition updates in Compose
 */
public final class ComposableUpdater0 implements Function2 
{
    public final ReviewAndPayInitialUserState stateHolder;
    public final NavHostController options;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final ReviewAndPayInitialUserState viewState;
    public final ReviewAndPayEvent handler;
    /**
     * Per-parameter change bits recorded for the original call; invoke derives fresh flags from
     * this value on every replay.
     */
    public final int changedFlags;

    public ComposableUpdater0(ReviewAndPayInitialUserState stateHolder, NavHostController options, Function0 onClick, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, ReviewAndPayInitialUserState viewState, ReviewAndPayEvent handler, int changedFlags) 
    {
        this.stateHolder = stateHolder;
        this.options = options;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.viewState = viewState;
        this.handler = handler;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) 
    {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // OR-ing in 1 sets the lowest bit, which Compose reads as a forced recomposition rather
        // than a skip; updateChangedFlags then normalises the parameter bits.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoginComposablesKt.PaymentMethodsContent(stateHolder, options, onClick, onDismiss, onConfirm, onCancel, viewState, handler, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Composable callback with two bodies, chosen by a kind fixed by the constructor that built it.
 * Kind 0 redraws the delivery card section from a navigation controller and checkout user state.
 * Kind 1 asks a lazy-list item provider to draw one item. Because receiver and data hold different
 * types per kind, invoke casts them back; a mismatch fails with ClassCastException only when
 * invoke runs.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.foundation.lazy.LazyListItemProvider;

import app.checkout3.WelviNixCheckoutUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChoiceLambda implements Function2 {
    // Selects which of the two bodies below runs; set by the constructor used
    public final int kind;
    /**
     * A NavHostController under kind 0 and a LazyListItemProvider under kind 1; invoke casts it
     * according to kind.
     */
    public final Object receiver;
    public final Object data;
    /**
     * Under kind 0 this is a changed bitmask that is OR-ed with 1 before updateChangedFlags; under
     * kind 1 it is handed to Item unchanged.
     */
    public final int changedFlags;

    public ChoiceLambda(int changedFlags, NavHostController receiver, WelviNixCheckoutUserState data) {
        this.kind = 0;
        this.receiver = receiver;
        this.data = data;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Example: stored flags 6 become 6 | 1 = 7 before updateChangedFlags. The flags
                // come first and the Composer last in this call.
                DeliveryDetailsKt.ShowDeliveryCardSection(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), (NavHostController) receiver, (WelviNixCheckoutUserState) data, (Composer) obj);
                return Unit.INSTANCE;
            // Kind 1: changedFlags goes to Item as its first argument and data as its second. The
            // Compose flags here are the constant 1 run through updateChangedFlags.
            default:
                ((LazyListItemProvider) receiver).Item(changedFlags, data, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1: receiver must be a LazyListItemProvider, and data is passed through untyped.
     */
    public ChoiceLambda(LazyListItemProvider receiver, int changedFlags, Object data, int id) {
        this.kind = 1;
        this.receiver = receiver;
        this.changedFlags = changedFlags;
        this.data = data;
    }
}

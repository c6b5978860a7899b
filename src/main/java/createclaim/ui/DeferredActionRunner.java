/*
 * Runs one of two deferred actions chosen by kind, each built from three untyped captured objects
 * that invoke casts to the types its branch needs. Kind 0 launches a coroutine in the captured
 * scope that calls DelayedFlagReset with the mutable state and the sheet state. Any other kind
 * passes a view model, a context and a navigation controller to
 * AddressSearchScreensKt.handleCloseRequest.
 */
package createclaim.ui;

import app.address.search2.AddressSearchScreensKt;

import app.address.search3.AddressSearchViewModel;

import android.content.Context;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.MutableState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

public final class DeferredActionRunner implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The three objects must match the branch picked by kind, in order, or invoke throws
     * ClassCastException when it casts them.
     */
    public DeferredActionRunner(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                SheetState enrollmentDialogState = (SheetState) this.second;
                MutableState mutableState2 = (MutableState) this.third;
                CoroutineLauncher.launch(coroutineScope, null, null, (scope, continuation) -> DelayedFlagResetKt.DelayedFlagReset(mutableState2, enrollmentDialogState, continuation), 3);
                return Unit.INSTANCE;
            default:
                AddressSearchScreensKt.handleCloseRequest((AddressSearchViewModel) this.first, (Context) this.second, (NavController) this.third);
                return Unit.INSTANCE;
        }
    }
}

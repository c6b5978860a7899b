/*
 * Wraps one of two composables that each take a captured value and a captured function, chosen by
 * kind. Kind 0 renders the preferences bottom-sheet content with a coroutine scope and a
 * no-argument callback. Any other kind renders the more-options content with a mutable state and a
 * one-argument callback.
 */
package app.preferences.ui;

import app.changedelivery.ui2.PickupLocationMenuKt;

import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

public final class ComposeDispatchLambda2 implements Function2 {

    public final int kind;

    public final Object argument;

    /**
     * Held as the common Function supertype so both branches can share the field; each branch
     * casts it to Function0 or Function1, and a mismatch throws ClassCastException.
     */
    public final Function function;

    public ComposeDispatchLambda2(Object argument, Function function, int changed, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.function = function;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) this.argument;
                Function0 function0 = (Function0) this.function;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // bottomSheetContent takes the flags first and the scope and callback last, so its
                // argument order differs from the other branch.
                PreferencesCards.bottomSheetContent(RecomposeScopeImplKt.updateChangedFlags(1), composer, coroutineScope, function0);
                return Unit.INSTANCE;
            }
            default: {
                MutableState mutableState = (MutableState) this.argument;
                Function1 function1 = (Function1) this.function;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                PickupLocationMenuKt.MoreOptionsContent(mutableState, function1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}

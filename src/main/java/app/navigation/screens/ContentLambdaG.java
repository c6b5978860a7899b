/*
 * Holds three captured values, a flags int and a kind, and on invoke calls one of two composables
 * with them and the given Composer, passing the stored flags with bit 0 set. Kind 0 calls
 * changeDeliveryKnownScreen with a controller, a Function3 and a back stack entry. Any other kind
 * calls RemoveAdlWarningDialog with a home event, a home state and a MutableState. The second
 * invoke argument must be a non-null Integer.
 */
package app.navigation.screens;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import jalvirix.JalviRixLocationPreferencesKt;
import selrirel.form.SelriRelHomeEvent;
import selrirel.form.SelriRelHomeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambdaG implements Function2 {
    public final int kind;
    public final int changedFlags;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    public ContentLambdaG(Object captured1, Object captured2, Object captured3, int changedFlags, int kind) {
        this.kind = kind;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object changedBits) {
        // Each branch casts the captured values to its own types, so a mismatch between kind and
        // the values throws ClassCastException.
        switch (kind) {
            case 0:
                {
                    NavHostController captured1 = (NavHostController) this.captured1;
                    Function3 captured2 = (Function3) this.captured2;
                    NavBackStackEntry captured3 = (NavBackStackEntry) this.captured3;
                    Composer composer = (Composer) value;
                    ((Integer) changedBits).intValue();
                    // The arguments are reordered for this call: flags first, then captured3 (the
                    // entry), captured1 (the controller), the Composer and captured2 (the block).
                    // For changedFlags 4 the flags are updateChangedFlags(5).
                    WelviNixScreenEntriesKt.changeDeliveryKnownScreen(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), captured3, captured1, composer, captured2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    SelriRelHomeEvent captured1 = (SelriRelHomeEvent) this.captured1;
                    SelriRelHomeState captured2 = (SelriRelHomeState) this.captured2;
                    MutableState captured3 = (MutableState) this.captured3;
                    Composer composer = (Composer) value;
                    ((Integer) changedBits).intValue();
                    // In this branch the flags go last, after the Composer.
                    JalviRixLocationPreferencesKt.RemoveAdlWarningDialog(captured1, captured2, captured3, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}

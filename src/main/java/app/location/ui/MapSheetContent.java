/*
 * Composable lambda that renders by pick-up state: each call with a Composer runs
 * ComposableHelpersKt.HandlePickUpState with the captured location state, content lambda, user
 * state, user event, coroutine scope and mode. The coroutine scope is kept in the field named
 * location and is passed through unchanged.
 */
package app.location.ui;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.pickup5.PickUpLocationState;
import app.findlocation.FindLocationUserEvent;
import app.findlocation.FindLocationUserState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MapSheetContent implements Function2 {
    public final PickUpLocationState state;
    public final Function3 content;
    public final FindLocationUserState header;
    public final FindLocationUserEvent footer;
    public final CoroutineScope location;
    public final int mode;
    public final int flags;

    public MapSheetContent(PickUpLocationState pickUpLocationState, Function3 function3, FindLocationUserState findLocationHeader, FindLocationUserEvent findLocationFooter, CoroutineScope closeSheet, int mode, int flags) {
        this.state = pickUpLocationState;
        this.content = function3;
        this.header = findLocationHeader;
        this.footer = findLocationFooter;
        this.location = closeSheet;
        this.mode = mode;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is added to the captured flags, so 2 becomes 3 before updateChangedFlags, and
        // flags that already have bit 0 set stay the same.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposableHelpersKt.HandlePickUpState(this.state, this.content, this.header, this.footer, this.location, this.mode, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Captures a text, an index, a bottom sheet scaffold state, the locator state and events, confirm
 * and dismiss callbacks and a changed mask, and replays LocationTypeSheet with them for a given
 * composer.
 */
package app.storelocator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import storelocator.StoreLocatorEvents;
import storelocator.StoreLocatorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleLambda implements Function2 {
    public final String text;
    public final int index;
    /**
     * Held as the reference the creator passed in, so the sheet call acts on that same scaffold
     * state object.
     */
    public final BottomSheetScaffoldState sheet;
    public final StoreLocatorState state;
    public final StoreLocatorEvents events;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changed;

    public TitleLambda(String text, int index, BottomSheetScaffoldState sheet, StoreLocatorState storeLocatorState, StoreLocatorEvents storeLocatorEvents, Function0 onConfirm, Function0 onDismiss, int changed) {
        this.text = text;
        this.index = index;
        this.sheet = sheet;
        this.state = storeLocatorState;
        this.events = storeLocatorEvents;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags are the stored mask with its lowest bit set, so 16 becomes 17; the changed
        // argument is only read through intValue.
        StoreLocatorComposables.LocationTypeSheet(this.text, this.index, this.sheet, this.state, this.events, this.onConfirm, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

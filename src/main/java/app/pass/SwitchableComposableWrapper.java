/*
 * Serves two composables from one class: kind 0 renders ReturnContactInfo from an
 * InStoreActivityModel, and any other kind shows LocationFinderScreenKt.LocationServicesDialog
 * from StoreLocatorEvents. The single target field is cast to whichever type the chosen branch
 * needs, so kind and target must be paired correctly at construction.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import instore.model.InStoreActivityModel;
import storelocator.StoreLocatorEvents;
import app.locator.LocationFinderScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableComposableWrapper implements Function2 {
    /**
     * Its runtime type must match the kind, or invoke throws ClassCastException.
     */
    public final Object target;
    // selects which composable this wrapper invokes
    public final int kind;


    /**
     * The first int is the flags word and the second the kind; swapping them changes which branch
     * runs.
     */
    public SwitchableComposableWrapper(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.changedFlags = i;
    }

    public final int changedFlags;


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects the contact-info branch; 1, -1 or any other value falls to the default
        // branch.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                Composer composer = (Composer) obj;
                InStoreActivityModel state = (InStoreActivityModel) this.target;
                ReturnScreenKt.ReturnContactInfo(state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                Composer composer2 = (Composer) obj;
                StoreLocatorEvents state2 = (StoreLocatorEvents) this.target;
                // Both branches set bit 0 of the saved flags, so a saved 6 is passed on as 7.
                LocationFinderScreenKt.LocationServicesDialog(state2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Serves two composables from one class: kind 0 renders ReturnHeader from an InStoreActivityModel,
 * and any other kind renders LocationFinderScreenKt.CountryWebView from a String. The single
 * target field is cast to whichever type the branch needs, so it must match the kind.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import instore.model.InStoreActivityModel;
import app.locator.LocationFinderScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableLabelWrapper implements Function2 {
    public final Object target;
    // selects which composable this wrapper invokes
    public final int kind;


    public SwitchableLabelWrapper(int i, int i2, Object obj) {
        // Constructor takes the flags word first and the kind second.
        this.kind = i2;
        this.target = obj;
        this.changedFlags = i;
    }

    public final int changedFlags;


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 picks the header branch; any other value treats the target as a String.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                Composer composer = (Composer) obj;
                InStoreActivityModel state = (InStoreActivityModel) this.target;
                // Saved flags get bit 0 set before updateChangedFlags, so 2 is passed on as 3.
                ReturnScreenKt.ReturnHeader(state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                Composer composer2 = (Composer) obj;
                String state2 = (String) this.target;
                // A non-String target fails this cast at invoke time.
                LocationFinderScreenKt.CountryWebView(state2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Replays AddressEntryScreens.INSTANCE.FooterComposable on recomposition with the captured
 * ShipPackageViewModel and ResourceState, using the Composer handed to invoke.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.checkout3.ResourceState;
import app.addressbook.viewmodel.ShipPackageViewModel;

public final class FooterComposable implements Function2 {
    public final ShipPackageViewModel cdnBase;
    public final ResourceState callbacks;

    public final int changed;

    public FooterComposable(ShipPackageViewModel cdnBase, ResourceState callbacks, int changed) {
        this.cdnBase = cdnBase;
        this.callbacks = callbacks;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored changed value keeps its parameter bits while bit 0 is forced on, so changed =
        // 0 turns into 1 before the call.
        int backoff = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        AddressEntryScreens.INSTANCE.FooterComposable(cdnBase, callbacks, composer, backoff);
        return Unit.INSTANCE;
    }
}

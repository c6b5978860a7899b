/*
 * Restartable composable body that redraws the sheet title bar from BoxSizeScreens. It passes the
 * captured callback through unchanged and sends the captured changed mask, with its lowest bit
 * set, through updateChangedFlags.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDelegateWrapper implements Function2 {

    /**
     * Handed to SheetTitleBar as its Function0 argument; this class never calls it.
     */
    public final Function0<Unit> callback;
    public final int changedFlags;

    public ComposableDelegateWrapper(int changedFlags, Function0<Unit> callback) {
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        BoxSizeScreens.SheetTitleBar((Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

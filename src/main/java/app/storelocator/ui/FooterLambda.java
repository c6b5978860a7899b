/*
 * Holds a text, a checked flag, a change callback and a changed mask, and replays
 * RequestLocationPermission with them when invoked with a composer.
 */
package app.storelocator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FooterLambda implements Function2 {
    public final String text;
    public final boolean checked;
    public final Function1 onChange;
    public final int changed;

    /**
     * The argument order differs from the field order, with changed first and checked last, so
     * positional callers must follow it.
     */
    public FooterLambda(int changed, String text, Function1 onChange, boolean checked) {
        this.text = text;
        this.checked = checked;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // RequestLocationPermission receives flags first, composer second, then text, callback and
        // checked.
        LocationPermissionKt.RequestLocationPermission(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.text, this.onChange, this.checked);
        return Unit.INSTANCE;
    }
}

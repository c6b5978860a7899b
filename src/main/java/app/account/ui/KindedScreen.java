/*
 * Draws one of two composables, picked by the kind given at construction; the first constructor
 * int is not stored.
 */
package app.account.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.changedelivery.ui2.LocationComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KindedScreen implements Function2 {
    public final int kind;

    public KindedScreen(int i, int i2) {
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Kind 0 shows the password hint; every other value, such as 1 or -1, falls to the default
        // branch and shows the location header.
        switch (i) {
            case 0:
                AccountScreens.INSTANCE.showPasswordHint(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                LocationComposablesKt.LocationHeader(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}

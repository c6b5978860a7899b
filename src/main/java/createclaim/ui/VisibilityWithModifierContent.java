/*
 * Draws DamageDetailsKt.XlsIcon with the captured visible flag and the Composer given to invoke.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibilityWithModifierContent implements Function2 {
    public final boolean visible;
    public final int changedFlags;

    public VisibilityWithModifierContent(boolean z, int i) {
        this.visible = z;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR with 1 sets the lowest bit of the captured flags, so 6 becomes 7 before
        // updateChangedFlags. A null second argument throws when unboxed.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DamageDetailsKt.XlsIcon(this.visible, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Draws DamageDetailsKt.XlsxIcon with the captured visible flag and the Composer given to invoke.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibilityContent implements Function2 {
    public final boolean visible;
    public final int changedFlags;

    public VisibilityContent(boolean z, int i) {
        this.visible = z;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of the captured flags is set first, so 0 becomes 1. The Integer argument
        // is only unboxed, so a null second argument throws.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DamageDetailsKt.XlsxIcon(this.visible, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}

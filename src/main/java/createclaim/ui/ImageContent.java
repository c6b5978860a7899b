/*
 * Stores the arguments of AddressComposables.showImage and, when invoked with a Composer, calls it
 * with them plus an adjusted changed mask and the stored defaults.
 */
package createclaim.ui;

import fe.AddressComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageContent implements Function2 {
    public final boolean flag;
    public final String text;
    /**
     * Holds the caller's array reference itself, so later writes to that array are visible at the
     * next invoke.
     */
    public final byte[] imageBytes;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ImageContent(boolean flag, String text, byte[] imageBytes, Modifier modifier, int changed, int defaults) {
        this.flag = flag;
        this.text = text;
        this.imageBytes = imageBytes;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 of the mask is forced on before updateChangedFlags, and the second invoke argument
        // is ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        AddressComposables.showImage(flag, text, imageBytes, modifier, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}

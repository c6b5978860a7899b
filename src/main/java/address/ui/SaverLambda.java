/*
 * Two-argument function whose role is fixed by the constructor used. The no-argument constructor
 * sets kind 1, a save function that turns an Offset into a list of its two floats. The int
 * constructor sets kind 0, a callback that renders StaticContent.
 */
package address.ui;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

public final class SaverLambda implements Function2 {
    public final int kind;

    public SaverLambda() {
        this.kind = 1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                LabelCreatedScreenKt.StaticContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // The result depends only on the offset, but obj must still be a SaverScope or the
                // cast throws.
                SaverScope save = (SaverScope) obj;
                // An offset whose packed value equals the constant saves as Boolean.FALSE instead
                // of a list. Otherwise the high 32 bits become the first float and the low 32 bits
                // the second. For example, a packed value holding the bits of 1.0f then 2.0f saves
                // as [1.0, 2.0].
                Offset offset = (Offset) obj2;
                // 9205357640488583168L packs two Float.NaN bit patterns
                return (offset == null ? false : offset.getPackedValue() == 9205357640488583168L) ? Boolean.FALSE
                        : CollectionsKt.listOf(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (offset.getPackedValue() >> 32))),
                        Float.valueOf(Float.intBitsToFloat((int) (offset.getPackedValue() & 4294967295L)))});
        }
    }

    public SaverLambda(int i) {
        // The int argument does not set kind; this constructor always yields kind 0.
        this.kind = 0;
    }
}
